/*
 * Full-screen activity that shows Twitter's site in its own web view with JavaScript, zoom
 * controls and a single-column layout, plus a back image that acts like the system back key.
 * IronSource is told of pause and resume.
 */
package com.valvatec.browser.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.BaseActivity;
import com.ironsource.mediationsdk.IronSource;
import com.purple.privacy.browser.R;

public class TwitActivity extends BaseActivity {
    public WebView webView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.twilayout);

        this.webView = findViewById(R.id.webView);

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TwitActivity.this.onBackPressed();
            }
        });
        this.webView.setBackgroundColor(Color.parseColor("#ffffff"));
        this.webView.setFocusableInTouchMode(false);
        this.webView.setFocusable(false);
        // Pages that declare no character encoding are decoded as UTF-8.
        this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view rather than handing the
        // URLs to another app.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setBuiltInZoomControls(true);
        WebSettings webSettings = this.webView.getSettings();
        // The default font size comes from an integer resource, so it can differ by device
        // configuration.
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        webSettings.setJavaScriptEnabled(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.loadUrl("https://www.twitter.com/");
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);

        // Clears the not-touchable window flag on each resume, so touches reach the page again
        // even if that flag was set before.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
