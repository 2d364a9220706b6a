/*
 * Splits a token on dots into exactly three segments, requires each to decode as URL-safe Base64,
 * and wraps the second segment's JSON object in a DecodedJwt. Any failure along the way yields
 * null instead of an exception.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.util.Base64;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JwtDecoder {

    private JwtDecoder() {}

    /**
     * Delegates to the private constructor and ignores the marker.
     */
    public JwtDecoder(DefaultConstructorMarker marker) {
        this();
    }

    private final String decodeBase64UrlSegment(String segment) {
        try {
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            byte[] decoded = Base64.decode(segment, 11);
            // Bad Base64 raises IllegalArgumentException, which becomes null, so the caller treats
            // it like an unusable segment.
            return new String(Objects.requireNonNull(decoded), qf1.a);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private final JSONObject parsePayload(String payloadJson) {
        try {
            return new JSONObject(payloadJson);
        } catch (JSONException e) {
            return null;
        }
    }

    public final DecodedJwt decode(String token) {
        List parts = StringUtils2.split(token, new String[]{"."}, 6);
        // For example, "a.b" gives two pieces and returns null at once.
        if (parts.size() != 3) {
            return null;
        }
        String header = decodeBase64UrlSegment((String) parts.get(0));
        String payload = decodeBase64UrlSegment((String) parts.get(1));
        String signature = decodeBase64UrlSegment((String) parts.get(2));
        // The header and signature are decoded only to check that they are valid Base64; neither
        // is parsed or verified.
        if (header == null || payload == null || signature == null) {
            return null;
        }
        JSONObject payloadObject = parsePayload(payload);
        if (payloadObject != null) {
            return new DecodedJwt(payloadObject);
        }
        return null;
    }
}
