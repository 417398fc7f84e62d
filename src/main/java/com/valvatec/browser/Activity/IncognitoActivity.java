package com.valvatec.browser.Activity;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Private browsing. */
public class IncognitoActivity extends AppCompatActivity {

    /** The WebView of the selected private tab. */
    public static WebView webView;
}
