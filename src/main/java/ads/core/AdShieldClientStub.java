/*
 * Takes incoming binder transactions, picks the action by transaction code, and writes the reply.
 * Each handled code reads its arguments from data in the order the caller wrote them, then calls
 * ParcelUtil.readHeader, then acts on the AdShieldClientImpl behind this, then writes
 * writeNoException followed by any result. Codes 2 and 5 store the URL rule in settings (host,
 * path, hostSuffixes), and codes 3 and 4 match URIs against it. Code 11 replaces the advertising
 * ID info, and codes 13, 15, 17 and 20 go to the service field.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Every handled code casts this to AdShieldClientImpl, so a concrete subclass that is not an
 * AdShieldClientImpl throws ClassCastException on those codes.
 */
public abstract class AdShieldClientStub extends BinderStub implements AdShieldClient {
    public AdShieldClientStub() {
        super("com.google.android.gms.ads.adshield.internal.IAdShieldClient");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            // Code 1 reads no arguments and replies with an empty string.
            case 1:
                reply.writeNoException();
                reply.writeString("");
                return true;
            // Code 2 overwrites the exact host and path that code 3 compares against.
            case 2: {
                String host = data.readString();
                String path = data.readString();
                ParcelUtil.readHeader(data);
                UrlRule urlRule = ((AdShieldClientImpl) this).settings;
                urlRule.host = host;
                urlRule.path = path;
                reply.writeNoException();
                return true;
            }
            case 3: {
                IObjectWrapper uriWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                Uri uri = (Uri) ObjectWrapper.unwrap(uriWrapper);
                UrlRule urlRule = adShieldClientImpl.settings;
                // Dereferences uri, so a null unwrapped value throws here, outside the try below,
                // instead of becoming a 0 reply.
                uri.getClass();
                int matches = 0;
                // A URI with no host or path returns null from getHost or getPath, and the
                // NullPointerException from calling equals on it is caught, leaving 0. For
                // example, with rule host "a.com" and path "/x", the URI for a.com/x replies 1 and
                // the one for a.com/y replies 0.
                try {
                    if (uri.getHost().equals(urlRule.host) && uri.getPath().equals(urlRule.path)) {
                        matches = 1;
                    }
                } catch (NullPointerException unused) {
                }
                reply.writeNoException();
                reply.writeInt(matches);
                return true;
            }
            case 4: {
                IObjectWrapper uriWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                Uri uri = (Uri) ObjectWrapper.unwrap(uriWrapper);
                UrlRule urlRule = adShieldClientImpl.settings;
                // Same null check on uri as code 3: a null value throws here instead of becoming a
                // 0 reply.
                uri.getClass();
                int matches = 0;
                // Plain string suffix test: with suffix "example.com", both "ads.example.com" and
                // "badexample.com" reply 1. A null hostSuffixes or a URI without a host raises a
                // NullPointerException that is caught, leaving 0.
                try {
                    String host = uri.getHost();
                    for (String suffix : urlRule.hostSuffixes) {
                        if (host.endsWith(suffix)) {
                            matches = 1;
                            break;
                        }
                    }
                } catch (NullPointerException unused) {
                }
                reply.writeNoException();
                reply.writeInt(matches);
                return true;
            }
            case 5: {
                String suffixes = data.readString();
                ParcelUtil.readHeader(data);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                UrlRule urlRule = adShieldClientImpl.settings;
                urlRule.getClass();
                // Splits on commas with no trimming, so "a.com, b.com" stores " b.com" with its
                // leading space. An empty string gives one empty suffix, which every host ends
                // with. A null string throws here, because there is no catch.
                urlRule.hostSuffixes = suffixes.split(",");
                reply.writeNoException();
                return true;
            }
            case 6: {
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper secondWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                // Codes 6 and 10 make the same call and differ only in the final flag (true here,
                // false in code 10). ParcelUtil.writeResult writes the returned wrapper into the
                // reply.
                ObjectWrapper result = ((AdShieldClientImpl) this).getSignal(firstWrapper, secondWrapper, true);
                reply.writeNoException();
                ParcelUtil.writeResult(reply, result);
                return true;
            }
            case 7: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                // Code 7 passes null as the extra bytes, and code 12 passes the byte array read
                // from the parcel.
                String signalString = ((AdShieldClientImpl) this).getSignalString(contextWrapper, null);
                reply.writeNoException();
                reply.writeString(signalString);
                return true;
            }
            case 8: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String key = data.readString();
                ParcelUtil.readHeader(data);
                String signalWithKey = ((AdShieldClientImpl) this).getSignalWithKey(contextWrapper, key);
                reply.writeNoException();
                reply.writeString(signalWithKey);
                return true;
            }
            case 9: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                ((AdShieldClientImpl) this).notifyListeners(wrapper);
                reply.writeNoException();
                return true;
            }
            case 10: {
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper secondWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                ObjectWrapper signal = ((AdShieldClientImpl) this).getSignal(firstWrapper, secondWrapper, false);
                reply.writeNoException();
                ParcelUtil.writeResult(reply, signal);
                return true;
            }
            case 11: {
                String adId = data.readString();
                int version = ParcelUtil.VERSION;
                boolean limitAdTracking = false;
                // Any nonzero int means limit ad tracking is on.
                if (data.readInt() != 0) {
                    limitAdTracking = true;
                }
                ParcelUtil.readHeader(data);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                int updated = 0;
                // The info is replaced, and adIdChanged set, only when an infoHolder exists. The
                // reply is 1 if it was updated and 0 otherwise.
                if (adShieldClientImpl.infoHolder != null) {
                    AdvertisingIdClient.Info info = new AdvertisingIdClient.Info(adId, limitAdTracking);
                    adShieldClientImpl.infoHolder.info = info;
                    adShieldClientImpl.adIdChanged = true;
                    updated = 1;
                }
                reply.writeNoException();
                reply.writeInt(updated);
                return true;
            }
            case 12: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                byte[] extra = data.createByteArray();
                ParcelUtil.readHeader(data);
                String signalString = ((AdShieldClientImpl) this).getSignalString(contextWrapper, extra);
                reply.writeNoException();
                reply.writeString(signalString);
                return true;
            }
            case 13: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                AdInfoService adInfoService = ((AdShieldClientImpl) this).service;
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                adInfoService.getClass();
                // The main-thread check runs before getSignal, so a call from the UI thread throws
                // IllegalStateException and does no work.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("The caller must not be called from the UI thread.");
                }
                // Mode 1, with no key, view, activity or last argument.
                String signal = adInfoService.getSignal(context, null, 1, null, null, null);
                reply.writeNoException();
                reply.writeString(signal);
                return true;
            }
            case 14: {
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper secondWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper thirdWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                String signalFromKeys = ((AdShieldClientImpl) this).getSignalFromKeys(firstWrapper, secondWrapper, thirdWrapper);
                reply.writeNoException();
                reply.writeString(signalFromKeys);
                return true;
            }
            case 15: {
                IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                AdInfoService adViewService = ((AdShieldClientImpl) this).service;
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                adViewService.getClass();
                Flag flag = Flags.ENABLE_VIEW_TRACKING;
                // ENABLE_VIEW_TRACKING must have an entry in the flag map, because a missing entry
                // unboxes null and throws. When the flag is false, the view is ignored and the
                // reply is still written.
                if (((Boolean) FlagStore.settings.values.get(flag)).booleanValue()) {
                    // The ViewTracker is created on the first tracked view from the shared state's
                    // context and options, and is reused afterwards.
                    if (adViewService.viewSink == null) {
                        AdvertisingState advertisingState = AdInfoService.state;
                        adViewService.viewSink = new ViewTracker(advertisingState.context, advertisingState.options);
                    }
                    adViewService.viewSink.track(view);
                }
                reply.writeNoException();
                return true;
            }
            case 16:
            default:
                // Returning false reports the code as unhandled.
                return false;
            case 17: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper keyWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper activityWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.readHeader(data);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                AdInfoService adInfoService = adShieldClientImpl.service;
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                String key = (String) ObjectWrapper.unwrap(keyWrapper);
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                Activity activity = (Activity) ObjectWrapper.unwrap(activityWrapper);
                adInfoService.getClass();
                // Mode 3, with context, key, view and activity all taken from the caller's
                // wrappers.
                String signal = adInfoService.getSignal(context, key, 3, view, activity, null);
                reply.writeNoException();
                reply.writeString(signal);
                return true;
            }
            case 18: {
                reply.writeNoException();
                int version = ParcelUtil.VERSION;
                // Codes 18 and 19 read no arguments and reply 1.
                reply.writeInt(1);
                return true;
            }
            case 19: {
                reply.writeNoException();
                int version = ParcelUtil.VERSION;
                reply.writeInt(1);
                return true;
            }
            case 20: {
                int serviceType;
                // Replies 1 when the service is a LocalAdService. Any other service, or a null
                // one, replies -1.
                if (((AdShieldClientImpl) this).service instanceof LocalAdService) {
                    serviceType = 1;
                } else {
                    serviceType = -1;
                }
                reply.writeNoException();
                reply.writeInt(serviceType);
                return true;
            }
        }
    }
}
