/*
 * Holds app-version data from a version-check response: a check value, code, name, download URL,
 * force-update value and update message. All of them map to the JSON keys in the annotations, and
 * all are Strings. The object crosses Android components as a Parcel. writeToParcel writes the six
 * strings in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Adding a field therefore means touching both methods in the same
 * position.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VersionApiModel implements Parcelable {
    /**
     * Every field is a String, including the code and the force-update value, so a caller that
     * compares codes numerically or treats the flag as a boolean has to parse it first.
     */
    @SerializedName("version_check")
    public String version_check;
    @SerializedName("version_code")
    public String version_code;

    @SerializedName("version_name")
    public String version_name;

    @SerializedName("version_download_url")
    public String version_download_url;

    @SerializedName("version_force_update")
    public String version_force_update;

    @SerializedName("version_update_msg")
    public String version_update_msg;

     /**
      * Empty-string defaults keep the getters from returning null for keys absent in the JSON or
      * fields that were never set.
      */
     public VersionApiModel() {
        this.version_check = "";
        this.version_code = "";
        this.version_name = "";
        this.version_download_url = "";
        this.version_force_update = "";
        this.version_update_msg = "";
    }

    public String getVersion_check() {
        return version_check;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_download_url() {
        return version_download_url;
    }

    public String getVersion_force_update() {
        return version_force_update;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_update_msg() {
        return version_update_msg;
    }

    public void setVersion_check(String version_check) {
        this.version_check = version_check;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_download_url(String version_download_url) {
        this.version_download_url = version_download_url;
    }

    public void setVersion_force_update(String version_force_update) {
        this.version_force_update = version_force_update;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_update_msg(String version_update_msg) {
        this.version_update_msg = version_update_msg;
    }

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles and
     * silently stores values in the wrong fields.
     */
    public VersionApiModel(String version_check, String version_code, String version_name, String version_download_url,
                           String version_force_update, String version_update_msg) {
        this.version_check = version_check;
        this.version_code = version_code;
        this.version_name = version_name;
        this.version_download_url = version_download_url;
        this.version_force_update = version_force_update;
        this.version_update_msg = version_update_msg;
    }

    public static final Creator<VersionApiModel> CREATOR = new Creator<VersionApiModel>() {
        @Override
        public VersionApiModel createFromParcel(Parcel in) {
            return new VersionApiModel(in);
        }

        @Override
        public VersionApiModel[] newArray(int size) {
            return new VersionApiModel[size];
        }
    };

    @Override
    public String toString() {
        // Each value is printed inside single quotes with no escaping, so a value that itself
        // contains a quote makes the text ambiguous.
        return "{" +
                " 'VersionApiModel'{" +
                "'version_check':'" + version_check + '\'' +
                ", 'version_code':'" + version_code + '\'' +
                ", 'version_name':'" + version_name + '\'' +
                ", 'version_download_url':'" + version_download_url + '\'' +
                ", 'version_force_update':'" + version_force_update + '\'' +
                ", 'version_update_msg':'" + version_update_msg + '\'' +
                "}}";
    }

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors or other special Parcel contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These six writes define the Parcel layout and must stay in the same order as the reads
        // in the Parcel constructor.
        dest.writeString(version_check);
        dest.writeString(version_code);
        dest.writeString(version_name);
        dest.writeString(version_download_url);
        dest.writeString(version_force_update);
        dest.writeString(version_update_msg);
    }


    /**
     * Reads follow the write order exactly; if one is skipped or reordered, every later field gets
     * its neighbour's value.
     */
    public VersionApiModel(Parcel in) {
        version_check = in.readString();
        version_code = in.readString();
        version_name = in.readString();
        version_download_url = in.readString();
        version_force_update = in.readString();
        version_update_msg = in.readString();
    }
}
