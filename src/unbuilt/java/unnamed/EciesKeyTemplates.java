/*
 * Builds key templates for Tink's ECIES AEAD HKDF private key type. createTemplate fixes the curve
 * to NIST P-256 and the hash to SHA-256, takes point format, DEM template, salt and an int from
 * the caller, nests KEM and DEM parameters into one parameter message, wraps that in a key format
 * and stores its d() result as the template value. DEFAULT_TEMPLATE uses the uncompressed point
 * format with qwd.a.
 */
package unnamed;

public abstract class EciesKeyTemplates {
    public static final w2d DEFAULT_TEMPLATE;

    static {
        byte[] salt = new byte[0];
        w2d demTemplate = qwd.a;
        pwe uncompressed = pwe.UNCOMPRESSED;
        DEFAULT_TEMPLATE = createTemplate(uncompressed, demTemplate, 3, salt);
        createTemplate(pwe.COMPRESSED, demTemplate, 5, salt);
        createTemplate(uncompressed, qwd.c, 3, salt);
    }

    public static w2d createTemplate(pwe pointFormatType, w2d demTemplate, int i, byte[] salt) {
        mgd keyFormatBuilder = xwe.u();
        mgd kemParamsBuilder = ixe.u();
        // Each field is set by calling d() on the builder, then a static setter on its b message;
        // c() then yields the built message.
        kemParamsBuilder.d();
        ixe.z((ixe) kemParamsBuilder.b, kxe.NIST_P256);
        kemParamsBuilder.d();
        ixe.A((ixe) kemParamsBuilder.b, qxe.SHA256);
        xfd saltBytes = yfd.o(salt, 0, 0);
        kemParamsBuilder.d();
        ixe.B((ixe) kemParamsBuilder.b, saltBytes);
        ixe kemParams = (ixe) kemParamsBuilder.c();
        mgd demParamsBuilder = rwe.u();
        demParamsBuilder.d();
        rwe.x((rwe) demParamsBuilder.b, demTemplate);
        rwe demParams = (rwe) demParamsBuilder.c();
        mgd paramsBuilder = axe.w();
        paramsBuilder.d();
        axe.B((axe) paramsBuilder.b, kemParams);
        paramsBuilder.d();
        axe.z((axe) paramsBuilder.b, demParams);
        paramsBuilder.d();
        axe.A((axe) paramsBuilder.b, pointFormatType);
        axe params = (axe) paramsBuilder.c();
        keyFormatBuilder.d();
        xwe.x((xwe) keyFormatBuilder.b, params);
        xwe keyFormat = (xwe) keyFormatBuilder.c();
        t2d templateBuilder = w2d.u();
        ure registration = cge.a;
        // This type URL names the Tink key type the template is for.
        templateBuilder.e("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
        templateBuilder.g(i);
        templateBuilder.f(keyFormat.d());
        return (w2d) templateBuilder.c();
    }
}
