package ads.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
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
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            byte[] doFinal;
            byte[] iv;
            synchronized (encryptLock) {
                getCipher().init(1, (Key) secretKeySpec, (SecureRandom) null);
                doFinal = getCipher().doFinal(data);
                iv = getCipher().getIV();
            }
            // Output is the IV followed by the ciphertext, Base64-encoded.
            ByteBuffer allocate = ByteBuffer.allocate(doFinal.length + iv.length);
            allocate.put(iv).put(doFinal);
            ((Buffer) allocate).flip();
            byte[] bArr = new byte[allocate.remaining()];
            allocate.get(bArr);
            return Base64Codec.encode(bArr, false);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        } catch (InvalidKeyException e2) {
            throw new CryptoException(e2);
        } catch (IllegalBlockSizeException e3) {
            throw new CryptoException(e3);
        } catch (NoSuchPaddingException e4) {
            throw new CryptoException(e4);
        } catch (BadPaddingException e5) {
            throw new CryptoException(e5);
        }
    }

    public static byte[] decrypt(String input, byte[] keyBytes) throws CryptoException {
        // Dereferences the key up front, so a null key fails here.
        int keyLength = keyBytes.length;
        try {
            byte[] inputBytes = Base64Codec.decode(input, false);
            // The input must hold a 16-byte IV and at least one byte of ciphertext.
            if (inputBytes.length <= 16) {
                throw new CryptoException();
            }
            ByteBuffer allocate = ByteBuffer.allocate(inputBytes.length);
            allocate.put(inputBytes);
            ((Buffer) allocate).flip();
            byte[] bytes = new byte[16];
            byte[] bytes2 = new byte[allocate.remaining() - 16];
            allocate.get(bytes);
            allocate.get(bytes2);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            synchronized (encryptLock) {
                getCipher().init(2, key, new IvParameterSpec(bytes));
                return getCipher().doFinal(bytes2);
            }
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException | IllegalArgumentException e) {
            throw new CryptoException(e);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (cipherLock) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cipher;
        }
    }
}
