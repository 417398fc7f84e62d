/*
 * Holds app links and purchase settings. These are a public DNS URL, a help text, a coupon code
 * flag with redeem and check endpoints, and subscription and one-time cost flags, each paired with
 * a conditions string. Gson fills the model from snake_case keys, and Parcelable carries it
 * between components. Strings are parcelled directly and the three nullable Booleans as single
 * bytes, all in one fixed order that the Parcel constructor must read back the same way.
 */
package com.valvatec.browser.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppUrlAPIModel
    implements Parcelable
{

    /**
     * All three flags default to Boolean.FALSE and every string to empty. A fresh instance has no
     * null fields until a setter, the full constructor or an explicit JSON null puts one there.
     */
    public AppUrlAPIModel()
    {
        public_dns_url = "";
        help = "";
        coupen_code = Boolean.FALSE;
        coupen_redeem_api = "";
        coupen_check_api = "";
        subscription = Boolean.FALSE;
        subscription_conditions = "";
        onetime_cost = Boolean.FALSE;
        onetime_cost_conditions = "";
    }

    public AppUrlAPIModel(String public_dns_url, String help, Boolean coupen_code, String coupen_redeem_api, String coupen_check_api, Boolean subscription, String subscription_conditions, Boolean onetime_cost, String onetime_cost_conditions)
    {
        this.public_dns_url = public_dns_url;
        this.help = help;
        this.coupen_code = coupen_code;
        this.coupen_redeem_api = coupen_redeem_api;
        this.coupen_check_api = coupen_check_api;
        this.subscription = subscription;
        this.subscription_conditions = subscription_conditions;
        this.onetime_cost = onetime_cost;
        this.onetime_cost_conditions = onetime_cost_conditions;
    }

    /**
     * Reads in the order public_dns_url, help, coupen_code, coupen_redeem_api, coupen_check_api,
     * subscription, subscription_conditions, onetime_cost, onetime_cost_conditions. Each Boolean
     * byte is read at the same position it held on write.
     */
    public AppUrlAPIModel(Parcel in) {
        public_dns_url = in.readString();
        help = in.readString();
        byte tmpCoupenCode = in.readByte();
        // Uses the same three-state decode as the writer: byte 0 yields null, 1 yields true and 2
        // yields false. A null flag therefore survives the round trip instead of turning into
        // false.
        coupen_code = tmpCoupenCode == 0 ? null : tmpCoupenCode == 1;
        coupen_redeem_api = in.readString();
        coupen_check_api = in.readString();
        byte tmpSubscription = in.readByte();
        subscription = tmpSubscription == 0 ? null : tmpSubscription == 1;
        subscription_conditions = in.readString();
        byte tmpOnetimeCost = in.readByte();
        onetime_cost = tmpOnetimeCost == 0 ? null : tmpOnetimeCost == 1;
        onetime_cost_conditions = in.readString();
    }

    public static final Creator<AppUrlAPIModel> CREATOR = new Creator<AppUrlAPIModel>() {
        @Override
        public AppUrlAPIModel createFromParcel(Parcel in) {
            return new AppUrlAPIModel(in);
        }

        @Override
        public AppUrlAPIModel[] newArray(int size) {
            return new AppUrlAPIModel[size];
        }
    };

    /**
     * The getter and setter names keep the underscores of the field names, for example
     * getCoupen_check_api for coupen_check_api.
     */
    public String getCoupen_check_api()
    {
        return coupen_check_api;
    }

    /**
     * May return null, and unboxing a null result straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getCoupen_code()
    {
        return coupen_code;
    }

    public String getCoupen_redeem_api()
    {
        return coupen_redeem_api;
    }

    public String getHelp()
    {
        return help;
    }

    public Boolean getOnetime_cost()
    {
        return onetime_cost;
    }

    public String getOnetime_cost_conditions()
    {
        return onetime_cost_conditions;
    }

    public String getPublic_dns_url()
    {
        return public_dns_url;
    }

    public Boolean getSubscription()
    {
        return subscription;
    }

    public String getSubscription_conditions()
    {
        return subscription_conditions;
    }

    public void setCoupen_check_api(String coupen_check_api)
    {
        this.coupen_check_api = coupen_check_api;
    }

    public void setCoupen_code(Boolean coupen_code)
    {
        this.coupen_code = coupen_code;
    }

    public void setCoupen_redeem_api(String coupen_redeem_api)
    {
        this.coupen_redeem_api = coupen_redeem_api;
    }

    public void setHelp(String help)
    {
        this.help = help;
    }

    public void setOnetime_cost(Boolean onetime_cost)
    {
        this.onetime_cost = onetime_cost;
    }

    public void setOnetime_cost_conditions(String onetime_cost_conditions)
    {
        this.onetime_cost_conditions = onetime_cost_conditions;
    }

    public void setPublic_dns_url(String public_dns_url)
    {
        this.public_dns_url = public_dns_url;
    }

    public void setSubscription(Boolean subscription)
    {
        this.subscription = subscription;
    }

    public void setSubscription_conditions(String subscription_conditions)
    {
        this.subscription_conditions = subscription_conditions;
    }

    public String toString()
    {
        // Builds single-quoted, JSON-like text for logs. The Boolean flags are appended without
        // quotes, as true, false or null.
        return (new StringBuilder()).append("{'AppUrlAPIModel'{'public_dns_url':'").append(public_dns_url).append('\'').append(", 'help':'").append(help).append('\'').append(", 'coupen_code:").append(coupen_code).append(", 'coupen_redeem_api':'").append(coupen_redeem_api).append('\'').append(", 'coupen_check_api':'").append(coupen_check_api).append('\'').append(", 'subscription':").append(subscription).append(", 'subscription_conditions':'").append(subscription_conditions).append('\'').append(", 'onetime_cost':").append(onetime_cost).append(", 'onetime_cost_conditions':'").append(onetime_cost_conditions).append('\'').append('}').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(public_dns_url);
        dest.writeString(help);
        // Nullable Booleans are written as 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (coupen_code == null ? 0 : coupen_code ? 1 : 2));
        dest.writeString(coupen_redeem_api);
        dest.writeString(coupen_check_api);
        // Example: subscription null writes 0, Boolean.TRUE writes 1 and Boolean.FALSE writes 2.
        // The Parcel constructor maps each byte back to the same value.
        dest.writeByte((byte) (subscription == null ? 0 : subscription ? 1 : 2));
        dest.writeString(subscription_conditions);
        dest.writeByte((byte) (onetime_cost == null ? 0 : onetime_cost ? 1 : 2));
        // The last string written must stay the last one read, or every field after a change would
        // shift.
        dest.writeString(onetime_cost_conditions);

    }

    @SerializedName("public_dns_url")
    public String public_dns_url;
    @SerializedName("help")
    public String help;
    /**
     * The boxed Boolean keeps a JSON null as null, distinct from false, which the three-state
     * parcel byte then preserves.
     */
    @SerializedName("coupen_code")
    public Boolean coupen_code;
    @SerializedName("coupen_redeem_api")
    public String coupen_redeem_api;
    @SerializedName("coupen_check_api")
    public String coupen_check_api;
    @SerializedName("subscription")
    public Boolean subscription;
    @SerializedName("subscription_conditions")
    public String subscription_conditions;
    @SerializedName("onetime_cost")
    public Boolean onetime_cost;
    @SerializedName("onetime_cost_conditions")
    public String onetime_cost_conditions;
}
