/*
 * Static initialization builds one set of handlers for a single AEAD key type and publishes them
 * in public fields: the primitive factory, the type manager, a parameters serializer, a parameters
 * parser and a version number of 2. KeyProto is registered with ServiceContext during the same
 * initialization.
 */
package unnamed;

public abstract class KeyTemplates {
    public static final ParametersParser keyFormat;
    public static final int keyVersion;
    public static final PrimitiveFactory keyManagerEntry;
    public static final KeyTypeManager keyTypeManager;
    public static final ParametersSerializer parametersSerializer;

    static {
        // Type URL identifying the key type; the KeyTypeManager below is created with it.
        String keyType = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
        PrimitiveFactory registry = new PrimitiveFactory(AeadKey.class, AeadPrimitive.class, new AdScheduler(24));
        keyManagerEntry = registry;
        int protoTag = KeyProto.tag;
        ServiceContext.register(KeyProto.class);
        KeyTypeManager typeManager = new KeyTypeManager(3, AeadPrimitive.class, keyType);
        keyTypeManager = typeManager;
        final ParametersSerializer aesCtrHmacAeadKeyParametersSerializer = new ParametersSerializer();
        parametersSerializer = aesCtrHmacAeadKeyParametersSerializer;
        final ParametersParser aesCtrHmacAeadKeyParametersParser = new ParametersParser(7);
        keyFormat = aesCtrHmacAeadKeyParametersParser;
        keyVersion = 2;
    }
}
