/*
 * Closeable writer for numbered fields; each call pairs a field number with a value, and byte
 * arrays take the number second.
 */
package unnamed;

import java.io.Closeable;

public interface FieldWriter extends Closeable {

    void writeTag(int fieldNumber);

    void writeDouble(int fieldNumber, double value);

    void writeInt64(int fieldNumber, long value);

    void writeString(int fieldNumber, String value);

    void writeBytes(byte[] bytes, int fieldNumber);

}
