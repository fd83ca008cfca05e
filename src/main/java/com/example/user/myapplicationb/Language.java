/*
 * Offers a list of languages. A tap saves the choice under "app_language", applies it to the
 * current resources and opens Home. The other screens read this saved value in checkLanguage
 * before building their layouts. English stores an empty tag and "Afan oromo" stores "or".
 */
package com.example.user.myapplicationb;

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

import com.valvirex.user.myapplication.Home;

import java.util.Locale;

public class Language extends AppCompatActivity {
    ListView list_setting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Only these two labels are listed. The switch below matches on label text, so renaming a
        // label here means changing its case to match.
        String[] languages={"English","Afan oromo"};
        list_setting=findViewById(R.id.setting_list);
        ArrayAdapter<String> myadapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,languages);
        list_setting.setAdapter(myadapter);
        list_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The switch uses the displayed string, not the position, and a label with no
                // matching case does nothing.
                switch (String.valueOf(adapterView.getItemAtPosition(i))){
                    case "English":
                        chengeLanguage("");
                            break;
                    case "Afan oromo":
                        chengeLanguage("or");
                        break;
                    case "\u12a0\u121b\u1228\u129d":
                        chengeLanguage("et");
                        break;
                }
            }
        });
    }

    private void chengeLanguage(String lang){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("app_language",lang);
        // commit writes synchronously, so the value is stored before Home and later screens read
        // it.
        editor.commit();
        Locale locale = new Locale(lang);
        // Also sets the process default Locale, which the checkLanguage methods in the other
        // screens do not.
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // Home is started on top of this screen, which is not finished.
        Intent i=new Intent(this,Home.class);
        startActivity(i);
    }
}
