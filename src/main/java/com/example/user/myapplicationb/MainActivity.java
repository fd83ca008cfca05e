/*
 * Splash screen that opens Home after four seconds or when the next button is tapped, whichever
 * comes first. onCreate reads the saved language and posts a delayed runnable on a Handler. The
 * button removes that runnable before doing the same work, so Home opens only once. checkLanguage
 * applies the locale, starts Home and finishes the splash, and onDestroy drops any pending
 * callback.
 */
package com.example.user.myapplicationb;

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

import com.valvirex.user.myapplication.Home;
import com.valvirex.user.myapplication.SettingsActivity;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    static {
        // Runs once when the class loads, before any layout is inflated, so compat views can load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * The splash delay, in milliseconds.
     */
    public static final int splashInterval=4*1000;
    public Handler handler;
    /**
     * Stays empty unless a language was saved. It is read once in onCreate, so both the timer and
     * the button apply the value present at launch.
     */
    String lang="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
        if(preferences.getString("app_language",null)!=null){
            lang=preferences.getString("app_language",null);
        }

        // Created on the main thread with no arguments, so the runnable runs on the UI thread.
        handler= new Handler();

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkLanguage(lang);
            }
        };

        // splashInterval is 4 * 1000 = 4000 ms.
        handler.postDelayed(runnable,splashInterval);

        Button next_page_btn=findViewById(R.id.btn_next);
        next_page_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the timed run so Home is not started a second time after a manual tap.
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
    ////............................................//-----------check language----------//.............................................
    public void checkLanguage(String lang){

        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        Intent intent=new Intent(this,Home.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from Home does not return to
        // it.
        this.finish();
    }
    /**
     * Opens the settings screen and toasts the stored "pref_language" value. That key is separate
     * from the "app_language" key the other screens read.
     */
    public void click(View view) {

        startActivity(new Intent(this,SettingsActivity.class));
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(this);
        String language=sp.getString("pref_language",null);
        Toast.makeText(this,language,Toast.LENGTH_LONG).show();

    }
}
