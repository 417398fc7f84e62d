/*
 * Pairs an IP string with a country string, mapped from the JSON keys "ip" and "country", and
 * carries them as a Parcel. Fields are written ip first, then country, and the Parcel constructor
 * reads them back in that order for CREATOR.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemoteAddressModel implements Parcelable {


    @SerializedName("ip")
    public String ip;
    @SerializedName("country")
    public String country;

     /**
      * Unlike the other models, this leaves both fields null, so a missing JSON key or an unset
      * field yields null from its getter.
      */
     public RemoteAddressModel() {
    }


    public String getCountry() {
        return country;
    }

    public String getIp() {
        return ip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public RemoteAddressModel(String ip, String country) {
        this.ip = ip;
        this.country = country;
    }

    public static final Creator<RemoteAddressModel> CREATOR = new Creator<RemoteAddressModel>() {
        @Override
        public RemoteAddressModel createFromParcel(Parcel in) {
            return new RemoteAddressModel(in);
        }

        @Override
        public RemoteAddressModel[] newArray(int size) {
            return new RemoteAddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order ip then country must stay in step with the reads in the Parcel constructor.
        dest.writeString(ip);
        dest.writeString(country);
    }


    public RemoteAddressModel(Parcel in) {
        ip = in.readString();
        country = in.readString();
    }
}
