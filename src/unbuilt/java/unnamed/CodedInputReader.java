/*
 * Declares a reader for a tagged binary wire format: subclasses supply the primitive, string, byte
 * and varint reads, tag handling, skipping and nested length limits, while this class adds a
 * factory and a nesting guard. newInstance chooses a stream-backed reader, or for null input an
 * array-backed one. skipMessage and checkRecursionLimit share recursionDepth, which together with
 * baseDepth measures how deeply skips are nested.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class CodedInputReader {

    public int baseDepth;
    public int recursionDepth;
    public Frame frame;

    /**
     * A null stream yields a reader over an empty byte array with a limit of zero bytes, so it has
     * nothing to read; if pushLimit throws, the exception is logged and null is returned instead
     * of a reader.
     */
    public static CodedInputReader newInstance(final InputStream input) {
        if (input == null) {
            byte[] buffer = EnumConstants.EMPTY_BYTES;
            ArrayInputReader reader = new ArrayInputReader(buffer);
            try {
                if (false) {
                    throw (InvalidMessageException) null;
                }
                reader.pushLimit(0);
                return reader;
            }
            catch (InvalidMessageException e) {
                Logger5.logException(e);
                return null;
            }
        }
        return new StreamInputReader(input);
    }

    public abstract int readTag() throws IOException;

    public abstract double readDouble() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract boolean readBool() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract int readEnum() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSInt64() throws IOException;

    public abstract int readRawVarint32() throws IOException;

    public abstract long readRawVarint64() throws IOException;

    public abstract int getLastTag();

    public abstract boolean skipField(int tag) throws IOException;

    public abstract void checkLastTagWas(int value);

    public abstract ByteSequence readBytes() throws IOException;

    public abstract byte[] readByteArray() throws IOException;

    public abstract byte[] readRawBytes(int size) throws IOException;

    public abstract int readRawBytesInto(byte[] tempBuffer, int offsetInTempBuffer, int remainingChars) throws IOException;

    public abstract void skipRawBytes(int size) throws IOException;

    public abstract int getPosition();

    public abstract int pushLimit(int byteLimit);

    public abstract void popLimit(int oldLimit);

    public final void checkRecursionLimit() {
        // Nesting is the sum of both depth fields; at 100 or more, e.g. baseDepth 0 and
        // recursionDepth 100, the failure is reported through Logger4.
        if (baseDepth + recursionDepth >= 100) {
            Logger4.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
    }

    public abstract boolean isAtEnd() throws IOException;

    public final void skipMessage() throws IOException {
        boolean skipped;
        // Skips one field per pass until readTag returns 0 or skipField returns false.
        do {
            int tag = this.readTag();
            if (tag == 0) {
                return;
            }

            // The depth is checked before each skip and raised only while skipField runs, so skips
            // nested inside it see one level more and the counter returns to its earlier value
            // afterwards.
            this.checkRecursionLimit();
            ++this.recursionDepth;
            skipped = skipField(tag);
            --this.recursionDepth;
        } while (skipped);
    }

}
