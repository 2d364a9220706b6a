/*
 * Builds and caches one MessageSchema per message class, shared through the static instance.
 * schemaFor checks the cache first. On a miss it validates the class, asks the factory's delegate
 * for a MessageLayout, picks a message-set or reflective schema with lite or full handlers, and
 * publishes it with putIfAbsent. Concurrent callers racing on the same class may each build a
 * schema, but all return the one stored first.
 */
package unnamed;

import java.util.Objects;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry instance = new SchemaRegistry();

    public final ConcurrentHashMap schemaCache =
            new ConcurrentHashMap();
    public final AfmParser factory;

    public SchemaRegistry() {
        this.factory = new AfmParser(0);
    }

    public final MessageSchema schemaFor(Class messageType) {
        Objects.requireNonNull(messageType, "messageType");
        ConcurrentHashMap cache = this.schemaCache;
        Object schema = cache.get(messageType);
        MessageSchema existing;
        if (schema == null) {
            Class generatedMessageClass = SchemaSupport.generatedMessageClass;
            // Rejection needs all three conditions: not lite, a known generated class, and not a
            // subclass of it; when generatedMessageClass is null, any non-lite class passes.
            if (!LiteGeneratedMessage.class.isAssignableFrom(messageType) && generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }

            MessageLayout layout = ((LayoutFactory) this.factory.delegate).layoutFor(messageType);
            // flag bit 2 selects the message-set schema
            if ((layout.flags & 2) == 2) {
                // Example: flags 3 yields 3 & 2 = 2 and reaches here, while flags 1 yields 0 and
                // goes to the reflective schemas; lite classes then get lite handlers, others full
                // ones.
                if (LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
                    UnknownFieldHandler unknownFields = SchemaSupport.unknownFieldsLite;
                    ExtensionHandler extensions = ExtensionHandlers.lite;
                    MessageBase defaultInstance = layout.defaultInstance;
                    schema = new MessageSetLayoutSchema(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldHandler unknownFields = SchemaSupport.unknownFieldsFull;
                    ExtensionHandler extensions = ExtensionHandlers.full;
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }

                    MessageBase defaultInstance = layout.defaultInstance;
                    schema = new MessageSetLayoutSchema(unknownFields, extensions, defaultInstance);
                }
            } else if (LiteGeneratedMessage.class.isAssignableFrom(messageType)) {
                // When the syntax ordinal is 1 no extension handler is passed, so the schema is
                // built with null extensions.
                schema = ReflectiveSchema.create(layout, InstanceCreators.lite, ListHandlers.lite, SchemaSupport.unknownFieldsLite,
                        (layout.syntax().ordinal()) != 1 ? ExtensionHandlers.lite : null, MapHandlers.lite);
            } else {
                InstanceCreator instanceCreator = InstanceCreators.full;
                ListHandler listHandler = ListHandlers.full;
                UnknownFieldHandler unknownFields = SchemaSupport.unknownFieldsFull;
                ExtensionHandler extensions;
                if (layout.syntax().ordinal() != 1) {
                    extensions = ExtensionHandlers.full;
                    // Full extension support must be present for any syntax other than ordinal 1;
                    // its absence throws instead of building a schema with null extensions.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                } else {
                    extensions = null;
                }

                schema = ReflectiveSchema.create(layout, instanceCreator, listHandler, unknownFields, extensions, MapHandlers.full);
            }

            // putIfAbsent returns the value another thread stored first; adopting it and dropping
            // the freshly built schema keeps one schema per class.
            existing = (MessageSchema) cache.putIfAbsent(messageType, schema);
            if (existing != null) {
                schema = existing;
            }
        }

        existing = (MessageSchema) schema;
        return existing;
    }
}
