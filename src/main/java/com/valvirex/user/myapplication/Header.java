/*
 * Shows a numbered list of topic headers for one of four categories, chosen by the "category"
 * extra. Tapping a header opens faba_slide_4 with the URL of a bundled raw HTML page and a title.
 * onCreate and onItemClick each re-read the same extra, so the list shown and the lookup branch
 * agree. Tapped text is matched by value against the category's string array, so each array's
 * order must line up with its chain of URL branches. The saved locale is applied before inflation.
 */
package com.valvirex.user.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirex.user.myapplicationb.R;

import java.util.Locale;

public class Header extends AppCompatActivity implements AdapterView.OnItemClickListener{

    ListView headers_list_view;

    /**
     * All four arrays are filled in onCreate; until then each holds one null.
     */
    String[] faba_headers = {null};
    String[] wheat_headers = {null};
    String[] general_headers = {null};
    String[] acordeon_headers = {null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        checkLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header);

        acordeon_headers = getResources().getStringArray(R.array.acordeon_headers);
        faba_headers = getResources().getStringArray(R.array.faba_headers);
        general_headers = getResources().getStringArray(R.array.general_headers);
        wheat_headers = getResources().getStringArray(R.array.wheat_headers);

        // The faba list is the default when no extras arrive or when the category matches none of
        // the four values.
        customeAdapter adapter = new customeAdapter(this,faba_headers);
        Bundle intentExtra = getIntent().getExtras();
        if(intentExtra != null) {
            // Any extras bundle passed in must carry a non-null "category", because equals is
            // called on it directly.
            String intentValue = intentExtra.getString("category");
            if (intentValue.equals("faba")) {
                setTitle(getString(R.string.header_faba_beans));
                adapter = new customeAdapter(this,faba_headers);
            } else if (intentValue.equals("wheat")) {
                setTitle(getString(R.string.main_header_wheat));
                adapter = new customeAdapter(this,wheat_headers);
            } else if (intentValue.equals("acordeon")) {
                // This title is a literal rather than a resource, so it does not follow the chosen
                // language.
                setTitle("Gemechu Family");
                adapter = new customeAdapter(this,acordeon_headers);
            } else if (intentValue.equals("general")) {
                setTitle(getString(R.string.main_header_general));
                adapter = new customeAdapter(this,general_headers);
            }
        }

        headers_list_view = findViewById(R.id.headers_list_view);
        headers_list_view.setAdapter(adapter);
        headers_list_view.setOnItemClickListener(this);
    }

    public void startIntent(Intent intent){
        startActivity(intent);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(this,String.valueOf(parent.getItemAtPosition(position)),Toast.LENGTH_SHORT).show();
        // The target is always faba_slide_4; only the extras depend on the category and the row.
        Intent intent = new Intent(this,faba_slide_4.class);

        // The category is read again from the launching intent instead of being stored, so it
        // matches what onCreate used.
        Bundle intentExtra = getIntent().getExtras();
        if(intentExtra != null) {
            String intentValue = intentExtra.getString("category");
            if (intentValue.equals("faba")) {
                // Matching is by text. For example, a row whose text equals faba_headers[1] gets
                // showing_faba.html. A row that matches no branch gets no "url" extra at all.
                if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[0])){
                        intent.putExtra("url","file:///android_res/raw/faba_bean_dressing.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[1])){
                        intent.putExtra("url","file:///android_res/raw/showing_faba.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[2])){
                        intent.putExtra("url","file:///android_res/raw/faba_weed_management.html");

                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[3])){
                       intent.putExtra("url","file:///android_res/raw/general_safe_handling.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[4])){
                        intent.putExtra("url","file:///android_res/raw/faba_deases_controle.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[5])){
                        intent.putExtra("url","file:///android_res/raw/faba_harvesting.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[6])){
                        intent.putExtra("url","file:///android_res/raw/faba_threshing.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(faba_headers[7])){
                       intent.putExtra("url","file:///android_res/raw/faba_key_messages.html");
                }
                // The title is set after the URL chain whether or not any branch matched.
                intent.putExtra("title",getResources().getString(R.string.header_faba_beans));
            } else if (intentValue.equals("wheat")) {
                // Same text matching as above, against the wheat array, for seven entries.
                if(String.valueOf(parent.getItemAtPosition(position)).equals(wheat_headers[0])){
                    intent.putExtra("url","file:///android_res/raw/wheat_fertilizer.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(wheat_headers[1])){
                    intent.putExtra("url","file:///android_res/raw/weat_weed_management.html");

                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(wheat_headers[2])){
                    intent.putExtra("url","file:///android_res/raw/wheat_mineral_management.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(wheat_headers[3])){
                    intent.putExtra("url","file:///android_res/raw/wheat_deases_controle.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(wheat_headers[4])){
                    intent.putExtra("url","file:///android_res/raw/wheat_harvesting.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(wheat_headers[5])){
                    intent.putExtra("url","file:///android_res/raw/wheat_threshing.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(wheat_headers[6])){
                    intent.putExtra("url","file:///android_res/raw/wheat_key_messages.html");
                }
                intent.putExtra("title",getResources().getString(R.string.main_header_wheat));
            } else if  (intentValue.equals("acordeon")) {
                // The acordeon list has three entries, and the first two open crop-specific story
                // pages.
                if(String.valueOf(parent.getItemAtPosition(position)).equals(acordeon_headers[0])){
                    intent.putExtra("url","file:///android_res/raw/faba_acordeon.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(acordeon_headers[1])){
                    intent.putExtra("url","file:///android_res/raw/wheat_acordeon.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(acordeon_headers[2])){
                    intent.putExtra("url","file:///android_res/raw/acordeon_general.html");
                }
                // The title passed on here comes from a resource, unlike the literal title this
                // screen showed for the same category.
                intent.putExtra("title",getResources().getString(R.string.main_header_story_tailing));
            } else if (intentValue.equals("general")) {
                // The general list is matched over eight entries, the same count as faba.
                if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[0])){
                   intent.putExtra("url","file:///android_res/raw/intro_to_gemechu.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[1])){
                    intent.putExtra("url","file:///android_res/raw/general_planning_production.html");

                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[2])){
                    intent.putExtra("url","file:///android_res/raw/land_preparation.html");
                } else if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[3])){
                    intent.putExtra("url","file:///android_res/raw/general_safe_storage.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[4])){
                    intent.putExtra("url","file:///android_res/raw/general_effect_of_bio.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[5])){
                    intent.putExtra("url","file:///android_res/raw/general_marketing.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[6])){
                    intent.putExtra("url","file:///android_res/raw/general_goodby.html");
                }
                else if(String.valueOf(parent.getItemAtPosition(position)).equals(general_headers[7])){
                    intent.putExtra("url","file:///android_res/raw/general_key_messages.html");
                }
                intent.putExtra("title",getResources().getString(R.string.main_header_general));
            }
        }
        // Starts even when the launching intent had no extras; in that case neither "url" nor
        // "title" is set.
        startActivity(intent);
    }

    /**
     * Binds each header string to the custom_headers row layout, putting the text in textView1 and
     * a 1-based number in textViewCounter.
     */
    class  customeAdapter extends ArrayAdapter<String> {

        public customeAdapter(@NonNull Context context,String []main_headers) {
            super(context, R.layout.custome_headers,main_headers);
        }
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View customView = layoutInflater.inflate(R.layout.custome_headers,parent,false);
            String main_header = getItem(position);
            TextView header = customView.findViewById(R.id.textView1);
            TextView counter = customView.findViewById(R.id.textViewCounter);
            header.setText(main_header);
            // Evaluated left to right, so the integer sum comes first: position 0 gives 1, which
            // then becomes the string "1".
            counter.setText(position+1+"");
            return customView;
        }
    }

    /**
     * Same locale step as in the other screens: the "app_language" value, or an empty code, is
     * pushed into the Resources configuration before inflation.
     */
    public void checkLanguage(){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String lang = "";
        if(preferences.getString("app_language",null) != null)
            lang =  preferences.getString("app_language",null);

        Locale locale = new Locale(lang);
        Resources res = getResources();// Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }
}
