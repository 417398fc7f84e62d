/*
 * Settings screen that shows the current home page, search engine and user agent in three labels.
 * Tapping a row opens its dialog through a listener that is given this activity. The listeners
 * reach the dialog choice and the labels through the public fields below.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.BaseActivity;
import app.listeners.GeneralBackClickListener;
import app.listeners.HomePageDialogListener;
import app.listeners.SearchEngineDialogListener;
import app.listeners.UserAgentDialogListener;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Utils.MyApplication;

/** General settings: home page, search engine and user agent, each chosen in its own dialog. */
public class GeneralActivity extends BaseActivity {
    public Toolbar toolbar;
    /** The choice of the open home page or search engine dialog, stored when OK is pressed. */
    public String selectedValue;
    /** The choice of the user agent dialog, stored when OK is pressed. */
    public String userAgent;
    public TextView homePageValue;
    public TextView searchEngineValue;
    public TextView userAgentLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new GeneralBackClickListener(this));
        homePageValue = findViewById(R.id.home_page_value);
        searchEngineValue = findViewById(R.id.search_engine_value);
        userAgentLabel = findViewById(R.id.user_agent_value);
        // The labels show the stored values when the screen opens; userAgent starts at the stored
        // value before any dialog runs.
        homePageValue.setText(MyApplication.getHomePage());
        searchEngineValue.setText(MyApplication.getSearchEngine());
        userAgent = MyApplication.getUserAgent();
        userAgentLabel.setText(userAgent);

        // Each listener receives this activity, the owner of selectedValue, userAgent and the
        // labels the dialogs read and update.
        findViewById(R.id.home_page).setOnClickListener(new HomePageDialogListener(this));
        findViewById(R.id.search_engine).setOnClickListener(new SearchEngineDialogListener(this));
        findViewById(R.id.user_agent).setOnClickListener(new UserAgentDialogListener(this));
    }
}
