/*
 * Class initialization builds the ECDSA signing and verifying key descriptions once. Two
 * KeyTypeEntry values pair each key class with its primitive class and an EcdsaPrimitiveFactory.
 * Two key types tie a type URL to a primitive class and a key material kind, and a KeyCreator
 * completes the set.
 */
package unnamed;

public abstract class EcdsaKeyTypes {

    public static final int version = 2;
    public static final PrivateKeyType signerKeyType;
    public static final PublicKeyType verifierKeyType;
    public static final KeyTypeEntry signerFormats;
    public static final KeyTypeEntry verifierFormats;
    public static final KeyCreator keyCreator;

    static {
        Class<EcdsaSigningKey> formatClass = EcdsaSigningKey.class;
        Class<SignerPrimitive> keyClass = SignerPrimitive.class;
        EcdsaPrimitiveFactory formatFactory = new EcdsaPrimitiveFactory(3);
        signerFormats = new KeyTypeEntry(formatClass, keyClass, formatFactory);
        Class<EcdsaVerifyingKey> formatClass2 = EcdsaVerifyingKey.class;
        Class<VerifierPrimitive> keyClass2 = VerifierPrimitive.class;
        EcdsaPrimitiveFactory formatFactory2 = new EcdsaPrimitiveFactory(4);
        verifierFormats = new KeyTypeEntry(formatClass2, keyClass2, formatFactory2);
        // Each ensureLoaded call runs just before the key type for that key is built, and this
        // order holds every time the class initializes.
        EcdsaSigningKeyProto.ensureLoaded();
        signerKeyType = new PrivateKeyType("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", SignerPrimitive.class, KeyMaterialType.ASYMMETRIC_PRIVATE);
        EcdsaVerifyingKeyProto.ensureLoaded();
        verifierKeyType = new PublicKeyType("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", VerifierPrimitive.class, KeyMaterialType.ASYMMETRIC_PUBLIC);
        keyCreator = new KeyCreator(6);
    }
}
