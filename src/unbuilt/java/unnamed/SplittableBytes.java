/*
 * Encodes bytes in one of two forms. The simple form is an element with code 4, a length and the
 * bytes. When built from child parts or longer than 1000 bytes, it writes a 36 header and a 128
 * byte, then the children or successive chunks of at most 1000 bytes each as code-4 elements, then
 * two zero bytes. p computes sizes along the same branches that n writes.
 */
package unnamed;

import java.io.IOException;

public final class SplittableBytes extends m0 {
    public final m0[] children;
    public final int chunkSize;

    public SplittableBytes(byte[] octets, m0[] children) {
        super(octets);
        this.children = children;
        this.chunkSize = 1000;
    }

    /**
     * Empty input returns the shared m0.c, and a single part returns that part's own array.
     * Otherwise it sums the lengths and copies the parts in order, so parts of 2 and 3 bytes give
     * a 5-byte array.
     */
    public static byte[] concat(m0[] parts) {
        int length = parts.length;
        if (length == 0) {
            return m0.c;
        }
        if (length == 1) {
            return parts[0].a;
        }
        int total = 0;
        for (int i2 = 0; i2 < length; i2++) {
            total += parts[i2].a.length;
        }
        byte[] joined = new byte[total];
        int offset = 0;
        for (int i4 = 0; i4 < length; i4++) {
            byte[] part = parts[i4].a;
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
        }
        return joined;
    }

    @Override // unnamed.m0
    public final void n(qz1 out, boolean z) throws IOException {
        byte[] octets = this.a;
        if (!o()) {
            int length = octets.length;
            out.O(4, z);
            out.J(length);
            out.I(octets, 0, length);
            return;
        }
        out.O(36, z);
        out.H(128);
        m0[] parts = this.children;
        if (parts != null) {
            out.Q(parts);
        } else {
            int i = 0;
            // Cuts the data into chunkSize pieces, so 2500 bytes become chunks of 1000, 1000 and
            // 500.
            while (i < octets.length) {
                int count = Math.min(octets.length - i, this.chunkSize);
                out.O(4, true);
                out.J(count);
                out.I(octets, i, count);
                i += count;
            }
        }
        out.H(0);
        out.H(0);
    }

    // Chunked when built from parts or when the data exceeds one chunk.
    @Override // unnamed.m0
    public final boolean o() {
        return this.children != null || this.a.length > this.chunkSize;
    }

    @Override // unnamed.m0
    public final int p(boolean z) {
        if (!o()) {
            return qz1.C(this.a.length, z);
        }
        m0[] parts = this.children;
        // Starts from 4 when z is true, else 3. For 2500 bytes without parts, it adds 2 ×
        // qz1.C(1000, true) for the full chunks and qz1.C(500, true) for the remainder.
        int size = z ? 4 : 3;
        if (parts != null) {
            for (m0 part : parts) {
                size += part.p(true);
            }
            return size;
        }
        byte[] octets = this.a;
        int length = octets.length;
        int chunk = this.chunkSize;
        int total = qz1.C(chunk, true) * (length / chunk) + size;
        int remainder = octets.length % chunk;
        return remainder > 0 ? total + qz1.C(remainder, true) : total;
    }
}
