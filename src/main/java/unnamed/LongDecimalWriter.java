/*
 * Writes a long as ASCII decimal digits into a byte array using precomputed powers of ten. It
 * divides by the long table while the value exceeds Integer.MAX_VALUE and by the int table after
 * that.
 */
package unnamed;

public abstract class LongDecimalWriter {
    public static final int[] POWERS_OF_TEN_INT;
    public static final long[] POWERS_OF_TEN_LONG = new long[19];

    static {
        // Entry k holds 10^k: 10^0 to 10^18 for long and 10^0 to 10^9 for int, the largest powers
        // each type holds.
        POWERS_OF_TEN_LONG[0] = 1;
        int i = 1;
        outer:
        while (true) {
            long[] jArr = POWERS_OF_TEN_LONG;
            if (i < jArr.length) {
                int i2 = i - 1;
                jArr[i] = jArr[i2] * 10;
                i = i2 + 2;
            } else {
                POWERS_OF_TEN_INT = new int[10];
                POWERS_OF_TEN_INT[0] = 1;
                int i3 = 1;
                while (true) {
                    int[] iArr = POWERS_OF_TEN_INT;
                    if (i3 >= iArr.length) {
                        break outer;
                    }
                    int i4 = i3 - 1;
                    iArr[i3] = iArr[i4] * 10;
                    i3 = i4 + 2;
                }
            }
        }
    }

    // Writes ASCII decimal digits from the given power-of-ten index down and returns the next offset
    public static int writeDigits(long j, int i, boolean z, byte[] bArr, int i2) {
        // j must be below 10^(i+1) so each quotient is one digit, and z stops output once the
        // remainder hits zero. Example: j=1200, i=3, z true writes "12" and returns i2+2; with z
        // false it writes "1200".
        while (j > 2147483647L && (!z || j > 0)) {
            long j2 = POWERS_OF_TEN_LONG[i];
            long j3 = j / j2;
            j -= j3 * j2;
            bArr[i2] = (byte) (48 + j3);
            i--;
            i2++;
        }
        int i3 = (int) j;
        while (i >= 0 && (!z || i3 > 0)) {
            int i4 = POWERS_OF_TEN_INT[i];
            int i5 = i3 / i4;
            i3 -= i4 * i5;
            bArr[i2] = (byte) (48 + i5);
            i--;
            i2++;
        }
        return i2;
    }
}
