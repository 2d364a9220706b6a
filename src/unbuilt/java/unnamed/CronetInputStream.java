/*
 * Presents a CronetConnection response body as an InputStream. It does this by pulling chunks into
 * one reused 32768-byte direct ByteBuffer. fillBuffer asks the connection's request to read into
 * the buffer, then runs the connection's message loop with the read timeout, and finally flips the
 * buffer for reading. read and available serve bytes from that buffer. This class only reads
 * finished and exception; once finished is true, no more data is fetched and any stored exception
 * is thrown to the caller. Checked IOExceptions escape undeclared through rethrow.
 */
package unnamed;

import android.os.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CronetInputStream extends InputStream {

   public final CronetConnection connection;
   /**
    * Allocated on first fetch and reused afterwards; between fetches it is in read mode, with
    * position at the next unread byte.
    */
   public ByteBuffer buffer;
   public boolean finished;
   public IOException exception;


   public CronetInputStream(CronetConnection connection) {
      this.connection = connection;
   }

   // Reads the next chunk of the response into the buffer when nothing is left in it.
   public final void fillBuffer() {
      try {
         // After finish, a stored error is thrown; otherwise the call leaves the buffer as it is,
         // so readers see only what remains.
         if(this.finished) {
            IOException error = this.exception;
            if(error != null) {
               throw error;
            }
         } else if(!this.hasBufferedData()) {
            ByteBuffer current = this.buffer;
            if(current == null) {
               current = ByteBuffer.allocateDirect(32768);
               this.buffer = current;
            }
            ((Buffer)current).clear();
            CronetConnection conn = this.connection;
            ByteBuffer target = this.buffer;
            TraceHelper.beginSection("CronetHttpURLConnection#getMoreData");
            try {
               conn.request.read(target);
               conn.messageLoop.loop(conn.getReadTimeout());
            } catch (Throwable e) {
               // Closes the trace section even when the read or loop fails; an error from
               // endSection is attached to the original error and does not replace it.
               try {
                  Trace.endSection();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
               throw e;
            }
            Trace.endSection();
            // An exception recorded while the loop ran takes priority over whatever bytes arrived.
            IOException error = this.exception;
            if(error != null) {
               throw error;
            }
            ByteBuffer filled = this.buffer;
            if(filled != null) {
               ((Buffer)filled).flip();
               return;
            }
         }
      } catch (Throwable thrown) {
         // Passes the throwable on unchanged, so an IOException reaches the caller even though the
         // method declares none.
         throw rethrow(thrown);
      }
   }

   public final boolean hasBufferedData() {
      ByteBuffer current = this.buffer;
      boolean hasData;
      if(current != null && current.hasRemaining()) {
         hasData = true;
      } else {
         hasData = false;
      }

      return hasData;
   }

   @Override
   public int available() {
      try {
         if(this.finished) {
            IOException error = this.exception;
            if(error != null) {
               throw error;
            }
         } else if(this.hasBufferedData()) {
            // When not finished but the buffer is empty, the result is 0 and no fetch is started.
            return this.buffer.remaining();
         }
         return 0;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public int read() {
      this.fillBuffer();
      int result;
      if(this.hasBufferedData()) {
         // Masking with 255 maps signed bytes to 0 to 255, so byte 0xFF returns 255 and only the
         // empty case returns -1.
         result = this.buffer.get() & 255;
      } else {
         result = -1;
      }

      return result;
   }

   @Override
   public int read(byte[] target, int offset, int length) {
      boolean outOfBounds;
      if(offset >= 0 && length >= 0 && offset + length <= target.length) {
         outOfBounds = false;
      } else {
         outOfBounds = true;
      }

      if(outOfBounds) {
         throw new IndexOutOfBoundsException();
      } else {
         int count;
         // A zero-length request returns 0 at once and never triggers a fetch.
         if(length == 0) {
            count = 0;
         } else {
            this.fillBuffer();
            if(this.hasBufferedData()) {
               ByteBuffer current = this.buffer;
               // Copies no more than is buffered: with 100 bytes left and length 4096, it returns
               // 100 and leaves the rest for later calls.
               count = Math.min(current.limit() - current.position(), length);
               current.get(target, offset, count);
            } else {
               // Returns -1 (end of stream) when the fetch added no readable bytes.
               count = -1;
            }
         }

         return count;
      }
   }

   // Throws the given throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
