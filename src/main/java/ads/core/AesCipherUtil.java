/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding through one Cipher that all callers share.
 * getCipher creates it lazily under cipherLock. encrypt and decrypt hold encryptLock across init,
 * doFinal and getIV, because a Cipher keeps state between those calls. Ciphertext travels as
 * Base64 of the IV followed by the ciphertext, and every checked crypto failure is rethrown as
 * CryptoException.
 */
package ads.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherUtil {
    public static final Object encryptLock = new Object();
    public static Cipher cipher = null;
    public static final Object cipherLock = new Object();

    public static String encrypt(byte[] key, byte[] data) throws CryptoException {
        // Dereferences the key up front, so a null key fails here.
        int keyLength = key.length;
        try {
            // The key must be 16, 24 or 32 bytes long, or init throws InvalidKeyException, which
            // becomes CryptoException.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            byte[] ciphertext;
            byte[] iv;
            synchronized (encryptLock) {
                // A null SecureRandom lets the provider supply its own randomness, and init
                // generates a fresh IV for each call.
                getCipher().init(Cipher.ENCRYPT_MODE, secretKeySpec, (SecureRandom) null);
                ciphertext = getCipher().doFinal(data);
                // The IV is read inside the lock because another thread's init would replace it.
                // For example, a 5-byte plaintext gives 16 bytes of ciphertext, and with the
                // 16-byte IV that makes 32 bytes before Base64.
                iv = getCipher().getIV();
            }
            // Output is the IV followed by the ciphertext, Base64-encoded.
            ByteBuffer buffer = ByteBuffer.allocate(ciphertext.length + iv.length);
            buffer.put(iv).put(ciphertext);
            ((Buffer) buffer).flip();
            byte[] output = new byte[buffer.remaining()];
            buffer.get(output);
            return Base64Codec.encode(output, false);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        } catch (InvalidKeyException e) {
            throw new CryptoException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoException(e);
        } catch (NoSuchPaddingException e) {
            throw new CryptoException(e);
        } catch (BadPaddingException e) {
            throw new CryptoException(e);
        }
    }

    public static byte[] decrypt(String input, byte[] keyBytes) throws CryptoException {
        // Dereferences the key up front, so a null key fails here.
        int keyLength = keyBytes.length;
        try {
            byte[] inputBytes = Base64Codec.decode(input, false);
            // The input must hold a 16-byte IV and at least one byte of ciphertext.
            if (inputBytes.length <= 16) {
                // Thrown without a cause. For example, 32 decoded bytes split into a 16-byte IV
                // and 16 bytes of ciphertext.
                throw new CryptoException();
            }
            ByteBuffer buffer = ByteBuffer.allocate(inputBytes.length);
            buffer.put(inputBytes);
            ((Buffer) buffer).flip();
            byte[] iv = new byte[16];
            byte[] ciphertext = new byte[buffer.remaining() - 16];
            buffer.get(iv);
            buffer.get(ciphertext);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            synchronized (encryptLock) {
                getCipher().init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
                // Returning from inside the synchronized block keeps doFinal under the same lock
                // as init. A wrong key or corrupted data normally surfaces from doFinal as
                // BadPaddingException.
                return getCipher().doFinal(ciphertext);
            }
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException | IllegalArgumentException e) {
            throw new CryptoException(e);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Called while encryptLock is held, so the lock order is always encryptLock first, then
        // cipherLock.
        synchronized (cipherLock) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cipher;
        }
    }
}
