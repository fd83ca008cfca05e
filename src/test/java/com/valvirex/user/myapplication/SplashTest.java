/*
 * Checks the splash screen. The next button or the elapsed interval starts Home exactly once and
 * finishes the splash. Leaving during the delay starts nothing. A language saved under
 * "app_language" is applied before Home, and the settings button opens SettingsActivity and toasts
 * "pref_language".
 */
package com.valvirex.user.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valvirex.user.myapplicationb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Takes the next recorded started intent and checks its target class. A missing intent fails
     * with a NullPointerException.
     */
    private static void assertStarts(Class<?> expected, Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    /**
     * Advances the paused main looper's clock, which fires delayed runnables posted by the splash.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void nextButtonStartsHomeOnceAndFinishes() {
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        splash.findViewById(R.id.btn_next).performClick();
        assertStarts(Home.class, splash);
        assertTrue(splash.isFinishing());
        // Idling the whole interval after the button press must start nothing more, so the pending
        // delayed start cannot open Home a second time.
        idle(MainActivity.splashInterval);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeStartsWhenTheIntervalHasPassed() {
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        // Two halves reach the full interval only when splashInterval is even; with 3001, each
        // half is 1500 and the total of 3000 falls short.
        idle(MainActivity.splashInterval / 2);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(MainActivity.splashInterval / 2);
        assertStarts(Home.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheDelayOpensNothingLater() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Back press and a full teardown before the delay ends; a later idle must not start Home
        // from a destroyed splash.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(MainActivity.splashInterval);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void savedLanguageIsAppliedBeforeHome() {
        // commit writes synchronously, so the value is stored before the splash is created below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("app_language", "or").commit();
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        splash.findViewById(R.id.btn_next).performClick();
        // The splash's own resources now resolve in "or", shown by header_faba_beans becoming
        // "Baaqelaa".
        assertEquals("or", splash.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Baaqelaa", splash.getString(R.string.header_faba_beans));
        assertStarts(Home.class, splash);
    }

    @Test
    public void olderCopyStartsTheAppsHome() {
        // The MainActivity in the com.example package must also send its next button to this
        // package's Home.
        Activity splash = Robolectric.setupActivity(com.example.user.myapplicationb.MainActivity.class);
        splash.findViewById(R.id.btn_next).performClick();
        assertStarts(Home.class, splash);
    }

    @Test
    public void settingsStoreTheChosenLanguageThatTheSplashShows() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Item 0 of the settings list is the language preference. Clicking it opens a choice
        // dialog, and idle(0) runs the posted work so the dialog exists.
        settings.getListView().performItemClick(null, 0, 0);
        idle(0);
        // Choosing item 1 stores "or" under "pref_language", a different key from the splash's
        // "app_language".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle(0);
        assertEquals("or", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("pref_language", null));

        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        splash.findViewById(R.id.btn_settings).performClick();
        assertStarts(SettingsActivity.class, splash);
        // The toast shows the stored settings value, not the current locale.
        assertEquals("or", ShadowToast.getTextOfLatestToast());
    }
}
