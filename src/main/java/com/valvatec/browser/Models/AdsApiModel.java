/*
 * Carries remote app configuration: an ad app id, six lists of ad slot entries by ad format, app
 * identity and privacy URL, three external API addresses, a suspension flag and version-update
 * settings. Gson fills it using the JSON keys in the @SerializedName annotations, and Parcelable
 * lets it travel between Android components. writeToParcel and the Parcel constructor walk all
 * twenty fields in one fixed order: strings, typed lists, and booleans written as bytes. Any field
 * that is added or moved must change in both places at the same position.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdsApiModel
        implements Parcelable
{

    /**
     * Defaults are empty strings, empty mutable lists and false flags, so code reading a partly
     * filled instance need not check these fields for null. Gson uses this constructor and then
     * overwrites only the keys present in the JSON, although an explicit JSON null on a string or
     * list key still stores null.
     */
    public AdsApiModel()
    {
        adAppId = "";
        adAppOpen = new ArrayList<>();
        adBanner = new ArrayList<>();
        adInterstitial = new ArrayList<>();
        adNative = new ArrayList<>();
        adReward = new ArrayList<>();
        adVast = new ArrayList<>();
        appName = "";
        appPKG = "";
        appPrivacyUrl = "";
        externalPrimaryApi = "";
        externalSecondaryApi = "";
        externalThirdApi = "";
        isAppSuspended = false;
        versionCheck = false;
        versionCode = "";
        versionDownloadUrl = "";
        versionForceUpdate = false;
        versionName = "";
        versionUpdateMsg = "";
    }

    /**
     * Stores each list by reference without copying. Later changes to the caller's list show
     * through the getters and through writeToParcel.
     */
    public AdsApiModel(String adAppId, List<AdsItemApiModel> adAppOpen, List<AdsItemApiModel> adBanner, List<AdsItemApiModel> adInterstitial, List<AdsItemApiModel> adNative, List<AdsItemApiModel> adReward, List<AdsItemApiModel> adVast, String appName, String appPKG, String appPrivacyUrl, String externalPrimaryApi, String externalSecondaryApi, String externalThirdApi, boolean isAppSuspended, boolean versionCheck, String versionCode, String versionDownloadUrl, boolean versionForceUpdate, String versionName, String versionUpdateMsg) {
        this.adAppId = adAppId;
        this.adAppOpen = adAppOpen;
        this.adBanner = adBanner;
        this.adInterstitial = adInterstitial;
        this.adNative = adNative;
        this.adReward = adReward;
        this.adVast = adVast;
        this.appName = appName;
        this.appPKG = appPKG;
        this.appPrivacyUrl = appPrivacyUrl;
        this.externalPrimaryApi = externalPrimaryApi;
        this.externalSecondaryApi = externalSecondaryApi;
        this.externalThirdApi = externalThirdApi;
        this.isAppSuspended = isAppSuspended;
        this.versionCheck = versionCheck;
        this.versionCode = versionCode;
        this.versionDownloadUrl = versionDownloadUrl;
        this.versionForceUpdate = versionForceUpdate;
        this.versionName = versionName;
        this.versionUpdateMsg = versionUpdateMsg;
    }

    public AdsApiModel(Parcel in) {
        adAppId = in.readString();
        // createTypedArrayList rebuilds each AdsItemApiModel through that class's CREATOR. A list
        // written as null by writeTypedList comes back as null, not as an empty list.
        adAppOpen = in.createTypedArrayList(AdsItemApiModel.CREATOR);
        adBanner = in.createTypedArrayList(AdsItemApiModel.CREATOR);
        adInterstitial = in.createTypedArrayList(AdsItemApiModel.CREATOR);
        adNative = in.createTypedArrayList(AdsItemApiModel.CREATOR);
        adReward = in.createTypedArrayList(AdsItemApiModel.CREATOR);
        adVast = in.createTypedArrayList(AdsItemApiModel.CREATOR);
        appName = in.readString();
        appPKG = in.readString();
        appPrivacyUrl = in.readString();
        externalPrimaryApi = in.readString();
        externalSecondaryApi = in.readString();
        externalThirdApi = in.readString();
        // Each boolean travels as a single byte, and any non-zero byte reads as true. This matches
        // the 1 or 0 written in writeToParcel.
        isAppSuspended = in.readByte() != 0;
        versionCheck = in.readByte() != 0;
        versionCode = in.readString();
        versionDownloadUrl = in.readString();
        versionForceUpdate = in.readByte() != 0;
        versionName = in.readString();
        versionUpdateMsg = in.readString();
    }

    /**
     * Android calls createFromParcel when unpacking a Bundle or Intent extra holding this type,
     * and newArray when it needs an array of it.
     */
    public static final Creator<AdsApiModel> CREATOR = new Creator<AdsApiModel>() {
        @Override
        public AdsApiModel createFromParcel(Parcel in) {
            return new AdsApiModel(in);
        }

        @Override
        public AdsApiModel[] newArray(int size) {
            return new AdsApiModel[size];
        }
    };

    public String getAdAppId()
    {
        return adAppId;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this model and what it later
     * parcels.
     */
    public List<AdsItemApiModel> getAdAppOpen()
    {
        return adAppOpen;
    }

    public List<AdsItemApiModel> getAdBanner()
    {
        return adBanner;
    }

    public List<AdsItemApiModel> getAdInterstitial()
    {
        return adInterstitial;
    }

    public List<AdsItemApiModel> getAdNative()
    {
        return adNative;
    }

    public List<AdsItemApiModel> getAdReward()
    {
        return adReward;
    }

    public List<AdsItemApiModel> getAdVast()
    {
        return adVast;
    }

    public String getAppName()
    {
        return appName;
    }

    public String getAppPKG()
    {
        return appPKG;
    }

    public String getAppPrivacyUrl()
    {
        return appPrivacyUrl;
    }

    public String getExternalPrimaryApi()
    {
        return externalPrimaryApi;
    }

    public String getExternalSecondaryApi()
    {
        return externalSecondaryApi;
    }

    public String getExternalThirdApi()
    {
        return externalThirdApi;
    }

    public String getVersionCode()
    {
        return versionCode;
    }

    public String getVersionDownloadUrl()
    {
        return versionDownloadUrl;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public String getVersionUpdateMsg()
    {
        return versionUpdateMsg;
    }

    /**
     * The getter and the field share the name isAppSuspended. setAppSuspended changes the field,
     * and Gson reads it from the key "isAppSuspended".
     */
    public boolean isAppSuspended()
    {
        return isAppSuspended;
    }

    public boolean isVersionCheck()
    {
        return versionCheck;
    }

    public boolean isVersionForceUpdate()
    {
        return versionForceUpdate;
    }

    public void setAdAppId(String adAppId)
    {
        this.adAppId = adAppId;
    }

    public void setAdAppOpen(List<AdsItemApiModel> adAppOpen)
    {
        this.adAppOpen = adAppOpen;
    }

    public void setAdBanner(List<AdsItemApiModel> adBanner)
    {
        this.adBanner = adBanner;
    }

    public void setAdInterstitial(List<AdsItemApiModel> adInterstitial)
    {
        this.adInterstitial = adInterstitial;
    }

    public void setAdNative(List<AdsItemApiModel> adNative)
    {
        this.adNative = adNative;
    }

    public void setAdReward(List<AdsItemApiModel> adReward)
    {
        this.adReward = adReward;
    }

    public void setAdVast(List<AdsItemApiModel> adVast)
    {
        this.adVast = adVast;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public void setAppPKG(String appPKG)
    {
        this.appPKG = appPKG;
    }

    public void setAppPrivacyUrl(String appPrivacyUrl)
    {
        this.appPrivacyUrl = appPrivacyUrl;
    }

    public void setAppSuspended(boolean isAppSuspended)
    {
        this.isAppSuspended = isAppSuspended;
    }

    public void setExternalPrimaryApi(String externalPrimaryApi)
    {
        this.externalPrimaryApi = externalPrimaryApi;
    }

    public void setExternalSecondaryApi(String externalSecondaryApi)
    {
        this.externalSecondaryApi = externalSecondaryApi;
    }

    public void setExternalThirdApi(String externalThirdApi)
    {
        this.externalThirdApi = externalThirdApi;
    }

    public void setVersionCheck(boolean versionCheck)
    {
        this.versionCheck = versionCheck;
    }

    public void setVersionCode(String versionCode)
    {
        this.versionCode = versionCode;
    }

    public void setVersionDownloadUrl(String versionDownloadUrl)
    {
        this.versionDownloadUrl = versionDownloadUrl;
    }

    public void setVersionForceUpdate(boolean versionForceUpdate)
    {
        this.versionForceUpdate = versionForceUpdate;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    public void setVersionUpdateMsg(String versionUpdateMsg)
    {
        this.versionUpdateMsg = versionUpdateMsg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. First comes adAppId, then the six ad lists from adAppOpen
        // to adVast, then the six strings from appName to externalThirdApi. After those come
        // isAppSuspended, versionCheck, versionCode, versionDownloadUrl, versionForceUpdate,
        // versionName and versionUpdateMsg.
        dest.writeString(adAppId);
        // writeTypedList writes the list size and then each item's own writeToParcel output.
        // AdsItemApiModel's byte layout is therefore nested inside this one, and changing it
        // changes this format too.
        dest.writeTypedList(adAppOpen);
        dest.writeTypedList(adBanner);
        dest.writeTypedList(adInterstitial);
        dest.writeTypedList(adNative);
        dest.writeTypedList(adReward);
        dest.writeTypedList(adVast);
        dest.writeString(appName);
        dest.writeString(appPKG);
        dest.writeString(appPrivacyUrl);
        dest.writeString(externalPrimaryApi);
        dest.writeString(externalSecondaryApi);
        dest.writeString(externalThirdApi);
        // Example: isAppSuspended true writes byte 1, and the reader's readByte() != 0 turns it
        // back into true. False writes 0 and reads back as false.
        dest.writeByte((byte) (isAppSuspended ? 1 : 0));
        dest.writeByte((byte) (versionCheck ? 1 : 0));
        dest.writeString(versionCode);
        dest.writeString(versionDownloadUrl);
        dest.writeByte((byte) (versionForceUpdate ? 1 : 0));
        dest.writeString(versionName);
        dest.writeString(versionUpdateMsg);
    }

    /**
     * The fields are public, so they can be changed directly as well as through the setters. Gson
     * maps each one to the JSON key named in its annotation.
     */
    @SerializedName("adAppId")
    public String adAppId;
    @SerializedName("adAppOpen")
    public List<AdsItemApiModel> adAppOpen;
    @SerializedName("adBanner")
    public List<AdsItemApiModel> adBanner;
    @SerializedName("adInterstitial")
    public List<AdsItemApiModel> adInterstitial;
    @SerializedName("adNative")
    public List<AdsItemApiModel> adNative;
    @SerializedName("adReward")
    public List<AdsItemApiModel> adReward;
    @SerializedName("adVast")
    public List<AdsItemApiModel> adVast;
    @SerializedName("appName")
    public String appName;
    @SerializedName("appPKG")
    public String appPKG;
    @SerializedName("appPrivacyUrl")
    public String appPrivacyUrl;
    @SerializedName("externalPrimaryApi")
    public String externalPrimaryApi;
    @SerializedName("externalSecondaryApi")
    public String externalSecondaryApi;
    @SerializedName("externalThirdApi")
    public String externalThirdApi;
    @SerializedName("isAppSuspended")
    public boolean isAppSuspended;
    @SerializedName("versionCheck")
    public boolean versionCheck;
    /**
     * versionCode is held as text, not as a number, exactly as it is stored from the JSON.
     */
    @SerializedName("versionCode")
    public String versionCode;
    @SerializedName("versionDownloadUrl")
    public String versionDownloadUrl;
    @SerializedName("versionForceUpdate")
    public boolean versionForceUpdate;
    @SerializedName("versionName")
    public String versionName;
    @SerializedName("versionUpdateMsg")
    public String versionUpdateMsg;
}
