/*
 * Holds a bit string as one byte array whose first byte is the padding and whose remaining bytes
 * are the content, and writes it in BER form. Short data is written as a primitive BIT STRING (tag
 * 3). Data built from segments, or longer than 1000 bytes, is written in constructed form with
 * indefinite length: tag 35, length byte 128, the children, then two zero bytes. encodedLength
 * mirrors encodeTo's layout, so the two must change together.
 */
package unnamed;

import java.io.IOException;

public final class ConstructedBitString extends BitString {
    /**
     * Null when built from raw bytes; otherwise the original pieces, which are written one by one
     * instead of being re-split.
     */
    public final BitString[] segments;

    public ConstructedBitString(byte[] bytes, int unusedBits) {
        super(bytes, unusedBits);
        this.segments = null;
    }

    public ConstructedBitString(BitString[] segments) {
        super(concatenate(segments), false);
        this.segments = segments;
    }

    /**
     * Joins every segment's content behind a single padding byte taken from the last segment: data
     * [0,A,B] and [3,C] give [3,A,B,C]. An empty array gives the single byte 0, and one segment
     * returns its own array. A nonzero padding byte on any earlier segment reports an error and
     * yields null.
     */
    public static byte[] concatenate(BitString[] segments) {
        int i = 0;
        if (segments.length != 0) {
            if (segments.length != 1) {
                int i2 = segments.length - 1;
                int ii = 0;
                for (i = 0; i < i2; ++i) {
                    byte[] bytes = segments[i].data;
                    if (bytes[0] != 0) {
                        ErrorReporter.report("only the last nested bitstring can have padding");
                        return null;
                    }
                    ii += bytes.length - 1;
                }
                byte[] lastBytes = segments[i2].data;
                byte padding = lastBytes[0];
                int ii2 = lastBytes.length + ii;
                byte[] bytes2 = new byte[ii2];
                bytes2[0] = padding;
                i = 1;
                for (ii = 0; ii < segments.length; ++ii) {
                    byte[] nestedBytes = segments[ii].data;
                    ii2 = nestedBytes.length - 1;
                    System.arraycopy(nestedBytes, 1, bytes2, i, ii2);
                    i += ii2;
                }
                return bytes2;
            }
            return segments[0].data;
        }
        return new byte[]{(byte) 0};
    }

    @Override // unnamed.BitString
    public void encodeTo(ObjectWrapper mpv, boolean explicitTag) throws IOException {
        if (!isConstructed()) {
            byte[] raw = this.data;
            int length = raw.length;

            mpv.writeTag(3, explicitTag);
            mpv.writeVarint32(length);
            mpv.writeBytes(raw, 0, length);
            return;
        }
        mpv.writeTag(35, explicitTag);
        mpv.writeByte2(128);
        if (this.segments != null) {
            mpv.writeMessageArray(this.segments);
        } else if (this.data.length >= 2) {
            byte padding = this.data[0];
            int length = this.data.length - 1;
            int pos;
            // Splits raw data into chunks of 999 content bytes, each written as a length-1000
            // primitive with padding 0; the final chunk holds the rest and the real padding. With
            // 2500 content bytes, chunks start at offsets 1 and 1000, leaving 502 bytes for a
            // final chunk of length 503.
            for (pos = length; pos > 999; pos -= 999) {
                mpv.writeByte2(3);
                mpv.writeVarint32(1000);
                mpv.writeByte2(0);
                mpv.writeBytes(this.data, 1 + (length - pos), 999);
            }
            mpv.writeByte2(3);
            mpv.writeVarint32(pos + 1);
            mpv.writeByte2(padding);
            mpv.writeBytes(this.data, 1 + (length - pos), pos);
        }
        // Two zero bytes end the indefinite-length content.
        mpv.writeByte2(0);
        mpv.writeByte2(0);
    }

    @Override // unnamed.BitString
    public boolean isConstructed() {
        // More than 1000 bytes means more than 999 content bytes after the padding byte, which is
        // the most one chunk holds.
        return this.segments != null || this.data.length > 1000;
    }

    @Override // unnamed.BitString
    public int encodedLength(boolean explicitTag) {
        if (!isConstructed()) {
            return ObjectWrapper.computeTaggedSize(this.data.length, explicitTag);
        }
        // Fixed overhead for the constructed form, added before the children: 4 bytes with
        // explicitTag and 3 without.
        int length2 = explicitTag ? 4 : 3;
        int length3 = length2;
        if (this.segments != null) {
            for (BitString segment : this.segments) {
                length3 += segment.encodedLength(true);
            }
            return length3;
        } else if (this.data.length < 2) {
            return length3;
        } else {
            // j counts the full chunks, and the remainder, padding byte included, forms the final
            // chunk. With data.length 2501, j = 2499 / 999 = 2 and the last chunk holds 2501 -
            // 1998 = 503 bytes, matching encodeTo.
            int j = (this.data.length - 2) / 999;
            int length4 = length3 + (j * ObjectWrapper.computeTaggedSize(1000, true));
            return length4 + ObjectWrapper.computeTaggedSize(this.data.length - (999 * j), true);
        }
    }
}
