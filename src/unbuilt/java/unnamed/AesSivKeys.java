/*
 * Builds the shared static objects for Tink AES-SIV keys once, when the class loads. It also
 * offers a check that rejects keys of the wrong size.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public abstract class AesSivKeys {
    public static final cpe keyFormat;
    public static final ime keySerialization;
    public static final vud keyManagerRegistry;
    public static final uod keyCreator;

    static {
        Class key = ebe.class;
        Class<aid> serializableKey = aid.class;
        n6e parser = new n6e(3);
        keyFormat = new cpe(key, serializableKey, parser);
        int staticValue = nte.zza;
        ServiceContext.h(nte.class);
        // Ties the serialization to Tink's type URL for AES-SIV keys, which names this key type in
        // serialized keysets.
        keySerialization = new ime(3, aid.class, "type.googleapis.com/google.crypto.tink.AesSivKey");
        keyManagerRegistry = new vud();
        keyCreator = new uod(16);
    }

    /**
     * Throws unless key.a is exactly 64; a value of 32 or 48 fails with a message that names the
     * given size.
     */
    public static void validateKeySize(ybe key) throws InvalidAlgorithmParameterException {
        if (key.a != 64) {
            throw new InvalidAlgorithmParameterException(HashUtils.j(key.a, "invalid key size: ", ". Valid keys must have 64 bytes."));
        }
    }
}
