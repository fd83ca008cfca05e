/*
 * A splash screen that reads the saved language once and, after splashInterval or a tap on the
 * next button, applies that locale and replaces itself with Home. The delayed task and the button
 * share one Runnable. The button removes the pending task before acting, so Home opens only once,
 * and onDestroy drops anything still queued.
 */
package com.valvirex.user.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valvirex.user.myapplicationb.R;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * The splash delay, in milliseconds.
     */
    public  static final int splashInterval = 4 * 1000;
    public Handler handler;
    /**
     * Stays empty until onCreate reads the preference; an unset preference keeps it empty.
     */
    String lang = "";

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables load
        // from resources in AppCompat views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read only here, so a preference change made after this point does not affect the pending
        // switch.
        if(preferences.getString("app_language",null) != null)
            lang = preferences.getString("app_language",null);

        handler = new Handler();
        final Runnable runnable = new Runnable()
        {
            @Override
            public void run() {
                checkLanguage(lang);
            }
        };
        handler.postDelayed(runnable, splashInterval);
        Button btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this removal, the delayed task would still fire after the tap and start
                // Home a second time.
                handler.removeCallbacks(runnable);
                checkLanguage(lang);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left by Back, or replaced on rotation, must not open Home later.
        handler.removeCallbacksAndMessages(null);
    }

    public void checkLanguage(String lang){
        Locale locale = new Locale(lang);
        Resources res = getResources();// Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        Intent intent = new Intent(this,Home.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from Home does not return to it.
        finish();
    }
    /**
     * Opens SettingsActivity and toasts the value of "pref_language", which is a different key
     * from the "app_language" key used for the locale.
     */
    public void click(View v){
        Intent intent = new Intent(this,SettingsActivity.class);
        startActivity(intent);
         SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
         Toast.makeText(this,preferences.getString("pref_language",null),Toast.LENGTH_LONG).show();
    }
}
