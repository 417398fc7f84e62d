/*
 * Holds six text fields about the app and its contact handles. Gson fills them from the JSON keys
 * of the same names, and Parcelable carries them between Android components. The Parcel
 * constructor reads the strings in exactly the order writeToParcel writes them, so the two must
 * change together. CREATOR hands each incoming Parcel to that constructor.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AboutApiModel
    implements Parcelable
{

    /**
     * Every field starts as an empty string rather than null. Gson uses this no-arg constructor,
     * so keys missing from the JSON stay empty, but an explicit JSON null still sets the field to
     * null.
     */
    public AboutApiModel()
    {
        description = "";
        developed = "";
        name = "";
        skype = "";
        telegram = "";
        whatsapp = "";
    }

    public AboutApiModel(String description, String developed, String name, String skype, String telegram, String whatsapp)
    {
        this.description = description;
        this.developed = developed;
        this.name = name;
        this.skype = skype;
        this.telegram = telegram;
        this.whatsapp = whatsapp;
    }

    /**
     * Reads description, developed, name, skype, telegram and whatsapp in that order. A field
     * written as null comes back as null.
     */
    public AboutApiModel(Parcel in) {
        description = in.readString();
        developed = in.readString();
        name = in.readString();
        skype = in.readString();
        telegram = in.readString();
        whatsapp = in.readString();
    }

    public static final Creator<AboutApiModel> CREATOR = new Creator<AboutApiModel>() {
        @Override
        public AboutApiModel createFromParcel(Parcel in) {
            return new AboutApiModel(in);
        }

        @Override
        public AboutApiModel[] newArray(int size) {
            return new AboutApiModel[size];
        }
    };

    public String getDescription()
    {
        return description;
    }

    public String getDeveloped()
    {
        return developed;
    }

    public String getName()
    {
        return name;
    }

    public String getSkype()
    {
        return skype;
    }

    public String getTelegram()
    {
        return telegram;
    }

    public String getWhatsapp()
    {
        return whatsapp;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setDeveloped(String developed)
    {
        this.developed = developed;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSkype(String skype)
    {
        this.skype = skype;
    }

    public void setTelegram(String telegram)
    {
        this.telegram = telegram;
    }

    public void setWhatsapp(String whatsapp)
    {
        this.whatsapp = whatsapp;
    }

    /**
     * Builds a single-quoted, JSON-like string for logging. It is not valid JSON, and null fields
     * print as the text null.
     */
    public String toString()
    {
        return (new StringBuilder()).append("{'AboutApiModel':{'description':'").append(description).append('\'').append(", 'developed':'").append(developed).append('\'').append(", 'name':'").append(name).append('\'').append(", 'skype':'").append(skype).append('\'').append(", 'telegram':'").append(telegram).append('\'').append(", 'whatsapp':'").append(whatsapp).append('\'').append('}').append('}').toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format that the Parcel constructor reads back field by
        // field.
        dest.writeString(description);
        dest.writeString(developed);
        dest.writeString(name);
        dest.writeString(skype);
        dest.writeString(telegram);
        dest.writeString(whatsapp);
    }

    @SerializedName("description")
    public String description;
    @SerializedName("developed")
    public String developed;
    @SerializedName("name")
    public String name;
    @SerializedName("skype")
    public String skype;
    @SerializedName("telegram")
    public String telegram;
    @SerializedName("whatsapp")
    public String whatsapp;
}
