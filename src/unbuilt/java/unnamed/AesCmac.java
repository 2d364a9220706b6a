/*
 * Builds an AES-CMAC helper only after three checks pass in order: the gate checked by
 * FloatHashUtils.isSupported(1) allows it, the given provider offers the algorithm, and the
 * config's settings and key are accepted. If either of the first two checks fails, it reports
 * through Diagnostics and returns null.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac {
    public static AesCmac create(CmacConfig cmacConfig, Provider provider) {
        AesCmac aesCmac = new AesCmac();
        if (!FloatHashUtils.isSupported(1)) {
            Diagnostics.report("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }
        try {
            // The Mac returned here is discarded; the call only probes whether the provider
            // supports the algorithm.
            Mac.getInstance("AESCMAC", provider);
        } catch (NoSuchAlgorithmException e) {
            Diagnostics.reportFailure("AES-CMAC not available.", e);
            return null;
        }
        // Validation runs after the availability checks, so an unavailable algorithm is reported
        // even when the config is also invalid.
        cmacConfig.settings.validate();
        // Building the spec rejects missing or empty key bytes.
        new SecretKeySpec(((KeyBytes) cmacConfig.keyHolder.value).toByteArray(), "AES");
        return aesCmac;
    }
}
