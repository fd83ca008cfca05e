/*
 * Opens the app the way a launcher does. It resolves the manifest's launch intent, starts that
 * activity, idles the splash interval, and starts whatever intent the splash recorded. It then
 * prints the resulting screen's title and every button label.
 */
package com.valvirex.user.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a host does: its launcher activity, then the screen that the splash opens.
 * Run with mvn -B test -Dtest=StartApp; mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This resolves the launcher activity from the manifest. It is null if no activity is
        // marked as a launcher, and start would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // Idling the full interval lets the splash's delayed start fire, so a next started intent
        // exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.splashInterval));
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen: " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws Exception {
        // The class is loaded by the name in the intent. asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Started " + type.getName());
        return activity;
    }

    /**
     * Walks the view tree depth-first and prints only button labels. Plain text views and other
     * leaves are skipped.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
