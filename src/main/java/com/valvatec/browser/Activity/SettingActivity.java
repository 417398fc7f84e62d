/*
 * Settings hub with a toolbar and five text entries, each of which opens its own settings screen.
 * onCreate looks up the views, sets the toolbar title and back icon, and registers this activity
 * as the click listener for all five entries, so onClick tells them apart by view id. The
 * toolbar's navigation click goes to a separate back listener that is given this activity.
 * IronSource is told of pause and resume.
 */
package com.valvatec.browser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.SettingBackClickListener;
import com.ironsource.mediationsdk.IronSource;
import com.purple.privacy.browser.R;
import app.listeners.BaseActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView adBlockView;
    public TextView generalView;
    public TextView bookmarkView;
    public TextView displayView;
    public TextView advanceView;

    @Override
    public void onClick(View view) {
        // Each case starts one settings activity and keeps this one on the stack; a click from any
        // other view id matches no case and does nothing.
        switch (view.getId()) {

            case R.id.ad_block:
                startActivity(new Intent(SettingActivity.this, AdblockActivity.class));

                break;

            case R.id.general:
                startActivity(new Intent(SettingActivity.this, GeneralActivity.class));

                break;
            case R.id.bookmark:
                startActivity(new Intent(SettingActivity.this, BookmarkSettings.class));

                break;

            case R.id.display:
                startActivity(new Intent(SettingActivity.this, DisplaySettings.class));

                break;

            case R.id.advance:
                startActivity(new Intent(SettingActivity.this, AdavanceActivity.class));

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, otherwise findViewById returns null and
        // the setup calls that follow fail.
        setContentView(R.layout.activity_setting);

        toolbar = findViewById(R.id.setting_tool);
        toolbar.setTitle("Settings");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        adBlockView = findViewById(R.id.ad_block);
        generalView = findViewById(R.id.general);
        bookmarkView = findViewById( R.id.bookmark);
        displayView = findViewById( R.id.display);
        advanceView = findViewById( R.id.advance);
        toolbar.setNavigationOnClickListener(new SettingBackClickListener(this));
        // One listener serves all five entries; the switch in onClick routes each click by the id
        // of the view that was tapped.
        this.adBlockView.setOnClickListener(this);
        this.generalView.setOnClickListener(this);
        this.bookmarkView.setOnClickListener(this);
        this.displayView.setOnClickListener(this);
        this.advanceView.setOnClickListener(this);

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

    }

}
