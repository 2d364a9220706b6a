/*
 * Per-type message schema operations: creating instances, merging from bytes or a reader, writing,
 * sizing, comparing, hashing, checking initialization and making instances immutable.
 */
package unnamed;

public interface ProtoSchema {
    boolean checkInitialized(Object message);

    void item(Object message, Object object);

    Object newInstance();

    void makeImmutable(Object protoMessage);

    boolean equals(ProtoMessage proxy, ProtoMessage instance);

    int getSerializedSize(ProtoMessage proxy);

    int hashCode(ProtoMessage message);

    void mergeFromBytes(Object proxy, byte[] buffer, int position, int end, DecoderContext context);

    void transform(Object message, MessageWriter writer);

    void mergeFrom(Object buffer, MessageReader reader, ExtensionLookup registry);
}
