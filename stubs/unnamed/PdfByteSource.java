// Stand-in for PdfBox-Android's RandomAccessBuffer, under the name PdfTextRenderer calls it by.
package unnamed;

import java.util.ArrayList;

/** The bytes of a PDF being read, in chunks. */
public final class PdfByteSource {
    public int chunkSize;
    public ArrayList<byte[]> chunks;
    public byte[] currentChunk;
    public long position;
    public int chunkOffset;
    public long length;
    public int chunkIndex;
    public int lastChunkIndex;
}
