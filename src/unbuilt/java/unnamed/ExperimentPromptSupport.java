package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * ExperimentPromptResolver's helpers: the prompt hash (SHA-256 as 64 lowercase hex digits, the
 * form a rewrite's bundle accepts), the configuration text and the remote assignment lookup.
 */
public final class ExperimentPromptSupport {

    public ExperimentPromptSupport(Object marker) {
    }

    public String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(64);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String readConfigJson(ExperimentConfigSource source) {
        return source.readConfigJson();
    }

    public static ExperimentAssignment resolveAssignment(ExperimentClient client, ExperimentAssignment stored) throws Exception {
        return client.resolve(stored);
    }
}
