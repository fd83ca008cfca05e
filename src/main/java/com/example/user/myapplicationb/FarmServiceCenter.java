/*
 * Shows a list of service-center names loaded from string resources and lets the user call or text
 * the one tapped. onCreate applies the saved language before inflating the layout, fills the list,
 * and on a tap stores the position in Select_index, shows the name and reveals the action panel.
 * Call and SendMessage are click handlers that take the phone number at that same index from a
 * parallel array. The name and phone arrays must therefore stay in the same order and length.
 */
package com.example.user.myapplicationb;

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

import java.util.Locale;

public class FarmServiceCenter extends AppCompatActivity {

    /**
     * These placeholders are replaced from resources in onCreate, and entry i of the names belongs
     * with entry i of the phones.
     */
    String[] Contacts_name={null};
    String[] Contacts_phone={null};
    ListView contacts_list_view;
    TextView selected_name_view;
    /**
     * Position of the last tapped row. It is 0 before any tap, so the first phone entry is the one
     * used until the user picks a row.
     */
    int Select_index;
    ScrollView action_nav_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the layout and the string arrays below
        // resolve in the chosen locale.
        checkLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_service_center);
        selected_name_view = findViewById(R.id.selected_name);
        Contacts_name=getResources().getStringArray(R.array.Farm_servoce_senter_name);
        Contacts_phone=getResources().getStringArray(R.array.Farm_servoce_senter_phone);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Contacts_name);
        contacts_list_view = findViewById(R.id.contacts_list_view);
        contacts_list_view.setAdapter(adapter);
        contacts_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // This stored index is what Call and SendMessage use to pick the phone number.
                Select_index=position;
                action_nav_layout=findViewById(R.id.action_nav);
                selected_name_view.setText(String.valueOf(adapterView.getItemAtPosition(position)));
                // The action panel stays hidden until a row is chosen, and it is looked up again
                // on every tap rather than once in onCreate.
                action_nav_layout.setVisibility(View.VISIBLE);
            }
        });
    }
    ////............................................//-----------check language----------//.............................................
    public void checkLanguage(){

        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
        String lang="";
        // A missing "app_language" falls back to an empty tag, the same value the English choice
        // in Language stores.
        lang=preferences.getString("app_language",null)!=null?preferences.getString("app_language",null):"";
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Updates this activity's resource configuration in place, so only lookups made after this
        // call see the new locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public void Call(View view){
        // Builds a tel: URI from the number at the selected index; selecting row 2 dials the third
        // entry of the phone array.
        Uri number = Uri.parse("tel:"+ Contacts_phone[Select_index]);
        Intent call_=new Intent(Intent.ACTION_CALL,number);
        // If CALL_PHONE is not granted, the permission is requested with request code 1 and no
        // call is placed. The user must tap again after granting, because the class has no
        // permission-result handler.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},1);
        }else{
            startActivity(call_);
        }
    }
    public void SendMessage(View view){
        // Opens an SMS composer through the mms-sms type, with the selected number as the
        // "address" extra.
        Intent message_intent=new Intent(Intent.ACTION_VIEW);
        message_intent.setType("vnd.android-dir/mms-sms");
        message_intent.putExtra("address",Contacts_phone[Select_index]);
        message_intent.putExtra("body",Contacts_phone[Select_index]);
        startActivity(message_intent);
    }
}
