/*
 * Shows the static help layout with no logic of its own and no locale step before inflation.
 */
package com.valvirex.user.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valvirex.user.myapplicationb.R;

public class Help extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
