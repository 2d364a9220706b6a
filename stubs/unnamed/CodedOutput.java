// Stand-in for protobuf-lite's CodedOutputStream, under the names SerializableMessage and ObjectWrapper call it by.
package unnamed;

import java.io.IOException;

public abstract class CodedOutput {
    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeVarint32(int value) throws IOException;
}
