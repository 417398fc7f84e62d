package com.valvatec.browser.Activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Private browsing. */
public class IncognitoActivity extends AppCompatActivity {

    /** The WebView of the selected private tab. */
    public static WebView webView;

    /** Shown while the news of the private home load (NewsResponseCallback hides it). */
    public View progressView;
}
