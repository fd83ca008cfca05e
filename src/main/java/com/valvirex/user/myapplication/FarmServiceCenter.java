/*
 * Lists farm service centers from two parallel string-array resources: the names fill the list,
 * and the phone numbers are read by the same position. Tapping a name stores its position in
 * Select_index, shows the name and reveals the action panel. Call and SendMessage take a View, so
 * they are wired as layout click handlers, and both read the phone at Select_index. The saved
 * language is applied before anything is inflated.
 */
package com.valvirex.user.myapplication;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvirex.user.myapplicationb.R;

import java.util.Locale;

public class FarmServiceCenter extends AppCompatActivity {

    ListView contacts_list_view;
    TextView selected_name_view;
    ScrollView action_nav_layout;
    /**
     * These placeholders hold one null until onCreate swaps in the resource arrays. Both arrays
     * must keep the same length and order, because one index addresses both.
     */
    String []Contacts_name = {null};
    String []Contacts_phone = {null};
    /**
     * Starts at 0, so pressing Call or SendMessage before any tap uses the first entry.
     */
    int Select_index;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that the layout and the string arrays
        // below resolve in the saved language.
        checkLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_service_center);
        selected_name_view = findViewById(R.id.selected_name);
        Contacts_name = getResources().getStringArray(R.array.Farm_servoce_senter_name);
        Contacts_phone = getResources().getStringArray(R.array.Farm_servoce_senter_phone);
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,Contacts_name);
        contacts_list_view = findViewById(R.id.contacts_list_view);        
        contacts_list_view.setAdapter(adapter);
        contacts_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Select_index = position;
                // The panel is looked up on each tap, and it stays hidden until the first
                // selection makes it visible.
                action_nav_layout = findViewById(R.id.action_nav);
                selected_name_view.setText(String.valueOf(parent.getItemAtPosition(position)));
                action_nav_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads "app_language" from default shared preferences, or uses an empty code when unset, then
     * writes that locale into the shared Resources configuration.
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

    public void Call(View v){
             // Select_index comes from the last tap; for example, tapping the third name gives
             // index 2, so the third phone number is dialed.
             Uri phone_number = Uri.parse("tel:"+Contacts_phone[Select_index]);
             Intent Call_intent = new Intent(Intent.ACTION_CALL,phone_number);
             // ACTION_CALL needs CALL_PHONE at runtime. Without it, this branch only asks for the
             // permission with request code 1 and places no call, so the button must be pressed
             // again after the grant.
             if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                 ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},1);
             }else{
                 startActivity(Call_intent);
             }
    }

    public void SendMessage(View v){
        // Opens a messaging app through the sms MIME type, passing the selected entry through the
        // "address" and "body" extras.
        Intent SMS_intent = new Intent(Intent.ACTION_VIEW);
        SMS_intent.setType("vnd.android-dir/mms-sms");
        SMS_intent.putExtra("address",Contacts_phone[Select_index]);
        SMS_intent.putExtra("body", Contacts_phone[Select_index]);
        startActivity(SMS_intent);
    }

}
