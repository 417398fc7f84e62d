/*
 * Full-screen consent screen with a terms link, a checkbox, and exit and accept buttons. Accepting
 * with the box ticked stores true under "sharedPrefPrivacyPolicy" in the "appData" preferences and
 * starts the splash screen; with the box unticked, it only shows a toast. The link opens the URL
 * passed in the "privacyLink" intent extra and falls back to a fixed terms page when that is null
 * or empty. IronSource is told of pause and resume along with the activity's lifecycle.
 */
package com.valvatec.browser.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.BaseActivity;
import com.ironsource.mediationsdk.IronSource;
import com.purple.privacy.browser.R;

public class PrivacyPolicyActivity extends BaseActivity {

    public CheckBox tncCheckBox;

    public ConstraintLayout exitButton;
    public ConstraintLayout acceptButton;

    public TextView tncLinkText;

    public String privacyLink = "";

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // getStringExtra returns null when the launching intent lacks this extra, so the field can
        // become null here despite its empty default; the link handler checks both null and empty.
        privacyLink = getIntent().getStringExtra("privacyLink");

        setContentView(R.layout.privacy_policy);

        tncLinkText = findViewById(R.id.privacyPolicyTnCLinkText);
        tncCheckBox = findViewById(R.id.privacyPolicyTnCCheckBox);
        exitButton = findViewById(R.id.privacyPolicyBtnExit);
        acceptButton = findViewById(R.id.privacyPolicyBtnAccept);

        tncLinkText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Any failure to start a viewer, such as no installed app able to open the link,
                // is caught and ignored, so the tap then does nothing.
                try
                {
                    if(privacyLink!=null && !privacyLink.isEmpty())
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyLink)));
                    }
                    else
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/terms")));
                    }

                }
                catch (Exception e){}
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(tncCheckBox.isChecked())
                {
                    // apply writes the flag asynchronously; this activity is not finished here, so
                    // it stays on the back stack beneath the splash screen.
                    getSharedPreferences("appData", MODE_PRIVATE).edit().putBoolean("sharedPrefPrivacyPolicy", true).apply();

                    startActivity(new Intent(PrivacyPolicyActivity.this, SplashScreenActivity.class));
                }
                else
                {
                    Toast.makeText(PrivacyPolicyActivity.this, "Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });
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

        // Clears the not-touchable window flag on every resume, so touches reach this screen even
        // if that flag was set earlier.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
