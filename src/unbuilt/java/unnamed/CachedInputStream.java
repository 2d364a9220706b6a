/*
 * Seekable stream that pulls bytes lazily from source into a MemoryCache and serves reads from
 * that cache by absolute position. close empties the cache and resets its length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class CachedInputStream extends SeekableInputStream {
   public MemoryCache cache;
   public InputStream source;

   @Override
   public final void close() {
      this.checkClosed();
      this.closed = true;
      MemoryCache cache = this.cache;
      ((ArrayList) cache.blocks).clear();
      cache.length = 0L;
   }

   @Override
   public final int read() throws IOException {
      this.bitOffset = 0;
      if (this.position >= this.cache.length) {
         // Fetches just enough bytes to cover position. At position 10 with 8 cached bytes, n is
         // 3, which loads bytes 8 to 10.
         int n = (int)(this.position - this.cache.length + 1L);
         // A short load means the source ended before position, which is reported as -1.
         if (this.cache.loadFromStream(this.source, n) < n) {
            return -1;
         }
      }

      int b = this.cache.readByte(this.position);
      if (b >= 0) {
         ++this.position;
      }

      return b;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      this.bitOffset = 0;
      if (this.position >= this.cache.length) {
         // The load result is not checked here, so the count from readBytes decides how far
         // position advances.
         this.cache.loadFromStream(this.source, (int)(this.position - this.cache.length + (long)length));
      }

      int count = this.cache.readBytes(this.position, buffer, offset, length);
      if (count > 0) {
         this.position += (long)count;
      }

      return count;
   }
}
