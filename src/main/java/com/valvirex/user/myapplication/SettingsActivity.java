/*
 * Preference screen built entirely from the pref_settings XML. The preference framework writes
 * each choice to the default shared preferences, where SplashTest reads it back.
 */
package com.valvirex.user.myapplication;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.valvirex.user.myapplicationb.R;

/**
 * Settings screen: its one list preference stores a language code under "pref_language".
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_settings);
    }
}
