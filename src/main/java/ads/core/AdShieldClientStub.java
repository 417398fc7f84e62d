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

public abstract class AdShieldClientStub extends NonceBinderStub implements AdShieldClient {
    public AdShieldClientStub() {
        super("com.google.android.gms.ads.adshield.internal.IAdShieldClient");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                parcel2.writeNoException();
                parcel2.writeString("");
                return true;
            case 2: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                ParcelUtil.readHeader(parcel);
                UrlRule urlRule = ((AdShieldClientImpl) this).settings;
                urlRule.host = readString;
                urlRule.path = readString2;
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                IObjectWrapper uriWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                Uri uri = (Uri) ObjectWrapper.unwrap(uriWrapper);
                UrlRule urlRule = adShieldClientImpl.settings;
                uri.getClass();
                int matches = 0;
                try {
                    if (uri.getHost().equals(urlRule.host) && uri.getPath().equals(urlRule.path)) {
                        matches = 1;
                    }
                } catch (NullPointerException unused) {
                }
                parcel2.writeNoException();
                parcel2.writeInt(matches);
                return true;
            }
            case 4: {
                IObjectWrapper uriWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                Uri uri = (Uri) ObjectWrapper.unwrap(uriWrapper);
                UrlRule urlRule = adShieldClientImpl.settings;
                uri.getClass();
                int matches = 0;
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
                parcel2.writeNoException();
                parcel2.writeInt(matches);
                return true;
            }
            case 5: {
                String readString = parcel.readString();
                ParcelUtil.readHeader(parcel);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                UrlRule urlRule = adShieldClientImpl.settings;
                urlRule.getClass();
                urlRule.hostSuffixes = readString.split(",");
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper secondWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                ObjectWrapper result = ((AdShieldClientImpl) this).getSignal(firstWrapper, secondWrapper, true);
                parcel2.writeNoException();
                ParcelUtil.writeResult(parcel2, result);
                return true;
            }
            case 7: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                String signalString = ((AdShieldClientImpl) this).getSignalString(contextWrapper, null);
                parcel2.writeNoException();
                parcel2.writeString(signalString);
                return true;
            }
            case 8: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                String readString = parcel.readString();
                ParcelUtil.readHeader(parcel);
                String signalWithKey = ((AdShieldClientImpl) this).getSignalWithKey(contextWrapper, readString);
                parcel2.writeNoException();
                parcel2.writeString(signalWithKey);
                return true;
            }
            case 9: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                ((AdShieldClientImpl) this).notifyListeners(wrapper);
                parcel2.writeNoException();
                return true;
            }
            case 10: {
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper secondWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                ObjectWrapper signal = ((AdShieldClientImpl) this).getSignal(firstWrapper, secondWrapper, false);
                parcel2.writeNoException();
                ParcelUtil.writeResult(parcel2, signal);
                return true;
            }
            case 11: {
                String readString = parcel.readString();
                int version = ParcelUtil.VERSION;
                boolean limitAdTracking = false;
                if (parcel.readInt() != 0) {
                    limitAdTracking = true;
                }
                ParcelUtil.readHeader(parcel);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                int updated = 0;
                if (adShieldClientImpl.infoHolder != null) {
                    AdvertisingIdClient.Info info = new AdvertisingIdClient.Info(readString, limitAdTracking);
                    adShieldClientImpl.infoHolder.info = info;
                    adShieldClientImpl.adIdChanged = true;
                    updated = 1;
                }
                parcel2.writeNoException();
                parcel2.writeInt(updated);
                return true;
            }
            case 12: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                byte[] createByteArray = parcel.createByteArray();
                ParcelUtil.readHeader(parcel);
                String signalString = ((AdShieldClientImpl) this).getSignalString(contextWrapper, createByteArray);
                parcel2.writeNoException();
                parcel2.writeString(signalString);
                return true;
            }
            case 13: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                AdInfoService adInfoService = ((AdShieldClientImpl) this).service;
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                adInfoService.getClass();
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("The caller must not be called from the UI thread.");
                }
                String signal = adInfoService.getSignal(context, null, 1, null, null, null);
                parcel2.writeNoException();
                parcel2.writeString(signal);
                return true;
            }
            case 14: {
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper secondWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper thirdWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                String signalFromKeys = ((AdShieldClientImpl) this).getSignalFromKeys(firstWrapper, secondWrapper, thirdWrapper);
                parcel2.writeNoException();
                parcel2.writeString(signalFromKeys);
                return true;
            }
            case 15: {
                IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                AdInfoService adViewService = ((AdShieldClientImpl) this).service;
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                adViewService.getClass();
                Flag flag = Flags.ENABLE_VIEW_TRACKING;
                if (((Boolean) FlagStore.settings.values.get(flag)).booleanValue()) {
                    if (adViewService.viewSink == null) {
                        AdvertisingState advertisingState = AdInfoService.state;
                        adViewService.viewSink = new ViewTracker(advertisingState.context, advertisingState.options);
                    }
                    adViewService.viewSink.track(view);
                }
                parcel2.writeNoException();
                return true;
            }
            case 16:
            default:
                return false;
            case 17: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper keyWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper activityWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtil.readHeader(parcel);
                AdShieldClientImpl adShieldClientImpl = (AdShieldClientImpl) this;
                AdInfoService adInfoService = adShieldClientImpl.service;
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                String key = (String) ObjectWrapper.unwrap(keyWrapper);
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                Activity activity = (Activity) ObjectWrapper.unwrap(activityWrapper);
                adInfoService.getClass();
                String signal = adInfoService.getSignal(context, key, 3, view, activity, null);
                parcel2.writeNoException();
                parcel2.writeString(signal);
                return true;
            }
            case 18: {
                parcel2.writeNoException();
                int version = ParcelUtil.VERSION;
                parcel2.writeInt(1);
                return true;
            }
            case 19: {
                parcel2.writeNoException();
                int version = ParcelUtil.VERSION;
                parcel2.writeInt(1);
                return true;
            }
            case 20: {
                int serviceType;
                if (((AdShieldClientImpl) this).service instanceof LocalAdService) {
                    serviceType = 1;
                } else {
                    serviceType = -1;
                }
                parcel2.writeNoException();
                parcel2.writeInt(serviceType);
                return true;
            }
        }
    }
}
