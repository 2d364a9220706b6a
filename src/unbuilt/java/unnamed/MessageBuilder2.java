package unnamed;

/** Abstract base of a message builder that works on a mutable copy of a message. */
public abstract class MessageBuilder2 implements Cloneable {

    /** The immutable default instance of the message type. */
    public final LiteMessage defaultInstance;
    /** The message being built. */
    public LiteMessage instance;

    /**
     * Creates a builder for the given default instance, which must be immutable.
     */
    public MessageBuilder2(final LiteMessage message) {
        defaultInstance = message;
        // throw null is reached only if fail returns, and then raises a NullPointerException.
        if (message.isMutable()) {
            ErrorReporter.fail(
                    "Default instance must be immutable.");
            throw null;
        }
        instance = message.newMutableInstance();
    }

    /** Called before any subsequent modifications to ensure that {@code instance} is mutable. */
    public final void ensureMutable() {
        // Copy on write: instance may be frozen and shared after clone or build, so a new mutable
        // copy is merged from it and the shared one stays unchanged.
        if (!instance.isMutable()) {
            LiteMessage newInstance = defaultInstance.newMutableInstance();
            LiteMessage current = instance;
            SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, current);
            instance = newInstance;
        }
    }

    /**
     * Returns a clone of this builder, containing the same field data. The returned builder instance
     * is safe for mutations without affecting the object from which it was cloned.
     */
    @Override
    public final Object clone() {
        final MessageBuilder2 builder = (MessageBuilder2)
                defaultInstance.dynamicMethod(5);
        final LiteMessage message;
        LiteMessage shared = instance;
        // Freezing the current instance lets both builders share it; each copies it on its next
        // ensureMutable.
        if (instance.isMutable()) {
            message = instance;
            SchemaRegistry.INSTANCE
                    .schemaFor(message.getClass())
                    .makeImmutable(message);
            message.markImmutable();
            shared = instance;
        }
        builder.instance = shared;
        return builder;
    }

    public final LiteMessage build() {
        final LiteMessage message;
        LiteMessage result = instance;

        // Freezes in place and keeps it as instance, so later edits go through ensureMutable and
        // copy first.
        if (instance.isMutable()) {
            message = instance;
            SchemaRegistry.INSTANCE
                    .schemaFor(message.getClass())
                    .makeImmutable(message);
            message.markImmutable();
            result = instance;
        }

        // An uninitialized message fails here, after it has already been frozen.
        if (!LiteMessage.isInitialized(result, true)) {
            throw new MessageNotInitializedException();
        }
        return result;
    }

}
