/*
 * Represents one ad slot entry: a nullable Boolean status and an ad id. Gson reads them from the
 * keys "status" and "adId", and the entry is parcelled as a three-state byte followed by the id
 * string.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdsItemApiModel
    implements Parcelable
{

   public AdsItemApiModel()
    {
        // Uses Boolean.FALSE so that a fresh entry has a non-null status.
        status = Boolean.FALSE;
        adId = "";
    }

    public AdsItemApiModel(Boolean status, String adId)
    {
        this.status = status;
        this.adId = adId;
    }

    public AdsItemApiModel(Parcel in) {
        byte tmpStatus = in.readByte();
        // Decodes the byte that writeToParcel wrote: 0 gives null, 1 gives true, and any other
        // value (2 as written) gives false.
        status = tmpStatus == 0 ? null : tmpStatus == 1;
        adId = in.readString();
    }

    public static final Creator<AdsItemApiModel> CREATOR = new Creator<AdsItemApiModel>() {
        @Override
        public AdsItemApiModel createFromParcel(Parcel in) {
            return new AdsItemApiModel(in);
        }

        @Override
        public AdsItemApiModel[] newArray(int size) {
            return new AdsItemApiModel[size];
        }
    };

    public String getAdId()
    {
        return adId;
    }

    public Boolean getStatus()
    {
        return status;
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }

    public void setStatus(Boolean status)
    {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (status == null ? 0 : status ? 1 : 2));
        dest.writeString(adId);
    }

    /**
     * The status is a boxed Boolean, so a JSON null stays null instead of collapsing to false.
     */
    @SerializedName("status")
    public Boolean status;
    @SerializedName("adId")
    public String adId;
}
