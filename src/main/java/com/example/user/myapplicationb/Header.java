/*
 * Lists topic headings for one category and opens the chosen topic's raw HTML page. onCreate loads
 * four heading arrays and uses the "category" extra (faba, wheat, acordeon or general) to pick the
 * list and the title. When there are no extras it shows the faba headings. A tap matches the
 * tapped text against the same category's array, then starts faba_slide_4 with a "url" to the
 * matching page and a "title". Each resource array must keep the order the if-chains assume, or
 * rows will open the wrong page.
 */
package com.example.user.myapplicationb;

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

import com.valvirex.user.myapplication.faba_slide_4;

import java.util.Locale;

public class Header extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView headers_list_view;
    /**
     * Each array is replaced from resources in onCreate. onItemClick compares tapped text against
     * these same arrays, so both see strings in the same locale.
     */
    String[] faba_headers={null};
    String[]wheat_headers={null};
    String[]general_headers={null};
    String[]acordeon_headers={null};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so the heading arrays and titles below
        // resolve in the saved language.
        checkLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header);
        acordeon_headers=getResources().getStringArray(R.array.acordeon_headers);
        faba_headers=getResources().getStringArray(R.array.faba_headers);
        general_headers=getResources().getStringArray(R.array.general_headers);
        wheat_headers=getResources().getStringArray(R.array.wheat_headers);

        // Default adapter, kept when the intent has no extras or the category matches none of the
        // four values.
        customeAdapter myAdapter=new customeAdapter(this,faba_headers);
        //////----------------------------get data from main page-----------------------------------//////////////
        Intent intent = getIntent();
        // The same extras are read again in onItemClick to choose the page mapping.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            // Categories are compared exactly and case-sensitively. An unknown value keeps the
            // faba list but leaves the activity's default title.
            if (bundle.getString("category").equals("faba")){
                this.setTitle(getString(R.string.header_faba_beans));
                myAdapter=new customeAdapter(this,faba_headers);

            }else if(bundle.getString("category").equals("wheat")){
                this.setTitle(getString(R.string.main_header_wheat));
                myAdapter =new customeAdapter(this,wheat_headers);

            }else if (bundle.getString("category").equals("acordeon")){
                // This title is a fixed literal rather than a string resource, so it does not
                // change with the language.
                this.setTitle("Gemechu Family");
                myAdapter =new customeAdapter(this,acordeon_headers);

            }else if(bundle.getString("category").equals("general")){
                this.setTitle(getString(R.string.main_header_general));
                myAdapter = new customeAdapter(this,general_headers);

            }
        }
        headers_list_view = findViewById(R.id.headers_list_view);
        // Row taps go to this activity's own onItemClick, which it implements as the list
        // listener.
        headers_list_view.setAdapter(myAdapter);
        headers_list_view.setOnItemClickListener(this);
    }
    /**
     * Thin wrapper around startActivity, called as the last step of onItemClick.
     */
    public void startIntent(Intent intent){
        startActivity(intent);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Shows the tapped heading briefly before navigating.
        Toast.makeText(this,String.valueOf(adapterView.getItemAtPosition(position)),Toast.LENGTH_SHORT).show();
        Intent intent=new Intent(this,faba_slide_4.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.getString("category").equals("faba")){

                // Rows are matched by text, not by position: the tapped label is compared to each
                // array entry in turn. Tapping the third faba row equals faba_headers[2] and
                // selects the weed-management page. If nothing matches, no "url" extra is added,
                // but the title still is.
                if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[0])){
                    intent.putExtra("url","file:///android_res/raw/faba_bean_dressing.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[1])){
                    intent.putExtra("url","file:///android_res/raw/showing_faba.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[2])){
                    intent.putExtra("url","file:///android_res/raw/faba_weed_management.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[3])){
                    // Faba's safe-handling topic uses a page with the general_ prefix.
                    intent.putExtra("url","file:///android_res/raw/general_safe_handling.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[4])){
                    intent.putExtra("url","file:///android_res/raw/faba_deases_controle.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[5])){
                    intent.putExtra("url","file:///android_res/raw/faba_harvesting.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[6])){
                    intent.putExtra("url","file:///android_res/raw/faba_threshing.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(faba_headers[7])){
                    intent.putExtra("url","file:///android_res/raw/faba_key_messages.html");
                }
                // The category title is added whichever heading matched, or even if none did.
                intent.putExtra("title",this.getResources().getString(R.string.header_faba_beans));
            }else if(bundle.getString("category").equals("wheat")){

                // The wheat chain checks indexes 0 to 6, so the wheat array needs at least as many
                // entries as the comparisons that are reached.
                if(String.valueOf(adapterView.getItemAtPosition(position)).equals(wheat_headers[0])){
                    intent.putExtra("url","file:///android_res/raw/wheat_fertilizer.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(wheat_headers[1])){
                    intent.putExtra("url","file:///android_res/raw/weat_weed_management.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(wheat_headers[2])){
                    intent.putExtra("url","file:///android_res/raw/wheat_mineral_management.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(wheat_headers[3])){
                    intent.putExtra("url","file:///android_res/raw/wheat_deases_controle.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(wheat_headers[4])){
                    intent.putExtra("url","file:///android_res/raw/wheat_harvesting.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(wheat_headers[5])){
                    intent.putExtra("url","file:///android_res/raw/wheat_threshing.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(wheat_headers[6])){
                    intent.putExtra("url","file:///android_res/raw/wheat_key_messages.html");
                }
                intent.putExtra("title",this.getResources().getString(R.string.main_header_wheat));

            }else if(bundle.getString("category").equals("acordeon")) {

                // The acordeon category maps three headings, indexes 0 to 2, to per-crop and
                // general pages.
                if (String.valueOf(adapterView.getItemAtPosition(position)).equals(acordeon_headers[0])){
                    intent.putExtra("url","file:///android_res/raw/faba_acordeon.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(acordeon_headers[1])){
                    intent.putExtra("url","file:///android_res/raw/wheat_acordeon.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(acordeon_headers[2])){
                    intent.putExtra("url","file:///android_res/raw/acordeon_general.html");
                }
                // Unlike onCreate, this title comes from a string resource.
                intent.putExtra("title",this.getResources().getString(R.string.main_header_story_tailing));

            }else if(bundle.getString("category").equals("general")){

                // The general chain checks indexes 0 to 7, in the same order as the
                // general_headers array.
                if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[0])){
                    intent.putExtra("url","file:///android_res/raw/intro_to_gemechu.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[1])){
                    intent.putExtra("url","file:///android_res/raw/general_planning_production.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[2])){
                    intent.putExtra("url","file:///android_res/raw/land_preparation.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[3])){
                    intent.putExtra("url","file:///android_res/raw/general_safe_storage.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[4])){
                    intent.putExtra("url","file:///android_res/raw/general_effect_of_bio.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[5])){
                    intent.putExtra("url","file:///android_res/raw/general_marketing.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[6])){
                    intent.putExtra("url","file:///android_res/raw/general_goodby.html");
                }else if(String.valueOf(adapterView.getItemAtPosition(position)).equals(general_headers[7])){
                    intent.putExtra("url","file:///android_res/raw/general_key_messages.html");
                }
                intent.putExtra("title",this.getResources().getString(R.string.main_header_general));
            }
        }
        // Starts the activity even when there are no extras, in which case the intent has neither
        // url nor title.
        startIntent(intent);
    }
    /**
     * Adapter that draws each heading in the custome_headers layout with a number beside it.
     */
    class customeAdapter extends ArrayAdapter<String> {
        public customeAdapter(@NonNull Context context,String[] s) {
            super(context,R.layout.custome_headers,s);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // A new row view is inflated on every call, and convertView is never reused.
            LayoutInflater inflater =LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.custome_headers,parent,false);
            // Heading text for this row comes from the array passed to the constructor.
            String main_header=getItem(position);
            TextView myH_text =view.findViewById(R.id.textView1);
            TextView myH_numb =view.findViewById(R.id.textViewCounter);
            myH_text.setText(main_header);
            // Position is 0-based, so the first row shows "1". Adding the empty string turns the
            // int into text.
            myH_numb.setText((position+1)+"");
            return view;
        }
    }


    ////............................................//-----------check language----------//.............................................
    public void checkLanguage(){

        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
        String lang="";
        // Reads "app_language" as Language saves it, with an empty tag when no value is stored.
        lang=preferences.getString("app_language",null)!=null?preferences.getString("app_language",null):"";
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
