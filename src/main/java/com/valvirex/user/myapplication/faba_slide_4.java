/*
 * Web page screen that titles itself from one extra and loads another extra as a URL, with no
 * handling of its own.
 */
package com.valvirex.user.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.valvirex.user.myapplicationb.R;

/**
 * Shows the topic page that Header passes as "url", under the category's "title".
 */
public class faba_slide_4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faba_slide_4);
        setTitle(getIntent().getStringExtra("title"));
        WebView web_view = findViewById(R.id.web_view);
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
