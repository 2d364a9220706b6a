/*
 * Builds static key-handling objects for the key type whose type URL names XChaCha20-Poly1305.
 * These are a key factory over KeyProto and XChaChaKeyProto, a type entry, and serializers for
 * parameters and key formats. The static block registers RegistryHolder with ServiceContext before
 * creating the type entry and serializers.
 */
package unnamed;

public abstract class CryptoKeyTemplates {
    public static final AeadKeyFactory aeadKeyFactory = new AeadKeyFactory(
            KeyProto.class,
            XChaChaKeyProto.class,
            new AdScheduler(28));
    public static final KeyTypeEntry xChaCha20KeyType;
    public static final ParametersSerializer parametersSerializer;
    public static final KeyFormatSerializer keyFormatSerializer;

    static {
        int version = RegistryHolder.version;
        ServiceContext.addRegistry(RegistryHolder.class);
        xChaCha20KeyType = new KeyTypeEntry(3, XChaChaKeyProto.class, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        parametersSerializer = new ParametersSerializer();
        keyFormatSerializer = new KeyFormatSerializer(15);
    }
}
