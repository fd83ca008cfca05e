/*
 * Hub screen that only starts other screens: it inflates the home layout, and each tap handler
 * builds one explicit Intent and starts it. Header is the only target that gets an extra.
 */
package com.valvirex.user.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valvirex.user.myapplicationb.R;

/**
 * The hub that the splash and Language open. Each entry opens one screen; a category entry opens
 * Header with the category named in its tag as the "category" extra.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /**
     * The tag is passed through String.valueOf, so a button with no tag sends the string "null"
     * rather than a null extra. Home itself never checks the category; HomeTest expects "faba",
     * "wheat", "acordeon" and "general".
     */
    public void openHeader(View v){
        Intent intent = new Intent(this,Header.class);
        intent.putExtra("category",String.valueOf(v.getTag()));
        startActivity(intent);
    }

    /**
     * These handlers are public with a single View parameter, the shape a layout onClick attribute
     * needs. Nothing in this class registers listeners.
     */
    public void openFarmServiceCenter(View v){
        startActivity(new Intent(this,FarmServiceCenter.class));
    }

    public void openReport(View v){
        startActivity(new Intent(this,Report.class));
    }

    public void openHelp(View v){
        startActivity(new Intent(this,Help.class));
    }

    public void openLanguage(View v){
        startActivity(new Intent(this,Language.class));
    }
}
