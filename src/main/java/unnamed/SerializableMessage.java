/*
 * A message that reports its size, writes itself to a stream or coded output, and supplies its
 * parser and builder.
 */
package unnamed;

import java.io.OutputStream;

public interface SerializableMessage extends MessageBase {
    MessageParser getParserForType();

    int getSerializedSize();

    MessageBuilder newBuilderForType();

    byte[] toByteArray();

    void writeTo(OutputStream output);

    void writeTo(CodedOutput output);
}
