// Stand-in for protobuf-lite's Parser, as SerializableMessage names it.
package unnamed;

public interface MessageParser {
}
