/*
 * Lets the user choose the app language from a list. A choice stores its code under "app_language"
 * in default shared preferences, where the other screens read it before inflating. It also applies
 * the locale to the current resources and to the default Locale, then opens Home.
 */
package com.valvirex.user.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valvirex.user.myapplicationb.R;

import java.util.Locale;

public class Language extends AppCompatActivity {
    ListView list_setting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // The labels shown are also the switch keys, so renaming a label means changing its case
        // label to match.
        String[] lang_listSetting = new String[]{"English","Afan oromo"};

        list_setting = findViewById(R.id.setting_list);
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,lang_listSetting);

        list_setting.setAdapter(adapter);
        list_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (String.valueOf(parent.getItemAtPosition(position))){
                    case "English":
                        // English stores an empty code, the same value the other screens fall back
                        // to when no preference exists.
                        chengeLanguage("");
                        break;
                    case "\u12a0\u121b\u1228\u129d"://Amharic
                        chengeLanguage("et");
                        break;
                    case "Afan oromo":
                        chengeLanguage("or");
                        break;
                }
            }
        });
    }

    private void chengeLanguage(String code){
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("app_language",code);
            // commit writes synchronously, so the new value is saved before Home starts and reads
            // it.
            edit.commit();

            Locale locale = new Locale(code);
            // Unlike the other screens, which only update the Resources configuration, this also
            // changes the process-wide default Locale.
            Locale.setDefault(locale);
            Resources res = getResources();// Change locale settings in the app.
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
            Intent intent = new Intent(this,Home.class);
            // This screen is not finished, so it stays on the back stack below Home.
            startActivity(intent);
    }
}
