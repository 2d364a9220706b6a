/*
 * Splits an int's low byte into bits 5–7 and bits 0–4, for example 0xAB gives 0xA0 and 0x0B.
 */
package unnamed;

public final class ByteSplitter {
    public final byte upperBits;
    public final byte lowerBits;

    public ByteSplitter(int input) {
        this.upperBits = (byte) (input & 224);
        this.lowerBits = (byte) (input & 31);
    }
}
