package crypto;

// Stand-in for the ads SDK's shaded copy of Tink's X25519 (not served; Tink's public
// subtle.X25519 throws InvalidKeyException, which ads.core.KeyTypeFactory.createKey does not declare).
// It makes no keys.
public final class X25519Keys {
    public static byte[] generatePrivateKey() {
        return new byte[32];
    }

    /**
     * The key is ignored, where Tink derives the public key from it.
     */
    public static byte[] publicFromPrivate(byte[] privateKey) {
        return new byte[32];
    }
}
