/*
 * Follows a category from Header's topic list to the page screen. A "wheat" intent builds numbered
 * rows, and tapping one toasts its title. It then starts faba_slide_4 with a raw resource URL and
 * the category title, and the page screen's title and WebView are checked with that same intent.
 */
package com.valvirex.user.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirex.user.myapplicationb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeaderTest {

    /**
     * Reads a TextView's text from a row built by the list adapter.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedTopicOpensItsPageUnderTheCategoryTitle() {
        Intent wheat = new Intent(RuntimeEnvironment.getApplication(), Header.class).putExtra("category", "wheat");
        Header header = Robolectric.buildActivity(Header.class, wheat).setup().get();
        ListView list = header.findViewById(R.id.headers_list_view);
        String[] topics = header.getResources().getStringArray(R.array.wheat_headers);
        // The adapter builds the row at position 2. Its counter is one-based, so it shows "3"
        // beside topics[2].
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("3", text(row, R.id.textViewCounter));
        assertEquals(topics[2], text(row, R.id.textView1));

        list.performItemClick(row, 2, 2);
        assertEquals(topics[2], ShadowToast.getTextOfLatestToast());
        Intent page = shadowOf(header).getNextStartedActivity();
        assertEquals(faba_slide_4.class.getName(), page.getComponent().getClassName());
        // The page URL is the file URL of a raw resource named after the topic, under the wheat
        // prefix.
        String url = "file:///android_res/raw/wheat_mineral_management.html";
        assertEquals(url, page.getStringExtra("url"));
        assertEquals("Wheat", page.getStringExtra("title"));
        // A URL string can match even when the file is missing, so this resolves the raw resource
        // by name and requires a nonzero id.
        assertNotEquals(0, header.getResources().getIdentifier("wheat_mineral_management", "raw", header.getPackageName()));

        // Reusing the started intent checks the handoff end to end: faba_slide_4 must read the
        // same "url" and "title" extras Header put in.
        faba_slide_4 slide = Robolectric.buildActivity(faba_slide_4.class, page).setup().get();
        assertEquals("Wheat", slide.getTitle().toString());
        assertEquals(url, shadowOf((WebView) slide.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void withNoExtrasTheFabaTopicsShow() {
        // With no "category" extra at all, Header falls back to the faba topic list.
        Header header = Robolectric.setupActivity(Header.class);
        assertArrayEquals(header.getResources().getStringArray(R.array.faba_headers),
                HomeTest.items(header.findViewById(R.id.headers_list_view)));
    }
}
