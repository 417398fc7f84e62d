/*
 * Stores a named DNS server pair: a name plus primary and secondary address strings. Gson reads
 * the addresses from the capitalised keys "Primary" and "Secondary", and the model is parcelled as
 * three strings in the order dnsName, primary, secondary.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DNSAPIModel
    implements Parcelable
{

    /**
     * All three values start empty, so a model that Gson builds without these keys has no null
     * fields.
     */
    public DNSAPIModel()
    {
        dnsName = "";
        primary = "";
        secondary = "";
    }

    public DNSAPIModel(String dnsName, String primary, String secondary)
    {
        this.dnsName = dnsName;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DNSAPIModel(Parcel in) {
        dnsName = in.readString();
        primary = in.readString();
        secondary = in.readString();
    }

    public static final Creator<DNSAPIModel> CREATOR = new Creator<DNSAPIModel>() {
        @Override
        public DNSAPIModel createFromParcel(Parcel in) {
            return new DNSAPIModel(in);
        }

        @Override
        public DNSAPIModel[] newArray(int size) {
            return new DNSAPIModel[size];
        }
    };

    /**
     * The getter and setter spell DNSName in capitals, while the field itself is named dnsName.
     */
    public String getDNSName()
    {
        return dnsName;
    }

    public String getPrimary()
    {
        return primary;
    }

    public String getSecondary()
    {
        return secondary;
    }

    public void setDNSName(String dnsName)
    {
        this.dnsName = dnsName;
    }

    public void setPrimary(String primary)
    {
        this.primary = primary;
    }

    public void setSecondary(String secondary)
    {
        this.secondary = secondary;
    }

    public String toString()
    {
        // Produces log-friendly text in single quotes, which is not valid JSON.
        return (new StringBuilder()).append("{'DNSAPIModel':{'dnsName':'").append(dnsName).append('\'').append(", 'primary':'").append(primary).append('\'').append(", 'secondary':'").append(secondary).append('\'').append('}').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dnsName);
        dest.writeString(primary);
        dest.writeString(secondary);
    }

    private String dnsName;
    @SerializedName("Primary")
    private String primary;
    @SerializedName("Secondary")
    private String secondary;
}
