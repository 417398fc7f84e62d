/*
 * Shows Instagram's site full screen in a single WebView with a back button, loading it once on
 * creation. The WebView gets JavaScript, UTF-8 as default text encoding, built-in zoom, a font
 * size from resources and a single-column layout. A plain WebViewClient keeps followed links
 * inside this WebView instead of handing them to another app. Pause and resume are passed on to
 * the IronSource SDK.
 */
package com.valvatec.browser.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.mediationsdk.IronSource;
import com.purple.privacy.browser.R;

public class instaActivity extends app.listeners.BaseActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.insta);
        this.webView = this.findViewById(R.id.webView);
        this.findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.webView.setBackgroundColor(Color.parseColor("#ffffff"));
        // The WebView is made non-focusable, so it does not take keyboard focus on touch.
        this.webView.setFocusableInTouchMode(false);
        this.webView.setFocusable(false);
        this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setBuiltInZoomControls(true);
        final WebSettings webSettings = webView.getSettings();
        int fontSize = getResources().getInteger(R.integer.font_size);
        webSettings.setDefaultFontSize(fontSize);
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl("https://www.instagram.com/");

    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the not-touchable flag in case it was set on this window earlier, so the window
        // accepts touches again after each resume.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        IronSource.onResume(this);
    }
}
