/*
 * Static setup for AES-CMAC keys in Tink. Two constructors map CmacKey to MAC primitives and to
 * chunked MAC primitives. The static block registers the CmacProto types first and then builds the
 * key-manager entry for the AesCmacKey type URL.
 */
package unnamed;

public abstract class TinkRegistry {
    public static final IndexedFunction registry = new IndexedFunction(22);
    public static final PrimitiveConstructor primitiveFactory = new PrimitiveConstructor(CmacKey.class, MacFunction.class, new MacFactory(10));
    public static final PrimitiveConstructor keyManagerFactory = new PrimitiveConstructor(CmacKey.class, ChunkedMacFunction.class, new ChunkedMacFactory(10));
    public static final KeyManagerInfo keyTypeInfo;

    static {
        int marker = CmacProto.marker;
        ProtoRegistry.ensureRegistered(CmacProto.class);
        keyTypeInfo = new KeyManagerInfo(3, ChunkedMacFunction.class, "type.googleapis.com/google.crypto.tink.AesCmacKey");
    }
}
