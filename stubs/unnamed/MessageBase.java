// Stand-in for protobuf-lite's MessageLiteOrBuilder, as SerializableMessage extends it.
package unnamed;

public interface MessageBase {
}
