/*
 * Static setup for the KMS AEAD key type, holding its type URL, key classes and remote key
 * location, all created once when the class loads.
 */
package unnamed;

public abstract class KmsAeadKeyConfig {
    public static final PublicKeyType kmsAeadKeyFormat;
    public static final KeyTypeEntry keyManagerEntry = new KeyTypeEntry(KmsAeadKeyFormat.class, KmsAeadKey.class, new KeyFactory(12));
    public static final KeyCreator keyTypeFactory;

    static {
        KmsAeadRegistry.register();
        kmsAeadKeyFormat = new PublicKeyType("type.googleapis.com/google.crypto.tink.KmsAeadKey", KmsAeadKey.class, KeyLocation.REMOTE);
        keyTypeFactory = new KeyCreator(9);
    }
}
