/*
 * Creates, parses, lists and checks key formats for one of four key types, fixed by the variant
 * passed at construction, on which every method switches. createKey turns a format message into a
 * new key by filling builders with random bytes or a generated key pair. parseKeyFormat reads a
 * format from bytes, keyFormats lists the named templates, and validateKeyFormat rejects unusable
 * formats. createKey checks nothing itself, so the sizes it reads from a format are only bounded
 * once validateKeyFormat has accepted that format.
 */
package ads.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import crypto.X25519Keys;

/**
 * One class serves four key types, chosen by variant. createKey, parseKeyFormat and
 * validateKeyFormat must agree on the format class for each variant, or the casts throw
 * ClassCastException.
 */
public final class KeyTypeFactory extends KeyFormatFactory {
    // 0: AES-EAX, 1: ECIES, 2: HPKE, otherwise HMAC
    public final int variant;

    /**
     * cls goes to KeyFormatFactory unchanged; any variant other than 0, 1 or 2 is treated as HMAC
     * by every switch below.
     */
    public KeyTypeFactory(Class cls, int variant) {
        super(cls);
        this.variant = variant;
    }

    /**
     * Builds a fresh key with new random material. Each setter is preceded by the copy-on-write
     * check, so an earlier build() result is never mutated.
     */
    @Override
    public final ProtoMessage createKey(ProtoMessage format) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Variants 1 and 2 return a private key with its public key embedded, while 0 and the
        // default return one symmetric key message.
        switch (this.variant) {
            case 0:
                AesEaxKeyFormat aesFormat = (AesEaxKeyFormat) format;
                MessageBuilder aesBuilder = AesEaxKey.newBuilder();
                // The key length is taken from the format, for example 16 bytes for AES128_EAX and
                // 32 for AES256_EAX.
                byte[] keyValue = Random.randBytes(aesFormat.getKeySize());
                // After one copy the flag is cleared, so the later guards in this case copy again
                // only if build() has run in between.
                if (aesBuilder.built) {
                    aesBuilder.copyOnWrite();
                    aesBuilder.built = false;
                }
                // copyRange from 0 to the array length takes every random byte, so the stored key
                // is exactly getKeySize() bytes long.
                AesEaxKey.setKeyValue((AesEaxKey) aesBuilder.instance, ByteSequence.copyRange(0, keyValue.length, keyValue));
                AesEaxParams aesParams = aesFormat.getParams();
                if (aesBuilder.built) {
                    aesBuilder.copyOnWrite();
                    aesBuilder.built = false;
                }
                // The key keeps the format's params, so the IV size that validateKeyFormat checks
                // travels with the key.
                AesEaxKey.setParams((AesEaxKey) aesBuilder.instance, aesParams);
                if (aesBuilder.built) {
                    aesBuilder.copyOnWrite();
                    aesBuilder.built = false;
                }
                // Every key built in this class gets initVersion, so each of the four key types
                // records a version field.
                AesEaxKey.initVersion((AesEaxKey) aesBuilder.instance);
                return (AesEaxKey) aesBuilder.build();
            case 1:
                EciesKeyFormat eciesFormat = (EciesKeyFormat) format;
                // The curve comes from the format's KEM parameters, so the key pair matches the
                // curve that validation accepts.
                KeyPair keyPair = EcKeys.generateKeyPair(EcKeys.curveSpec(EciesValidation.toCurveType(eciesFormat.getParams().getKemParams().getCurveType())));
                // Both casts hold because the pair comes from an EC curve spec, which yields EC
                // keys.
                ECPublicKey ecPublicKey = (ECPublicKey) keyPair.getPublic();
                ECPrivateKey ecPrivateKey = (ECPrivateKey) keyPair.getPrivate();
                // W is the public point; its affine x and y become the public key's coordinates
                // below.
                ECPoint point = ecPublicKey.getW();
                MessageBuilder publicBuilder = EciesPublicKey.newBuilder();
                if (publicBuilder.built) {
                    publicBuilder.copyOnWrite();
                    publicBuilder.built = false;
                }
                EciesPublicKey.initVersion((EciesPublicKey) publicBuilder.instance);
                // The params object from the format is stored on the public key, so the key
                // carries the same params that validateKeyFormat checks.
                EciesParams eciesParams = eciesFormat.getParams();
                if (publicBuilder.built) {
                    publicBuilder.copyOnWrite();
                    publicBuilder.built = false;
                }
                EciesPublicKey.setParams((EciesPublicKey) publicBuilder.instance, eciesParams);
                // BigInteger.toByteArray is big-endian two's complement and can add a leading zero
                // byte. A 32-byte P-256 coordinate with its high bit set becomes 33 bytes.
                LiteralByteSequence x = ByteSequence.copyOf(point.getAffineX().toByteArray());
                if (publicBuilder.built) {
                    publicBuilder.copyOnWrite();
                    publicBuilder.built = false;
                }
                EciesPublicKey.setX((EciesPublicKey) publicBuilder.instance, x);
                // y uses the same encoding as x, so either coordinate may carry the extra leading
                // zero byte independently.
                LiteralByteSequence y = ByteSequence.copyOf(point.getAffineY().toByteArray());
                if (publicBuilder.built) {
                    publicBuilder.copyOnWrite();
                    publicBuilder.built = false;
                }
                EciesPublicKey.setY((EciesPublicKey) publicBuilder.instance, y);
                // The public key is built before the private builder starts, because the private
                // key stores it as a finished message.
                EciesPublicKey eciesPublicKey = (EciesPublicKey) publicBuilder.build();
                MessageBuilder privateBuilder = EciesPrivateKey.newBuilder();
                if (privateBuilder.built) {
                    privateBuilder.copyOnWrite();
                    privateBuilder.built = false;
                }
                EciesPrivateKey.initVersion((EciesPrivateKey) privateBuilder.instance);
                if (privateBuilder.built) {
                    privateBuilder.copyOnWrite();
                    privateBuilder.built = false;
                }
                // The private key embeds the built public key, so both carry the same params and
                // point.
                EciesPrivateKey.setPublicKey((EciesPrivateKey) privateBuilder.instance, eciesPublicKey);
                // The private scalar S gets the same two's-complement encoding, so it too can be
                // one byte longer than the curve size.
                LiteralByteSequence privateValue = ByteSequence.copyOf(ecPrivateKey.getS().toByteArray());
                if (privateBuilder.built) {
                    privateBuilder.copyOnWrite();
                    privateBuilder.built = false;
                }
                EciesPrivateKey.setKeyValue((EciesPrivateKey) privateBuilder.instance, privateValue);
                // Only the private key is returned; the public half is reached through the key
                // embedded in it.
                return (EciesPrivateKey) privateBuilder.build();
            case 2:
                // Only the params are read from the HPKE format; all key material comes from the
                // X25519 generator below.
                HpkeKeyFormat hpkeFormat = (HpkeKeyFormat) format;
                // This always generates an X25519 pair, whatever KEM the format's params name.
                byte[] privateKey = X25519Keys.generatePrivateKey();
                // Deriving the public key from the private one, rather than generating the two
                // apart, keeps both halves a matching pair.
                byte[] publicKey = X25519Keys.publicFromPrivate(privateKey);
                MessageBuilder hpkePublicBuilder = HpkePublicKey.newBuilder();
                if (hpkePublicBuilder.built) {
                    hpkePublicBuilder.copyOnWrite();
                    hpkePublicBuilder.built = false;
                }
                HpkePublicKey.initVersion((HpkePublicKey) hpkePublicBuilder.instance);
                HpkeParams hpkeParams = hpkeFormat.getParams();
                if (hpkePublicBuilder.built) {
                    hpkePublicBuilder.copyOnWrite();
                    hpkePublicBuilder.built = false;
                }
                HpkePublicKey.setParams((HpkePublicKey) hpkePublicBuilder.instance, hpkeParams);
                // X25519 public keys are 32 bytes, so the copy takes exactly that range.
                LiteralByteSequence publicValue = ByteSequence.copyRange(0, 32, publicKey);
                if (hpkePublicBuilder.built) {
                    hpkePublicBuilder.copyOnWrite();
                    hpkePublicBuilder.built = false;
                }
                HpkePublicKey.setPublicKey((HpkePublicKey) hpkePublicBuilder.instance, publicValue);
                // As with ECIES, the public key is finished first so the private key can embed it.
                HpkePublicKey hpkePublicKey = (HpkePublicKey) hpkePublicBuilder.build();
                MessageBuilder hpkePrivateBuilder = HpkePrivateKey.newBuilder();
                if (hpkePrivateBuilder.built) {
                    hpkePrivateBuilder.copyOnWrite();
                    hpkePrivateBuilder.built = false;
                }
                HpkePrivateKey.initVersion((HpkePrivateKey) hpkePrivateBuilder.instance);
                if (hpkePrivateBuilder.built) {
                    hpkePrivateBuilder.copyOnWrite();
                    hpkePrivateBuilder.built = false;
                }
                // setPublicKey links the finished public message into the private key, as in the
                // ECIES branch.
                HpkePrivateKey.setPublicKey((HpkePrivateKey) hpkePrivateBuilder.instance, hpkePublicKey);
                // Unlike the fixed 32-byte public copy, the private key is copied at whatever
                // length generatePrivateKey returned.
                LiteralByteSequence privateKeyValue = ByteSequence.copyRange(0, privateKey.length, privateKey);
                if (hpkePrivateBuilder.built) {
                    hpkePrivateBuilder.copyOnWrite();
                    hpkePrivateBuilder.built = false;
                }
                HpkePrivateKey.setPrivateKey((HpkePrivateKey) hpkePrivateBuilder.instance, privateKeyValue);
                return (HpkePrivateKey) hpkePrivateBuilder.build();
            default:
                // HMAC reads only key size and params from its format; this branch runs for every
                // variant value above 2 or below 0.
                HmacKeyFormat hmacFormat = (HmacKeyFormat) format;
                MessageBuilder hmacBuilder = HmacKey.newBuilder();
                if (hmacBuilder.built) {
                    hmacBuilder.copyOnWrite();
                    hmacBuilder.built = false;
                }
                HmacKey.initVersion((HmacKey) hmacBuilder.instance);
                // The params, which carry the hash and tag size set by the templates, are copied
                // onto the key unchanged.
                HmacParams hmacParams = hmacFormat.getParams();
                if (hmacBuilder.built) {
                    hmacBuilder.copyOnWrite();
                    hmacBuilder.built = false;
                }
                HmacKey.setParams((HmacKey) hmacBuilder.instance, hmacParams);
                // The length comes from the format, 32 or 64 bytes in the templates below.
                // validateKeyFormat rejects anything under 16.
                byte[] hmacKeyValue = Random.randBytes(hmacFormat.getKeySize());
                // The whole random array is copied, so the stored key length equals the format's
                // key size.
                LiteralByteSequence hmacKeyBytes = ByteSequence.copyRange(0, hmacKeyValue.length, hmacKeyValue);
                if (hmacBuilder.built) {
                    hmacBuilder.copyOnWrite();
                    hmacBuilder.built = false;
                }
                HmacKey.setKeyValue((HmacKey) hmacBuilder.instance, hmacKeyBytes);
                return (HmacKey) hmacBuilder.build();
        }
    }

    /**
     * An empty extension registry is used, so extension fields are not resolved while parsing.
     */
    @Override
    public final ProtoMessage parseKeyFormat(ByteSequence bytes) {
        // The fall-through to HMAC matches the default branches of the switches, so all three
        // methods agree for every variant value.
        if (this.variant == 0) {
            // Each branch calls its own type's parseFrom, so the bytes are read as the format type
            // of this variant.
            return AesEaxKeyFormat.parseFrom(bytes, ProtoExtensions.emptyRegistry());
        }
        if (this.variant == 1) {
            return EciesKeyFormat.parseFrom(bytes, ProtoExtensions.emptyRegistry());
        }
        if (this.variant == 2) {
            return HpkeKeyFormat.parseFrom(bytes, ProtoExtensions.emptyRegistry());
        }
        return HmacKeyFormat.parseFrom(bytes, ProtoExtensions.emptyRegistry());
    }

    /**
     * Named templates for this variant. The maps are unmodifiable, so callers cannot add or
     * replace entries. In every map the last argument is 3 for names ending in _RAW and 1
     * otherwise.
     */
    @Override
    public final Map keyFormats() throws GeneralSecurityException {
        // A new map and new template messages are built on every call; nothing is cached between
        // calls.
        switch (this.variant) {
            case 0:
                // Entry order does not matter: HashMap keeps none, and the wrapper only forbids
                // changes.
                HashMap aesTemplates = new HashMap();
                // aesEaxFormat takes the key size in bytes first: 16 for AES128 and 32 for AES256.
                aesTemplates.put("AES128_EAX", KeyFormatHelper.aesEaxFormat(16, 1));
                // Each key size appears twice, once with prefix argument 1 and once with 3, giving
                // four templates.
                aesTemplates.put("AES128_EAX_RAW", KeyFormatHelper.aesEaxFormat(16, 3));
                aesTemplates.put("AES256_EAX", KeyFormatHelper.aesEaxFormat(32, 1));
                aesTemplates.put("AES256_EAX_RAW", KeyFormatHelper.aesEaxFormat(32, 3));
                return Collections.unmodifiableMap(aesTemplates);
            case 1:
                HashMap eciesTemplates = new HashMap();
                // The first argument is 4 where the name contains COMPRESSED and 3 where it does
                // not. The second is the template for the inner AEAD.
                eciesTemplates.put("ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM", EciesKeyFormats.create(3, KeyTemplates.get("AES128_GCM"), EciesKeyFormats.salt, 1));
                // Every ECIES template passes the same EciesKeyFormats.salt, so the templates
                // differ only in the first argument, the inner AEAD and the last argument.
                eciesTemplates.put("ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM_RAW", EciesKeyFormats.create(3, KeyTemplates.get("AES128_GCM"), EciesKeyFormats.salt, 3));
                eciesTemplates.put("ECIES_P256_COMPRESSED_HKDF_HMAC_SHA256_AES128_GCM", EciesKeyFormats.create(4, KeyTemplates.get("AES128_GCM"), EciesKeyFormats.salt, 1));
                eciesTemplates.put("ECIES_P256_COMPRESSED_HKDF_HMAC_SHA256_AES128_GCM_RAW", EciesKeyFormats.create(4, KeyTemplates.get("AES128_GCM"), EciesKeyFormats.salt, 3));
                // This WITHOUT_PREFIX name takes 3 as its last argument although it does not end
                // in _RAW, the same as the _RAW entries.
                eciesTemplates.put("ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM_COMPRESSED_WITHOUT_PREFIX", EciesKeyFormats.create(4, KeyTemplates.get("AES128_GCM"), EciesKeyFormats.salt, 3));
                // The CTR_HMAC templates repeat the GCM pattern with AES128_CTR_HMAC_SHA256 as the
                // inner AEAD template.
                eciesTemplates.put("ECIES_P256_HKDF_HMAC_SHA256_AES128_CTR_HMAC_SHA256", EciesKeyFormats.create(3, KeyTemplates.get("AES128_CTR_HMAC_SHA256"), EciesKeyFormats.salt, 1));
                eciesTemplates.put("ECIES_P256_HKDF_HMAC_SHA256_AES128_CTR_HMAC_SHA256_RAW", EciesKeyFormats.create(3, KeyTemplates.get("AES128_CTR_HMAC_SHA256"), EciesKeyFormats.salt, 3));
                eciesTemplates.put("ECIES_P256_COMPRESSED_HKDF_HMAC_SHA256_AES128_CTR_HMAC_SHA256", EciesKeyFormats.create(4, KeyTemplates.get("AES128_CTR_HMAC_SHA256"), EciesKeyFormats.salt, 1));
                eciesTemplates.put("ECIES_P256_COMPRESSED_HKDF_HMAC_SHA256_AES128_CTR_HMAC_SHA256_RAW", EciesKeyFormats.create(4, KeyTemplates.get("AES128_CTR_HMAC_SHA256"), EciesKeyFormats.salt, 3));
                return Collections.unmodifiableMap(eciesTemplates);
            case 2:
                HashMap hpkeTemplates = new HashMap();
                // The arguments follow the name's KEM, KDF and AEAD. For example,
                // DHKEM_P384_HKDF_SHA384_HKDF_SHA384_AES_256_GCM_RAW is (5, 4, 4, 3).
                hpkeTemplates.put("DHKEM_X25519_HKDF_SHA256_HKDF_SHA256_AES_128_GCM", HpkeKeyFormats.create(3, 3, 3, 1));
                // The _RAW twin differs only in the last argument, 3 instead of 1.
                hpkeTemplates.put("DHKEM_X25519_HKDF_SHA256_HKDF_SHA256_AES_128_GCM_RAW", HpkeKeyFormats.create(3, 3, 3, 3));
                hpkeTemplates.put("DHKEM_X25519_HKDF_SHA256_HKDF_SHA256_AES_256_GCM", HpkeKeyFormats.create(3, 3, 4, 1));
                hpkeTemplates.put("DHKEM_X25519_HKDF_SHA256_HKDF_SHA256_AES_256_GCM_RAW", HpkeKeyFormats.create(3, 3, 4, 3));
                hpkeTemplates.put("DHKEM_X25519_HKDF_SHA256_HKDF_SHA256_CHACHA20_POLY1305", HpkeKeyFormats.create(3, 3, 5, 1));
                hpkeTemplates.put("DHKEM_X25519_HKDF_SHA256_HKDF_SHA256_CHACHA20_POLY1305_RAW", HpkeKeyFormats.create(3, 3, 5, 3));
                // Switching the KEM from X25519 to P256 changes only the first argument, from 3 to
                // 4; the KDF stays 3 because both use HKDF_SHA256.
                hpkeTemplates.put("DHKEM_P256_HKDF_SHA256_HKDF_SHA256_AES_128_GCM", HpkeKeyFormats.create(4, 3, 3, 1));
                hpkeTemplates.put("DHKEM_P256_HKDF_SHA256_HKDF_SHA256_AES_128_GCM_RAW", HpkeKeyFormats.create(4, 3, 3, 3));
                hpkeTemplates.put("DHKEM_P256_HKDF_SHA256_HKDF_SHA256_AES_256_GCM", HpkeKeyFormats.create(4, 3, 4, 1));
                hpkeTemplates.put("DHKEM_P256_HKDF_SHA256_HKDF_SHA256_AES_256_GCM_RAW", HpkeKeyFormats.create(4, 3, 4, 3));
                // Larger curves take larger KDFs: P384 pairs KEM 5 with KDF 4, and P521 pairs KEM
                // 6 with KDF 5.
                hpkeTemplates.put("DHKEM_P384_HKDF_SHA384_HKDF_SHA384_AES_128_GCM", HpkeKeyFormats.create(5, 4, 3, 1));
                hpkeTemplates.put("DHKEM_P384_HKDF_SHA384_HKDF_SHA384_AES_128_GCM_RAW", HpkeKeyFormats.create(5, 4, 3, 3));
                hpkeTemplates.put("DHKEM_P384_HKDF_SHA384_HKDF_SHA384_AES_256_GCM", HpkeKeyFormats.create(5, 4, 4, 1));
                hpkeTemplates.put("DHKEM_P384_HKDF_SHA384_HKDF_SHA384_AES_256_GCM_RAW", HpkeKeyFormats.create(5, 4, 4, 3));
                // The AEAD argument 5, CHACHA20_POLY1305, appears only with the X25519 KEM; the
                // P-curve templates offer AES-GCM alone.
                hpkeTemplates.put("DHKEM_P521_HKDF_SHA512_HKDF_SHA512_AES_128_GCM", HpkeKeyFormats.create(6, 5, 3, 1));
                hpkeTemplates.put("DHKEM_P521_HKDF_SHA512_HKDF_SHA512_AES_128_GCM_RAW", HpkeKeyFormats.create(6, 5, 3, 3));
                hpkeTemplates.put("DHKEM_P521_HKDF_SHA512_HKDF_SHA512_AES_256_GCM", HpkeKeyFormats.create(6, 5, 4, 1));
                hpkeTemplates.put("DHKEM_P521_HKDF_SHA512_HKDF_SHA512_AES_256_GCM_RAW", HpkeKeyFormats.create(6, 5, 4, 3));
                return Collections.unmodifiableMap(hpkeTemplates);
            default:
                HashMap hmacTemplates = new HashMap();
                // The arguments are key size, tag size, hash and prefix, in bytes where they are
                // sizes. HMAC_SHA512_256BITTAG uses a 64-byte key with a 32-byte tag, since 32 × 8
                // = 256 bits.
                hmacTemplates.put("HMAC_SHA256_128BITTAG", KeyFormatHelper.hmacFormat(32, 16, 5, 1));
                hmacTemplates.put("HMAC_SHA256_128BITTAG_RAW", KeyFormatHelper.hmacFormat(32, 16, 5, 3));
                hmacTemplates.put("HMAC_SHA256_256BITTAG", KeyFormatHelper.hmacFormat(32, 32, 5, 1));
                hmacTemplates.put("HMAC_SHA256_256BITTAG_RAW", KeyFormatHelper.hmacFormat(32, 32, 5, 3));
                // The SHA512 templates double the key to 64 bytes and move the hash argument from
                // 5 to 6.
                hmacTemplates.put("HMAC_SHA512_128BITTAG", KeyFormatHelper.hmacFormat(64, 16, 6, 1));
                hmacTemplates.put("HMAC_SHA512_128BITTAG_RAW", KeyFormatHelper.hmacFormat(64, 16, 6, 3));
                hmacTemplates.put("HMAC_SHA512_256BITTAG", KeyFormatHelper.hmacFormat(64, 32, 6, 1));
                hmacTemplates.put("HMAC_SHA512_256BITTAG_RAW", KeyFormatHelper.hmacFormat(64, 32, 6, 3));
                // A 64-byte tag is the full SHA-512 output, since 64 × 8 = 512 bits.
                hmacTemplates.put("HMAC_SHA512_512BITTAG", KeyFormatHelper.hmacFormat(64, 64, 6, 1));
                hmacTemplates.put("HMAC_SHA512_512BITTAG_RAW", KeyFormatHelper.hmacFormat(64, 64, 6, 3));
                return Collections.unmodifiableMap(hmacTemplates);
        }
    }

    /**
     * Throws GeneralSecurityException for an unusable format and returns normally otherwise.
     */
    @Override
    public final void validateKeyFormat(ProtoMessage format) throws GeneralSecurityException {
        // Each case casts to the same format class that parseKeyFormat produces for this variant,
        // so a parsed format can be passed straight in.
        switch (this.variant) {
            case 0:
                AesEaxKeyFormat aesFormat = (AesEaxKeyFormat) format;
                // validateAesKeySize throws for sizes it rejects, so either failing check in this
                // case ends in an exception.
                Validators.validateAesKeySize(aesFormat.getKeySize());
                // Only 12- and 16-byte IVs pass, and the key size is checked first.
                if (aesFormat.getParams().getIvSize() == 12 || aesFormat.getParams().getIvSize() == 16) {
                    return;
                }
                throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
            case 1:
                // ECIES and HPKE checks are delegated to their params validators, whose exceptions
                // pass straight to the caller.
                EciesValidation.validate(((EciesKeyFormat) format).getParams());
                return;
            case 2:
                HpkeValidation.validateParams(((HpkeKeyFormat) format).getParams());
                return;
            default:
                // This cast is made for every variant outside 0 to 2, as in the other default
                // branches.
                HmacKeyFormat hmacFormat = (HmacKeyFormat) format;
                // A key shorter than 16 bytes fails before its params are checked.
                if (hmacFormat.getKeySize() >= 16) {
                    // Params are checked only after the length passes; a 32-byte key still fails
                    // here if validateHmacParams rejects its params.
                    KeyFormatHelper.validateHmacParams(hmacFormat.getParams());
                    return;
                }
                throw new GeneralSecurityException("key too short");
        }
    }
}
