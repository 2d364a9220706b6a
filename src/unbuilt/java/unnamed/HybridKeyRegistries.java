/*
 * Class initialization builds two KeyRegistry values. keyRegistry gets wrappers for hybrid
 * decryption and encryption, then one matching set of entries for ECIES keys and one for HPKE
 * keys, and is built only after every registration. registryInstance is made from newly created
 * empty maps, so it starts with no entries.
 */
package unnamed;

import java.util.HashMap;

public abstract class HybridKeyRegistries {

    public static final KeyRegistry registryInstance;
    public static final KeyRegistry keyRegistry;

    static {
        RegistryBuilder builder = new RegistryBuilder(15);
        // Each wrapper is registered with the same class as both its input and its output
        // primitive.
        builder.registerWrapper(HybridDecrypter.class, HybridDecrypter.class, new DecrypterWrapperFactory(5));
        builder.registerWrapper(HybridEncrypter.class, HybridEncrypter.class, new EncrypterWrapperFactory(6));
        // For each scheme the private key value maps to a decrypter factory and the public key
        // value to an encrypter factory; serializers cover both key classes, parsers are keyed by
        // type URL, and the creator is keyed by the parameters class.
        builder.registerPrimitiveFactory(EciesPrivateKeyValue.class, HybridDecrypter.class, new EciesDecrypterFactory(6));
        builder.registerPrimitiveFactory(EciesPublicKeyValue.class, HybridEncrypter.class, new EciesEncrypterFactory(6));
        builder.registerKeySerializer(EciesPrivateKeyValue.class, new KeySerializers(7));
        builder.registerKeySerializer(EciesPublicKeyValue.class, new KeySerializers(8));
        builder.registerParametersSerializer(EciesKeyParameters.class, new ParametersSerializers(7));
        builder.registerKeyParser("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", new KeyParsers(7));
        builder.registerKeyParser("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", new KeyParsers(8));
        builder.registerKeyCreator(EciesKeyParameters.class, new KeyCreators(18));
        // Only the private key type URL gets a handler; the public one gets none.
        builder.registerPrivateKeyHandler("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", new PrivateKeyHandlers(8));
        builder.registerPrimitiveFactory(HpkePrivateKeyValue.class, HybridDecrypter.class, new HpkeDecrypterFactory(6));
        builder.registerPrimitiveFactory(HpkePublicKeyValue.class, HybridEncrypter.class, new HpkeEncrypterFactory(6));
        builder.registerKeySerializer(HpkePrivateKeyValue.class, new KeySerializers(9));
        builder.registerKeySerializer(HpkePublicKeyValue.class, new KeySerializers(10));
        builder.registerParametersSerializer(HpkeKeyParameters.class, new ParametersSerializers(8));
        builder.registerKeyParser("type.googleapis.com/google.crypto.tink.HpkePrivateKey", new KeyParsers(9));
        builder.registerKeyParser("type.googleapis.com/google.crypto.tink.HpkePublicKey", new KeyParsers(10));
        builder.registerKeyCreator(HpkeKeyParameters.class, new KeyCreators(19));
        builder.registerPrivateKeyHandler("type.googleapis.com/google.crypto.tink.HpkePrivateKey", new PrivateKeyHandlers(7));
        keyRegistry = builder.build();
        HashMap keySerializers = new HashMap<>();
        HashMap keyFormatSerializers = new HashMap<>();
        HashMap keyParsers = new HashMap<>();
        HashMap keyWrappers = new HashMap<>();
        HashMap keyManagers = new HashMap<>();
        HashMap privateKeyManager = new HashMap<>();
        HashMap typeRegistry = new HashMap<>();
        // Three maps go straight to KeyRegistry and the other four are grouped into RegistryTables
        // first, so their order must match those constructors.
        RegistryTables tables = new RegistryTables(keyWrappers, keyManagers, privateKeyManager, typeRegistry);
        registryInstance = new KeyRegistry(keySerializers, keyFormatSerializers, keyParsers, tables);
    }
}
