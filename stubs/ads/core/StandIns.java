/*
 * Package-private types for the ads.core sources to compile against. Fields are never set here,
 * and methods are empty or return null, zero or false. IdFormatter.format returns its input,
 * MessageBuilder.build returns the instance field, and EciesParams.getKemParams returns itself.
 * The only method with an effect is ParcelUtil.writeResult, which writes the result's binder to
 * the parcel, or a null binder when the result is null.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.crypto.tink.KeyTemplate;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.spec.ECParameterSpec;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

// Stand-ins for internals of the ads SDKs (play-services-ads / IMA / PAL, not served by any
// registry) that the ads.core files use: the AdShield client service, its signal tasks, and the
// SDK's shaded copies of protobuf-lite, Tink's key managers and Guava's Optional. Only the names and
// members those files call; they hold no ad logic, decode nothing and return empty values.

// AdShield client (IAdShieldClient) service
interface AdShieldClient {}
abstract class AdShieldClientImpl extends AdShieldClientStub {
    UrlRule settings;
    InfoHolder infoHolder;
    boolean adIdChanged;
    AdInfoService service;
    static class InfoHolder { AdvertisingIdClient.Info info; }
    abstract ObjectWrapper getSignal(IObjectWrapper first, IObjectWrapper second, boolean flag);
    abstract String getSignalString(IObjectWrapper context, byte[] extra);
    abstract String getSignalWithKey(IObjectWrapper context, String key);
    abstract void notifyListeners(IObjectWrapper wrapper);
    abstract String getSignalFromKeys(IObjectWrapper first, IObjectWrapper second, IObjectWrapper third);
}
class ParcelUtil {
    static int VERSION;
    static void readHeader(Parcel parcel) {}
    static void writeResult(Parcel parcel, IInterface result) { parcel.writeStrongBinder(result == null ? null : result.asBinder()); }
}
class UrlRule { String host; String path; String[] hostSuffixes; }
class AdInfoService {
    static AdvertisingState state;
    ViewTracker viewSink;
    String getSignal(Context context, String key, int mode, View view, Activity activity, Object extra) { return null; }
}
class LocalAdService extends AdInfoService {}
class ViewTracker { ViewTracker(Context context, Object options) {} void track(View view) {} }
class Flag {}
class Flags { static Flag ENABLE_VIEW_TRACKING = new Flag(); }
class FlagStore { static FlagStore settings = new FlagStore(); Map<Flag, Object> values = new HashMap<>(); }
class AdvertisingState {
    Context context;
    Object options;
    boolean fallbackMode, isDisabled, adIdEnabled;
    AdvertisingIdClient client;
    Future pendingFuture;
}

// Signal tasks and their messages
class AdIdBuilder extends MessageBuilder { void setId(String id) {} }
class AdIdMessage { static void setLimitAdTracking(AdIdMessage message, boolean limit) {} static void setAdIdSource(AdIdMessage message) {} }
class IdFormatter { static String format(String id) { return id; } }
class SignalMessageBuilder extends MessageBuilder {}
class SignalMessage { static void setSettingState(SignalMessage message, int state) {} }
class Base64Codec { static String encode(byte[] data, boolean flag) { return null; } static byte[] decode(String data, boolean flag) { return null; } }
class CryptoException extends Exception { CryptoException() {} CryptoException(Throwable cause) { super(cause); } }

// Shaded protobuf-lite
abstract class ProtoMessage {
    Object newMessageByType(int methodId) { return null; }
    static ProtoMessage parseMessage(ProtoMessage defaultInstance, ByteInput input, ExtensionRegistry registry) { return null; }
    static void registerDefault(Class cls, ProtoMessage defaultInstance) {}
    static ProtoMessage defaultInstanceOf(Class cls) { return null; }
}
/**
 * build returns whatever instance holds, null unless a caller set it; copyOnWrite does nothing and
 * built is never changed here.
 */
class MessageBuilder { boolean built; Object instance; void copyOnWrite() {} Object build() { return instance; } }
interface ProtoMessageContract {}
class ByteInput {}
class ExtensionRegistry {}
class ProtoExtensions { static ExtensionRegistry emptyRegistry() { return null; } }
class ConfigMessage { static ConfigMessage getDefaultInstance() { return null; } }
class RawMessageInfo { RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {} }
class AdSignalMessageBuilder extends MessageBuilder {}
class TimedCounterBuilder extends MessageBuilder {}
interface ProtoList {}
class ProtoLists { static ProtoList EMPTY_LIST; }
interface MessageInfo { boolean isMessageSetWireFormat(); int getFieldCount(); Syntax getSyntax(); }
enum Syntax { PROTO2, PROTO3 }
interface MessageInfoProvider { boolean isSupported(Class cls); MessageInfo messageInfoFor(Class cls); }
class ByteSequence {
    static LiteralByteSequence copyRange(int offset, int length, byte[] bytes) { return null; }
    static LiteralByteSequence copyOf(byte[] bytes) { return null; }
}
class LiteralByteSequence extends ByteSequence {}

// Shaded Tink key managers (key format factory and its proto messages)
abstract class KeyFormatFactory {
    KeyFormatFactory(Class cls) {}
    abstract ProtoMessage createKey(ProtoMessage format) throws GeneralSecurityException;
    abstract ProtoMessage parseKeyFormat(ByteSequence bytes);
    abstract Map keyFormats() throws GeneralSecurityException;
    abstract void validateKeyFormat(ProtoMessage format) throws GeneralSecurityException;
}
class AesEaxKeyFormat extends ProtoMessage {
    static AesEaxKeyFormat parseFrom(ByteSequence bytes, ExtensionRegistry registry) { return null; }
    int getKeySize() { return 0; }
    AesEaxParams getParams() { return null; }
}
class AesEaxParams { int getIvSize() { return 0; } }
class AesEaxKey extends ProtoMessage {
    /**
     * newBuilder gives a fresh builder whose instance is null, so build on it returns null.
     */
    static MessageBuilder newBuilder() { return new MessageBuilder(); }
    static void setKeyValue(AesEaxKey key, LiteralByteSequence value) {}
    static void setParams(AesEaxKey key, AesEaxParams params) {}
    static void initVersion(AesEaxKey key) {}
}
class EciesKeyFormat extends ProtoMessage {
    static EciesKeyFormat parseFrom(ByteSequence bytes, ExtensionRegistry registry) { return null; }
    EciesParams getParams() { return null; }
}
// getKemParams() stands for the KEM params message, which answers getCurveType().
class EciesParams { EciesParams getKemParams() { return this; } int getCurveType() { return 0; } }
class EciesPublicKey extends ProtoMessage {
    static MessageBuilder newBuilder() { return new MessageBuilder(); }
    static void initVersion(EciesPublicKey key) {}
    static void setParams(EciesPublicKey key, EciesParams params) {}
    static void setX(EciesPublicKey key, LiteralByteSequence x) {}
    static void setY(EciesPublicKey key, LiteralByteSequence y) {}
}
class EciesPrivateKey extends ProtoMessage {
    static MessageBuilder newBuilder() { return new MessageBuilder(); }
    static void initVersion(EciesPrivateKey key) {}
    static void setPublicKey(EciesPrivateKey key, EciesPublicKey publicKey) {}
    static void setKeyValue(EciesPrivateKey key, LiteralByteSequence value) {}
}
class EciesValidation { static Object toCurveType(int curve) { return null; } static void validate(EciesParams params) {} }
class EciesKeyFormats { static byte[] salt; static Object create(int pointFormat, KeyTemplate dem, byte[] salt, int prefix) { return null; } }
class EcKeys { static ECParameterSpec curveSpec(Object curve) { return null; } static KeyPair generateKeyPair(ECParameterSpec spec) { return null; } }
class HpkeKeyFormat extends ProtoMessage {
    static HpkeKeyFormat parseFrom(ByteSequence bytes, ExtensionRegistry registry) { return null; }
    HpkeParams getParams() { return null; }
}
class HpkeParams {}
class HpkePublicKey extends ProtoMessage {
    static MessageBuilder newBuilder() { return new MessageBuilder(); }
    static void initVersion(HpkePublicKey key) {}
    static void setParams(HpkePublicKey key, HpkeParams params) {}
    static void setPublicKey(HpkePublicKey key, LiteralByteSequence value) {}
}
class HpkePrivateKey extends ProtoMessage {
    static MessageBuilder newBuilder() { return new MessageBuilder(); }
    static void initVersion(HpkePrivateKey key) {}
    static void setPublicKey(HpkePrivateKey key, HpkePublicKey publicKey) {}
    static void setPrivateKey(HpkePrivateKey key, LiteralByteSequence value) {}
}
class HpkeKeyFormats { static Object create(int kem, int kdf, int aead, int prefix) { return null; } }
class HpkeValidation { static void validateParams(HpkeParams params) {} }
class HmacKeyFormat extends ProtoMessage {
    static HmacKeyFormat parseFrom(ByteSequence bytes, ExtensionRegistry registry) { return null; }
    int getKeySize() { return 0; }
    HmacParams getParams() { return null; }
}
class HmacParams {}
class HmacKey extends ProtoMessage {
    static MessageBuilder newBuilder() { return new MessageBuilder(); }
    static void initVersion(HmacKey key) {}
    static void setParams(HmacKey key, HmacParams params) {}
    static void setKeyValue(HmacKey key, LiteralByteSequence value) {}
}
class KeyFormatHelper {
    static Object aesEaxFormat(int keySize, int prefix) { return null; }
    static Object hmacFormat(int keySize, int tagSize, int hash, int prefix) { return null; }
    static void validateHmacParams(HmacParams params) {}
}

// PAL nonce loader and the shaded Guava Optional
abstract class Presence {
    abstract Object orElse(Serializable defaultValue);
    abstract Object get();
    abstract boolean isPresent();
    abstract Presence transform(com.google.common.base.Function function);
}
class NonceResults { static Presence EMPTY; }
class RetryPolicy { long intervalMillis; }
class NonceTimeoutRunnable implements Runnable { NonceTimeoutRunnable(NonceLoaderBase loader, int type) {} public void run() {} }
