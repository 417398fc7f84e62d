/*
 * Holds a DNS entry's title, server IP string and trial integer, filled from the JSON keys named
 * in the @SerializedName annotations, and moves it between Android components as a Parcel.
 * writeToParcel writes title, server_ip and trial in that order. The Parcel constructor reads them
 * back in the same order, and CREATOR calls that constructor to rebuild instances.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivateDNSApiModel implements Parcelable {
    @SerializedName("title")
    public String title;

    @SerializedName("server_ip")
    public String server_ip;

    @SerializedName("trial")
    public int trial;

     /**
      * Defaults to empty strings and zero, so a Gson-built object keeps these values for any key
      * missing from the JSON, and the getters never return null before a setter runs.
      */
     public PrivateDNSApiModel(){

        this.title = "";
        this.server_ip = "";
        this.trial = 0;

    }

    public String getServer_ip() {
        return server_ip;
    }

    public String getTitle() {
        return title;
    }

    public int getTrial() {
        return trial;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrial(int trial) {
        this.trial = trial;
    }

    public PrivateDNSApiModel(String title, String server_ip,int trial) {
        this.title = title;
        this.server_ip = server_ip;
        this.trial = trial;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, including the int: title "A", server_ip "x" and
        // trial 1 give {'PrivateDNSApiModel'{'title':'A', 'server_ip':'x', 'trial':'1'}}.
        return "{'PrivateDNSApiModel'{" +
                "'title':'" + title + '\'' +
                ", 'server_ip':'" + server_ip + '\'' +
                ", 'trial':'" + trial + '\'' +
                "}}";
    }

    public static final Creator<PrivateDNSApiModel> CREATOR = new Creator<PrivateDNSApiModel>() {
        @Override
        public PrivateDNSApiModel createFromParcel(Parcel in) {
            return new PrivateDNSApiModel(in);
        }

        @Override
        public PrivateDNSApiModel[] newArray(int size) {
            return new PrivateDNSApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and must match the reads in the Parcel constructor
        // exactly.
        dest.writeString(title);
        dest.writeString(server_ip);
        dest.writeInt(trial);
    }


    /**
     * Reads must follow the write order, since a Parcel has no field names and mismatched reads
     * would put values in the wrong fields.
     */
    public PrivateDNSApiModel(Parcel in) {
        title = in.readString();
        server_ip = in.readString();
        trial = in.readInt();
    }
}
