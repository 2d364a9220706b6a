/*
 * Forwards each write to the wrapped sink, lowering remaining and raising written by the length
 * written.
 */
package unnamed;

public final class LimitedByteSink {
  public final ByteSink sink;
  public int remaining;
  public int written;

  public LimitedByteSink(ByteSink sink, int remaining) {
    this.sink = sink;
    this.remaining = remaining;
  }

  public final void write(byte[] b, int off, int len) {
    sink.writeBytes(b, off, len);
    remaining -= len;
    written += len;
  }
}
