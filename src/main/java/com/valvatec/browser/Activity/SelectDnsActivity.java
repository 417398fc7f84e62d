/*
 * Shows three lists of DNS servers and lets the user pick one. onCreate first reads the saved
 * premium flag and the three lists through DeviceHelper. It then builds one adapter for the public
 * and own lists and one for the premium list, both sharing the same no-data view. It gives each
 * top control and tab a listener class with this activity and an integer code, then taps option 2
 * in code. onResume starts a fresh VpnHelper each time; its onSetupComplete attaches the ads
 * callback. A premium row tap stores the chosen model and position on the activity before the
 * confirmation popup shows.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.purple.privacy.browser.R;
import com.valvatec.browser.Models.DNSAPIModel;
import com.valvatec.browser.Models.PrivateDNSApiModel;

import java.util.ArrayList;

import app.dns.DnsListAdapter;
import app.dns.PrivateDnsAdapter;
import app.helpers.DeviceHelper;
import app.listeners.ClickActionRouter;
import app.listeners.MultiActionClickListener;
import app.listeners.PopupButtonClickListener;
import app.listeners.PopupDismissClickListener;
import app.listeners.SelectDnsAdsCallback;
import app.ui.ActivityClickListener;
import app.ui.ClickDispatcher;
import app.ui.DeviceTypeClickListener;
import app.ui.SelectDnsClickListener;
import billing.VpnHelper;
import helpers.ConfigFetchTask;
import runnables.ShowPopupRunnable;
import utils.DnsListFetchTask;

/**
 * The DNS lists in three tabs: "premium" (the main config's private list), "public" (the fetched
 * list) and "my dns" (the user's own entries, which can be added, edited and deleted). A row tap
 * makes that DNS the selection.
 */
public class SelectDnsActivity extends FragmentActivity implements VpnHelper.Listener {

    public static int defaultCode = 0;

    /** A DNS entry the user added. */
    public static class CustomDnsModel extends DNSAPIModel {
    }

    /**
     * Inner and anonymous classes use this instead of `this`, which inside them would be the inner
     * object.
     */
    public SelectDnsActivity mContext;
    public ImageView selectDnsTopBackImage;
    public ImageView selectDnsTopRightAddImage;
    public ImageView selectDnsTopRightRefreshImage;
    public TextView selectDnsOption1Text;
    public TextView selectDnsOption2Text;
    public TextView selectDnsOption3Text;
    public RecyclerView selectDnsSearchRecycler;
    public TextView selectDnsSearchNoData;
    public ProgressBar selectDnsProgress;

    /** "premium", "public" or "my dns": the tab shown. */
    public String activeAdapterOption = "public";
    /**
     * Built in onCreate over publicDnsList; refreshDnsDataWithProgress hands it a new list only
     * while the public tab is active.
     */
    public DnsListAdapter publicDNSAdapter;
    public PrivateDnsAdapter privateDNSAdapter;
    public ArrayList<DNSAPIModel> publicDnsList;
    public ArrayList<DNSAPIModel> addedDnsList;
    public ArrayList<PrivateDNSApiModel> privateDnsList;

    /**
     * Read once in onCreate and checked on every premium row tap.
     */
    public boolean premiumUser;
    /**
     * Replaced by a new VpnHelper on each onResume, so onSetupComplete always configures the most
     * recent one.
     */
    public VpnHelper subscriptionHelper;
    /** The premium DNS being switched to and its list position. */
    public DNSAPIModel premiumModelTempFromPrivate;
    public int selectedPosition;

    /** Answer of the address lookup made when a premium DNS is switched to. */
    public ConfigFetchTask.ConfigCallback subscribeCallback = new ConfigFetchTask.ConfigCallback() {
        @Override
        public void onSuccess(String response) {
        }

        @Override
        public void onError() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before the findViewById calls below, or they would all return
        // null.
        setContentView(R.layout.activity_select_dns);
        selectDnsTopBackImage = findViewById(R.id.selectDnsTopBackImage);
        selectDnsTopRightAddImage = findViewById(R.id.selectDnsTopRightAddImage);
        selectDnsTopRightRefreshImage = findViewById(R.id.selectDnsTopRightRefreshImage);
        selectDnsOption1Text = findViewById(R.id.selectDnsOption1Text);
        selectDnsOption2Text = findViewById(R.id.selectDnsOption2Text);
        selectDnsOption3Text = findViewById(R.id.selectDnsOption3Text);
        selectDnsSearchRecycler = findViewById(R.id.selectDnsSearchRecycler);
        selectDnsSearchNoData = findViewById(R.id.selectDnsSearchNoData);
        selectDnsProgress = findViewById(R.id.selectDnsProgress);

        // The lists are loaded before the adapters below, which are built over them.
        premiumUser = DeviceHelper.getSharedPrefPremiumUser(this);
        publicDnsList = DeviceHelper.getDnsList(this);
        addedDnsList = DeviceHelper.getSharedPrefAddedDNSList(this);
        privateDnsList = DeviceHelper.getPrivateDnsList(this);
        // At this point activeAdapterOption is still "public", so that is the mode the adapter
        // starts in.
        publicDNSAdapter = new DnsListAdapter(this, publicDnsList, activeAdapterOption, selectDnsSearchNoData, new DnsClickHandler());
        privateDNSAdapter = new PrivateDnsAdapter(this, privateDnsList, selectDnsSearchNoData, new PrivateDnsClickHandler());
        // Only the layout manager is set here; which adapter the list shows is left to the tab
        // listeners.
        selectDnsSearchRecycler.setLayoutManager(new LinearLayoutManager(this));

        selectDnsTopBackImage.setOnClickListener(new MultiActionClickListener(this, 2));
        selectDnsTopRightAddImage.setOnClickListener(new ClickActionRouter(this, 3));
        selectDnsTopRightRefreshImage.setOnClickListener(new ActivityClickListener(this, 3));
        selectDnsOption1Text.setOnClickListener(new SelectDnsClickListener(this, 2));
        selectDnsOption2Text.setOnClickListener(new ClickDispatcher(this, 3));
        selectDnsOption3Text.setOnClickListener(new DeviceTypeClickListener(this, 2));
        // performClick runs option 2's listener synchronously. It must come after the
        // setOnClickListener calls above, or there would be no listener to run.
        selectDnsOption2Text.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with IronSource.onPause in onPause so the SDK tracks when this screen is in the
        // foreground.
        IronSource.onResume(this);
        // `this` serves both as the context and as the VpnHelper.Listener that receives
        // onSetupComplete and the billing events.
        subscriptionHelper = new VpnHelper(this, this);
        subscriptionHelper.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /** Fetches the public DNS list again, showing progress, and shows it on the public tab. */
    public void refreshDnsDataWithProgress() {
        // The progress bar is hidden again in both onSuccess and onError, so it never stays
        // visible after a fetch ends.
        selectDnsProgress.setVisibility(View.VISIBLE);
        new DnsListFetchTask(new DnsListFetchTask.Callback() {
            @Override
            public void onSuccess(String result) {
                selectDnsProgress.setVisibility(View.GONE);
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // read of "sharedPrefDNSList" on the next line already sees the new text.
                getSharedPreferences("appData", MODE_PRIVATE).edit().putString("sharedPrefDNSList", result).apply();
                publicDnsList = DeviceHelper.getDnsList(mContext);
                // On another tab the adapter is left alone; the new list just waits in
                // publicDnsList.
                if (activeAdapterOption.equals("public")) {
                    publicDNSAdapter.updateItems(activeAdapterOption, publicDnsList);
                }
            }

            @Override
            public void onError() {
                selectDnsProgress.setVisibility(View.GONE);
                // On failure the lists already shown are left unchanged.
                Toast.makeText(mContext, getString(R.string.str_internal_error), Toast.LENGTH_SHORT).show();
            }
        }, this).execute();
    }

    @Override
    public void onSetupComplete() {
        // The ads callback is attached only once the helper reports setup complete, not in
        // onResume.
        subscriptionHelper.setCallback(new SelectDnsAdsCallback(this));
    }

    @Override
    public void onBillingReady() {
    }

    @Override
    public void onPremiumCheckError(int code, Throwable error) {
    }

    @Override
    public void onProductPurchased(String productId) {
    }

    /** Row actions of the public and own lists. */
    public class DnsClickHandler implements DnsListAdapter.OnDnsActionListener {
        @Override
        public void onAction(DNSAPIModel model, int position) {
        }
    }

    /**
     * A premium DNS row: a premium user confirms the switch (PopupButtonClickListener code 0);
     * anyone else is sent to the premium screen.
     */
    public class PrivateDnsClickHandler implements PrivateDnsAdapter.OnPrivateDnsClickListener {
        @Override
        public void onClick(DNSAPIModel model, int trial) {
            // A non-premium tap leaves premiumModelTempFromPrivate and selectedPosition untouched.
            if (!premiumUser) {
                startActivity(new android.content.Intent(mContext, UpgradePremiumActivity.class));
                return;
            }
            // Kept on the activity, which is what the Yes button's listener receives; a later tap
            // overwrites both values.
            premiumModelTempFromPrivate = model;
            selectedPosition = trial;
            View popupView = getLayoutInflater().inflate(
                    "TV".equals(DeviceHelper.getDeviceType(mContext)) ? R.layout.popup_layout_tv : R.layout.popup_layout, null);
            TextView message = popupView.findViewById(R.id.popUpMessage);
            TextView positive = popupView.findViewById(R.id.popUpBtnPositive);
            TextView negative = popupView.findViewById(R.id.popUpBtnNegative);
            message.setText("Switch to " + model.getDNSName() + "?");
            positive.setText("Yes");
            negative.setText("No");
            // The popup fills the screen and is focusable, so it takes key input such as back or
            // remote presses away from the list behind it.
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            positive.setOnClickListener(new PopupButtonClickListener(popupWindow, SelectDnsActivity.this, 0));
            negative.setOnClickListener(new PopupDismissClickListener(popupWindow, 1));
            // Posting to the list's queue shows the popup after the current layout pass. Because
            // the target is an Activity, ShowPopupRunnable anchors it on the window's decor view.
            selectDnsSearchRecycler.post(new ShowPopupRunnable(popupWindow, 5, SelectDnsActivity.this));
        }
    }
}
