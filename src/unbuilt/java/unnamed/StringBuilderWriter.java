/*
 * A Writer that appends everything to a StringBuilder, so text written through any Writer method
 * ends up in the builder. The append methods return this writer, so calls can be chained. close
 * and flush forward only to a builder that is Closeable or Flushable.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class StringBuilderWriter extends Writer {

    public final StringBuilder builder;

    /**
     * Reusable CharSequence view over char arrays, shared by every write(char[], ...) call.
     */
    public final CharArraySequence charBuffer;

    public StringBuilderWriter(StringBuilder builder) {
        super();
        this.charBuffer = new CharArraySequence();
        this.builder = builder;
    }

    @Override  // java.io.Writer
    public final Writer append(CharSequence sequence) {
        this.builder.append(sequence);
        return this;
    }

    @Override  // java.io.Writer
    public final Writer append(CharSequence sequence, int start, int end) {
        this.builder.append(sequence, start, end);
        return this;
    }

    @Override  // java.io.Writer
    public final void close() throws IOException {
        if(((Object)this.builder) instanceof Closeable) {
            ((Closeable)(Object)this.builder).close();
        }
    }

    @Override  // java.io.Writer java.io.Flushable
    public final void flush() throws IOException {
        if(((Object)this.builder) instanceof Flushable) {
            ((Flushable)(Object)this.builder).flush();
        }
    }

    @Override  // java.io.Writer
    public final void write(int c) {
        // The int is narrowed to char, keeping only its low 16 bits.
        this.builder.append(((char)c));
    }

    @Override  // java.io.Writer
    public final void write(String text, int offset, int length) {
        Objects.requireNonNull(text);
        // Objects.requireNonNull throws on null text. The offset and length are then turned into a
        // start and end: write("abcdef", 2, 3) appends "cde".
        this.builder.append(text, offset, offset + length);
    }

    @Override  // java.io.Writer
    public final void write(char[] chars, int offset, int length) {
        CharArraySequence buffer = this.charBuffer;
        // Points the shared sequence at the caller's array and clears its cached field before
        // appending. The range then works as in write(String, ...).
        buffer.chars = chars;
        buffer.cached = null;
        this.builder.append(((CharSequence)buffer), offset, offset + length);
    }
}
