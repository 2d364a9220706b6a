/*
 * Parameter spec pairing an S-box with an initialization vector, with the S-box chosen by object
 * identifier. The constructor maps the OID to an S-box name and looks that name up in SboxTable.
 * It then stores what cloneBytes returns for the S-box and the IV.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class SboxParameterSpec implements AlgorithmParameterSpec {

    /**
     * Fixed map from five OIDs to S-box names; the constructor rejects any OID not listed here.
     */
    public static final HashMap sboxNamesByOid;

    public final byte[] sbox;

    public final byte[] iv;

    static {
        HashMap names = new HashMap<>();
        sboxNamesByOid = names;
        names.put(GostParamSets.paramSetA, "E-A");
        names.put(GostParamSets.paramSetB, "E-B");
        names.put(GostParamSets.paramSetC, "E-C");
        names.put(GostParamSets.paramSetD, "E-D");
        names.put(ExtraParamSets.paramSetZ, "Param-Z");
    }

    public SboxParameterSpec(Oid oid, byte[] iv) {
        super();
        String name = (String)SboxParameterSpec.sboxNamesByOid.get(oid);
        // An OID missing from the map is reported through Failures.unknownValue, with the OID
        // included in the message.
        if(name == null) {
            Failures.unknownValue(oid, "unknown OID: ");
            throw null;
        }

        // The name passes through TextUtil.toLookupKey before the table lookup. A name with no
        // table entry is reported with the list of known S-box types.
        byte[] sbox = (byte[])SboxTable.sboxes.get(TextUtil.toLookupKey(name));
        if(sbox == null) {
            ErrorReporter.report("Unknown S-Box - possible types: \"Default\", \"E-Test\", \"E-A\", \"E-B\", \"E-C\", \"E-D\", \"Param-Z\", \"D-Test\", \"D-A\".");
            throw null;
        }

        this.sbox = RadioButton2.cloneBytes(sbox);
        this.iv = RadioButton2.cloneBytes(iv);
    }
}
