/*
 * Builds a 256-entry byte permutation from a key and keeps two stream indices that both start at
 * zero.
 */
package ads.core;

public final class Rc4Cipher {
    public final byte[] sbox;
    public int firstIndex;
    public int secondIndex;

    // RC4 key scheduling
    public Rc4Cipher(byte[] key) {
        byte[] box = new byte[256];
        this.sbox = box;
        for (int i = 0; i < 256; i++) {
            box[i] = (byte) i;
        }
        int j = 0;
        for (int k = 0; k < 256; k++) {
            byte b = box[k];
            // Signed bytes add correctly modulo 256 once masked, but an empty key makes k %
            // key.length throw ArithmeticException.
            j = ((j + b) + key[k % key.length]) & 255;
            box[k] = box[j];
            box[j] = b;
        }
        this.firstIndex = 0;
        this.secondIndex = 0;
    }
}
