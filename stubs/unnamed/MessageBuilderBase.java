// Stand-in for protobuf-lite's GeneratedMessageLite.Builder, under the names MessageBuilder calls it by.
package unnamed;

public abstract class MessageBuilderBase<M extends GeneratedMessageBase> {
    public final M defaultInstance;

    protected MessageBuilderBase(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /** A new builder of the same message type (dynamicMethod 5). */
    public Object cloneBuilder() {
        // Gives a fresh builder without the fields set on this one, unlike protobuf-lite's
        // Builder.clone, which carries them over.
        return this.defaultInstance.dynamicMethod(5);
    }
}
