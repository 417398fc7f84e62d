package com.valvatec.browser.Activity;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** The web browser. */
public class BrowserActivity extends AppCompatActivity {

    /** The WebView of the selected tab. */
    public static WebView currentWebView;
}
