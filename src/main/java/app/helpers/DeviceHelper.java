/*
 * Keeps app settings and server answers in the private SharedPreferences file "appData". Models
 * are stored as Gson JSON strings and read back with the same Gson instance. Lists are read
 * through TypeToken so their element type survives. Every write uses its own editor and apply().
 * Reads give null for unset objects and device type, false for premium, and an empty list for
 * unset lists. The selected DNS is the exception: it is stored exactly as given and parsed by hand
 * with org.json.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvatec.browser.Models.AboutApiModel;
import com.valvatec.browser.Models.AdsApiModel;
import com.valvatec.browser.Models.AppUrlAPIModel;
import com.valvatec.browser.Models.DNSAPIModel;
import com.valvatec.browser.Models.PrivateDNSApiModel;
import com.valvatec.browser.Models.VersionApiModel;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's stored state, all in the "appData" preferences: one key for each value.
 */
public final class DeviceHelper {

    /**
     * One Gson serves every read and write; Gson instances hold no per-call state and can be
     * shared across threads.
     */
    private static final Gson GSON = new Gson();

    private DeviceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        // The framework caches the instance per file name, so repeated calls here return the same
        // object.
        return context.getSharedPreferences("appData", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static <T> T read(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        // An unset key gives null rather than a default object, so callers must check.
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** The JSON list stored under key; empty when there is none. */
    private static <T> ArrayList<T> readList(Context context, String key, TypeToken<ArrayList<T>> type) {
        String json = prefs(context).getString(key, null);
        // Gson returns null for a stored JSON null too, and the next line turns that into an empty
        // list as well.
        ArrayList<T> list = json == null ? null : GSON.fromJson(json, type.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static ArrayList<DNSAPIModel> readDnsList(Context context, String key) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds DNSAPIModel
        // objects rather than plain maps.
        return readList(context, key, new TypeToken<ArrayList<DNSAPIModel>>() { });
    }

    public static boolean getSharedPrefPremiumUser(Context context) {
        // Defaults to false when the flag was never written.
        return prefs(context).getBoolean("sharedPrefPremiumUser", false);
    }

    public static void setPremium(Context context, boolean premium) {
        putBoolean(context, "sharedPrefPremiumUser", premium);
    }

    public static String getDeviceType(Context context) {
        // Returns null until setDeviceType has been called once.
        return prefs(context).getString("sharedPrefDeviceType", null);
    }

    public static void setDeviceType(Context context, String deviceType) {
        putString(context, "sharedPrefDeviceType", deviceType);
    }

    public static void saveAdsConfig(Context context, AdsApiModel model) {
        putString(context, "sharedPrefAdsConfig", GSON.toJson(model));
    }

    public static AdsApiModel getSharedPreAdsConfig(Context context) {
        return read(context, "sharedPrefAdsConfig", AdsApiModel.class);
    }

    public static void saveAbout(Context context, AboutApiModel model) {
        putString(context, "sharedPrefAbout", GSON.toJson(model));
    }

    public static void saveVersion(Context context, VersionApiModel model) {
        putString(context, "sharedPrefVersion", GSON.toJson(model));
    }

    public static void saveAppUrl(Context context, AppUrlAPIModel model) {
        putString(context, "sharedPrefAppUrl", GSON.toJson(model));
    }

    public static AppUrlAPIModel getAppUrl(Context context) {
        return read(context, "sharedPrefAppUrl", AppUrlAPIModel.class);
    }

    /** The premium (private) DNS list of the main config. */
    public static void saveDnsList(Context context, ArrayList<PrivateDNSApiModel> list) {
        // Uses a different key from getDnsList and the added list, so the three DNS lists never
        // overwrite each other.
        putString(context, "sharedPrefPrivateDNSList", GSON.toJson(list));
    }

    public static ArrayList<PrivateDNSApiModel> getPrivateDnsList(Context context) {
        return readList(context, "sharedPrefPrivateDNSList", new TypeToken<ArrayList<PrivateDNSApiModel>>() { });
    }

    /** The public DNS list, stored raw by MainActivity under "sharedPrefDNSList". */
    public static ArrayList<DNSAPIModel> getDnsList(Context context) {
        return readDnsList(context, "sharedPrefDNSList");
    }

    /** Stores the selection in the form of DNSAPIModel.toString(). */
    public static void setSelectedDns(Context context, String dnsModel) {
        putString(context, "sharedPrefSelectedDNS", dnsModel);
    }

    public static DNSAPIModel getSelectedDns(Context context) {
        String stored = prefs(context).getString("sharedPrefSelectedDNS", null);
        if (stored == null) {
            return null;
        }
        try {
            // Expects {"DNSAPIModel":{"dnsName":…,"primary":…,"secondary":…}}; a missing key or
            // malformed text throws, and the method then returns null as if nothing were stored.
            JSONObject dns = new JSONObject(stored).getJSONObject("DNSAPIModel");
            return new DNSAPIModel(dns.getString("dnsName"), dns.getString("primary"), dns.getString("secondary"));
        } catch (Exception e) {
            return null;
        }
    }

    public static void setServerType(Context context, String serverType) {
        putString(context, "sharedPrefServerType", serverType);
    }

    public static void setServerChanged(Context context, boolean changed) {
        putBoolean(context, "sharedPrefServerChanged", changed);
    }

    public static ArrayList<DNSAPIModel> getSharedPrefAddedDNSList(Context context) {
        return readDnsList(context, "sharedPrefAddedDNSList");
    }

    public static void addDNS(Context context, DNSAPIModel model) {
        // Reads the list, appends and writes the whole list back; there is no duplicate check, so
        // adding the same server twice stores two entries.
        ArrayList<DNSAPIModel> list = getSharedPrefAddedDNSList(context);
        list.add(model);
        putString(context, "sharedPrefAddedDNSList", GSON.toJson(list));
    }

    public static void removeServer(Context context, DNSAPIModel model) {
        ArrayList<DNSAPIModel> list = getSharedPrefAddedDNSList(context);
        for (int i = 0; i < list.size(); i++) {
            // Matching is by name only; just the first match is removed, and later entries with
            // the same name stay.
            if (list.get(i).getDNSName().equals(model.getDNSName())) {
                list.remove(i);
                break;
            }
        }
        // The list is written back even when no name matched, leaving the same contents.
        putString(context, "sharedPrefAddedDNSList", GSON.toJson(list));
    }

    public static void setDisconnectFromAdapter(Context context, boolean disconnected) {
        putBoolean(context, "DisconnectFromAdapter", disconnected);
    }

    public static void setOverlayEnabled(Context context, boolean enabled) {
        // The flag is stored under the "sharedPrefAutoBoot" key, so anything reading that key sees
        // this value.
        putBoolean(context, "sharedPrefAutoBoot", enabled);
    }

    public static NetworkInfo getMobileInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no mobile network type.
        return manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    }
}
