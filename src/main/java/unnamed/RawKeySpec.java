/*
 * An EncodedKeySpec that carries key bytes plus an int kind. getFormat returns "raw" for every
 * kind, so kind never changes the reported format.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public final class RawKeySpec extends EncodedKeySpec {

    public final int kind;

    public RawKeySpec(byte[] encodedKey, int kind) {
        super(encodedKey);
        this.kind = kind;
    }

    @Override
    public String getFormat() {
        switch (kind) {
            case 0:
                return "raw";
            default:
                return "raw";
        }
    }
}
