/*
 * Decides whether a URL query string carries a non-blank gclid or gbraid parameter. It splits the
 * query on '&' and splits each pair on '=' into at most two parts. It turns '+' into spaces and
 * decodes key and value through the shared codec, then looks up the two names. Malformed pairs,
 * repeated keys and decoding errors all make it return false.
 */
package unnamed;

import java.nio.charset.CharacterCodingException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ClickIdValidator {

    public static final Pattern2 queryCodec = new Pattern2("");

    /**
     * Check whether the given query string is well formed and contains a non-blank
     * click identifier (gclid or gbraid parameter).
     */
    public static final boolean hasClickId(String query) {
        if (query == null || StringUtils2.isBlank(query)) {
            return false;
        }

        Map<String, String> params = new LinkedHashMap<>();
        try {
            // Lets the catch below name the checked exception the decoder may throw.
            if (false) {
                throw (CharacterCodingException) null;
            }
            List<String> pairs = StringUtils2.split(query, new char[]{'&'}, 6);
            for (String pair : pairs) {
                // Empty pieces, as in "a=1&&b=2", are skipped rather than rejected.
                if (pair.length() == 0) continue;

                List<String> parts = StringUtils2.split(pair, new char[]{'='}, 2);
                // A pair without '=', such as a bare "gclid", rejects the whole query.
                if (parts.size() != 2) return false;

                String key = (String) parts.get(0);
                String value = (String) parts.get(1);

                String decodedKey = queryCodec.decode(StringMatchers.replace(key, '+', ' '), new FactoryBuilder(26));
                // Only the value is trimmed, so a gclid made only of spaces counts as blank.
                String decodedValue = StringUtils2.trim(queryCodec.decode(StringMatchers.replace(value, '+', ' '), new FactoryBuilder(26))).toString();

                // A key seen twice, as in "gclid=a&gclid=b", makes the query invalid.
                if (params.put(decodedKey, decodedValue) != null) {
                    return false;
                }
            }
        } catch (IllegalArgumentException | CharacterCodingException e) {
            return false;
        }

        // Either parameter being non-blank is enough; gbraid is checked only when gclid is missing
        // or blank.
        CharSequence gclid = params.get("gclid");
        if (gclid == null || StringUtils2.isBlank(gclid)) {
            CharSequence gbraid = params.get("gbraid");
            if (gbraid == null || StringUtils2.isBlank(gbraid)) {
                return false;
            }
        }

        return true;
    }
}
