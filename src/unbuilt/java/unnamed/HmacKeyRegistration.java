/*
 * Static holder built once at class load. It creates two ea8 managers pairing the jx4 key class
 * with dj1 and with w98 through ei3 factories. It also creates a wz5 for the Tink HmacKey type URL
 * marked SYMMETRIC, fh and rg format objects, and key version 2. ix4.B() runs before the wz5 is
 * created.
 */
package unnamed;

public abstract class HmacKeyRegistration {
    public static final ea8 symmetricKeyManager;
    public static final ea8 symmetricPrimitiveManager;
    public static final wz5 hmacKeyType;
    public static final fh keyFormat;
    public static final rg rawKeyFormat;
    public static final int KEY_VERSION;

    static {
        Class<jx4> keyClass = jx4.class;
        Class<dj1> primitiveClass = dj1.class;
        ei3 primitiveFactory = new ei3(28);
        symmetricKeyManager = new ea8(keyClass, primitiveClass, primitiveFactory);
        Class<jx4> keyClass1 = jx4.class;
        Class<w98> macClass = w98.class;
        ei3 macFactory = new ei3(29);
        symmetricPrimitiveManager = new ea8(keyClass1, macClass, macFactory);
        ix4.B();
        hmacKeyType = new wz5("type.googleapis.com/google.crypto.tink.HmacKey", w98.class, fp5.SYMMETRIC);
        keyFormat = new fh();
        rawKeyFormat = new rg(8);
        KEY_VERSION = 2;
    }
}
