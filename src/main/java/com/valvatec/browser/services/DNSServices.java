/*
 * Keeps at most one VPN interface open, held in vpnInterface. onStartCommand closes any previous
 * interface, builds a new one from the model, and marks AppConfig.vpnConnected. It also registers
 * the deactivate receiver once, tracked by receiverRegistered. stopVpn, onRevoke and onDestroy all
 * undo this through closeInterface and by clearing the flag. onDestroy also unregisters the
 * receiver, keeping registration and unregistration balanced.
 */
package com.valvatec.browser.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.valvatec.browser.Models.DNSAPIModel;

import java.net.InetAddress;

import app.helpers.DeviceHelper;
import app.util.IpValidator;
import config.AppConfig;

/**
 * Routes the device's DNS through the selected server: a VPN interface whose DNS servers are the
 * primary and secondary addresses of the DNSAPIModel in the "DNSModelIntent" extra. It stops on
 * the "ACTION_DEACTIVATE" broadcast; when the system takes the VPN away it marks the drop with
 * "DisconnectFromAdapter" so that MainActivity resets its screen.
 */
public class DNSServices extends VpnService {

    public static final String ACTION_DEACTIVATE = "ACTION_DEACTIVATE";

    private ParcelFileDescriptor vpnInterface;
    private boolean receiverRegistered;

    private final BroadcastReceiver deactivateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopVpn();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart by the system can deliver a null intent; the service then stops instead
        // of reconnecting.
        DNSAPIModel model = intent == null ? null : intent.getParcelableExtra("DNSModelIntent");
        if (model == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Closing first means a second start with another model replaces the interface instead of
        // leaving two open.
        closeInterface();
        try {
            Builder builder = new Builder()
                    .setSession(model.getDNSName())
                    .addAddress(InetAddress.getByName("10.0.0.2"), 32)
                    .addDnsServer(InetAddress.getByName(model.getPrimary()));
            // Only the secondary is checked; if the primary cannot be parsed, getByName throws and
            // the catch below stops the service.
            if (IpValidator.isValid(model.getSecondary())) {
                builder.addDnsServer(InetAddress.getByName(model.getSecondary()));
            }
            vpnInterface = builder.establish();
        } catch (Exception e) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Set only once establish has returned without throwing.
        AppConfig.vpnConnected = true;
        // The guard stops repeated start commands from registering the same receiver twice.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(ACTION_DEACTIVATE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the receiver is registered as not exported, so only broadcasts from
                // inside the app reach it.
                registerReceiver(deactivateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(deactivateReceiver, filter);
            }
            receiverRegistered = true;
        }
        // START_STICKY lets the system recreate the service after killing it; that restart comes
        // with the null intent handled above.
        return START_STICKY;
    }

    @Override
    public void onRevoke() {
        // The flag is set only here, when the system revokes the VPN, not on ACTION_DEACTIVATE.
        DeviceHelper.setDisconnectFromAdapter(this, true);
        stopVpn();
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(deactivateReceiver);
            receiverRegistered = false;
        }
        closeInterface();
        AppConfig.vpnConnected = false;
        super.onDestroy();
    }

    private void stopVpn() {
        closeInterface();
        AppConfig.vpnConnected = false;
        stopSelf();
    }

    /**
     * Safe to call repeatedly: close errors are ignored and the field is nulled, so later calls do
     * nothing.
     */
    private void closeInterface() {
        if (vpnInterface != null) {
            try {
                vpnInterface.close();
            } catch (Exception ignored) {
            }
            vpnInterface = null;
        }
    }
}
