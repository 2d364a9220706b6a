/*
 * Builds the 16-word starting state for ChaCha20 or XChaCha20 on top of ChaChaCipherBase, choosing
 * by variant. Variant 0 selects ChaCha20 with 12-byte nonces, and any other value selects
 * XChaCha20 with 24-byte nonces. Each state is four constant words, eight key words, a counter
 * word and three nonce words.
 */
package unnamed;

public final class ChaCha20Engine extends ChaChaCipherBase {
    @Override
    public final int nonceSizeInBytes() {
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }

    @Override
    public final int[] initialState(int[] nonce, int counter) {
        int[] state = null;
        switch (this.variant) {
            case 0: {
                // The nonce arrives as 32-bit words, so three words make 96 bits. A wrong length
                // goes to ArgumentErrors.fail, and state is left null on that path.
                int nonceWords = nonce.length;
                if (nonceWords == 3) {
                    state = new int[16];
                    int[] key = (int[]) this.key;
                    System.arraycopy(ChaChaUtil.CONSTANTS, 0, state, 0, ChaChaUtil.CONSTANTS.length);
                    System.arraycopy(key, 0, state, ChaChaUtil.CONSTANTS.length, 8);
                    // The caller's counter becomes word 12, and the three nonce words fill words
                    // 13 to 15.
                    state[12] = counter;
                    System.arraycopy(nonce, 0, state, 13, nonce.length);
                } else {
                    ArgumentErrors.fail("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{nonceWords * 32});
                }
                return state;
            }
            default: {
                int nonceWords2 = nonce.length;
                if (nonceWords2 == 6) {
                    state = new int[16];
                    // A subkey derived from the key and the nonce replaces the key. After a zero
                    // word at index 13, only nonce words 4 and 5 enter the state.
                    int[] newKey = ChaChaUtil.deriveSubkey((int[]) this.key, nonce);
                    System.arraycopy(ChaChaUtil.CONSTANTS, 0, state, 0, ChaChaUtil.CONSTANTS.length);
                    System.arraycopy(newKey, 0, state, ChaChaUtil.CONSTANTS.length, 8);
                    state[12] = counter;
                    state[13] = 0;
                    state[14] = nonce[4];
                    state[15] = nonce[5];
                } else {
                    // A 192-bit nonce is six words; other lengths go to ArgumentErrors.fail,
                    // reporting the length in bits.
                    ArgumentErrors.fail("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{nonceWords2 * 32});
                }
                return state;
            }
        }
    }

    public ChaCha20Engine(byte[] key, int counter, int variant) {
        super(key, counter);
        this.variant = variant;
    }

    /**
     * 0 means ChaCha20; every other value is treated as XChaCha20 by both methods.
     */
    public final int variant;
}
