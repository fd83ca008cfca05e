/*
 * Checks Home's wiring and language switching. Plain entries must start their screens, and
 * category entries must open Header on the matching string array. A choice in Language is stored
 * under "app_language" and Home is restarted, with its labels in that language.
 */
package com.valvirex.user.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ListView;

import com.valvirex.user.myapplicationb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Lists every adapter item as text. String.valueOf turns a null item into "null". The method
     * is package-private so HeaderTest can compare lists with it too.
     */
    static String[] items(ListView list) {
        String[] items = new String[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(list.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * Returns the next intent the click started, or null if none was started. Callers then call
     * getComponent, so a button that starts nothing fails with a NullPointerException instead of
     * an assertion.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String label(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachEntryStartsItsScreen() {
        Home home = Robolectric.setupActivity(Home.class);
        // entries and screens are parallel arrays: the button at index i must start the class at
        // index i.
        int[] entries = {R.id.btn_service_center, R.id.btn_report, R.id.btn_help, R.id.btn_language};
        Class<?>[] screens = {FarmServiceCenter.class, Report.class, Help.class, Language.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), tap(home, entries[i]).getComponent().getClassName());
        }
    }

    @Test
    public void eachCategoryEntryOpensHeaderOnItsList() {
        Home home = Robolectric.setupActivity(Home.class);
        int[] entries = {R.id.btn_faba, R.id.btn_wheat, R.id.btn_story, R.id.btn_general};
        // The category values are the Header extras, not button names; for example btn_story sends
        // "acordeon".
        String[] categories = {"faba", "wheat", "acordeon", "general"};
        int[] lists = {R.array.faba_headers, R.array.wheat_headers, R.array.acordeon_headers, R.array.general_headers};
        for (int i = 0; i < entries.length; i++) {
            Intent started = tap(home, entries[i]);
            assertEquals(Header.class.getName(), started.getComponent().getClassName());
            assertEquals(categories[i], started.getStringExtra("category"));
            // Starting Header with the very intent Home produced checks that each category value
            // really picks its array.
            Header header = Robolectric.buildActivity(Header.class, started).setup().get();
            assertArrayEquals(home.getResources().getStringArray(lists[i]),
                    items(header.findViewById(R.id.headers_list_view)));
        }
    }

    @Test
    public void chosenLanguageIsStoredAndHomeShowsIt() {
        Language language = Robolectric.setupActivity(Language.class);
        ListView choices = language.findViewById(R.id.setting_list);

        // Position 1 stores "or", and Language then starts a new Home whose resources resolve in
        // that locale.
        choices.performItemClick(null, 1, 1);
        assertEquals("or", PreferenceManager.getDefaultSharedPreferences(language).getString("app_language", null));
        Intent started = shadowOf(language).getNextStartedActivity();
        assertEquals(Home.class.getName(), started.getComponent().getClassName());
        Home home = Robolectric.buildActivity(Home.class, started).setup().get();
        assertEquals("Baaqelaa", label(home, R.id.btn_faba));
        assertEquals("Gabaasa", label(home, R.id.btn_report));

        // Position 0 stores an empty string, which brings back the default English labels on the
        // next Home.
        choices.performItemClick(null, 0, 0);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(language).getString("app_language", null));
        home = Robolectric.buildActivity(Home.class, shadowOf(language).getNextStartedActivity()).setup().get();
        assertEquals("Faba beans", label(home, R.id.btn_faba));
        assertEquals("Report", label(home, R.id.btn_report));
    }
}
