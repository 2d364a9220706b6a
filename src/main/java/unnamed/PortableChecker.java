/*
 * Checks, copies and hashes values built only from strings, booleans, numbers, lists and
 * string-keyed maps. isPortable decides whether a value has that shape. freezeValue uses it to
 * reject anything else before making an unmodifiable deep copy. hashValue turns a value into
 * canonical text with sorted map keys, then hashes its UTF-8 bytes with SHA-256. validateSegment
 * separately rejects ids that could not stand as a single path segment.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PortableChecker {
    public PortableChecker(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns the shared set from UserPropertiesCollector directly.
     */
    public final Set<String> getSIGN_IN_ACCOUNT_FIELDS$app() {
        return UserPropertiesCollector.userPropertyKeys;
    }

    private PortableChecker() {
    }

    /**
     * Accepts any String, Boolean or Number, and lists or maps whose contents are portable all the
     * way down; null and every other type are rejected. Example: a map of "a" to the list [1, "x"]
     * is portable, but a map with the key 1 is not.
     */
    final boolean isPortable(Object object) {
        if (!(object instanceof String) && !(object instanceof Boolean) && !(object instanceof Number)) {
            if (object instanceof List) {
                Iterable iterable = (Iterable) object;
                // An empty list is portable without iterating.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return true;
                }
                for (Object element : iterable) {
                    if (!isPortable(element)) {
                        return false;
                    }
                }
                return true;
            }
            if (object instanceof Map) {
                Map map = (Map) object;
                if (map.isEmpty()) {
                    return true;
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Every key must be a String and every value portable; the first failing entry
                    // ends the check.
                    if (key instanceof String && isPortable(value)) {
                        continue;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    // A document id taken into a Firestore path: one non-empty segment, no '/' and not "." or "..".
    public final void validateSegment(String segment) {
        // Whitespace-only ids such as "  " fail the trim check, and a null segment throws
        // NullPointerException at trim.
        if (segment.trim().isEmpty() || segment.contains("/") || segment.equals(".") || segment.equals("..")) {
            throw new IllegalArgumentException("Invalid document id: " + segment);
        }
    }

    // An unmodifiable deep copy of a portable value; anything else is rejected.
    public final Object freezeValue(Object value) {
        // The whole tree is checked here before any copying, so a bad value deep inside throws
        // before any copy is built.
        if (!isPortable(value)) {
            throw new IllegalArgumentException("Unsupported sign-in value: " + value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<?>) value) {
                copy.add(freezeValue(element));
            }
            return Collections.unmodifiableList(copy);
        }
        if (value instanceof Map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys are kept as they are, already Strings after the check, in the source map's
                // iteration order.
                copy.put(entry.getKey(), freezeValue(entry.getValue()));
            }
            return Collections.unmodifiableMap(copy);
        }
        // Strings, booleans and numbers are returned as the same objects.
        return value;
    }

    // SHA-256 of the value's canonical text (map keys sorted), in hex.
    public final String hashValue(Object value) throws NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder();
        // Because map keys are sorted, maps with the same entries in a different order hash alike.
        appendCanonical(text, value);
        return hashBytes(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    public final String hashBytes(byte[] bytes) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Two lowercase hex digits per byte, so the 32-byte digest gives 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Writes JSON-like text with a comma after every element, including the last. Example: a map
     * of "b" to [1, "x"] and "a" to true becomes {"a":true,"b":[1,"x",],}.
     */
    private void appendCanonical(StringBuilder text, Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf before sorting, so two keys with the same text
                // keep only the later value.
                sorted.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            text.append('{');
            for (Map.Entry<String, Object> entry : sorted.entrySet()) {
                text.append(JSONObject.quote(entry.getKey())).append(':');
                appendCanonical(text, entry.getValue());
                text.append(',');
            }
            text.append('}');
        } else if (value instanceof List) {
            text.append('[');
            for (Object element : (List<?>) value) {
                appendCanonical(text, element);
                text.append(',');
            }
            text.append(']');
        } else if (value instanceof String) {
            text.append(JSONObject.quote((String) value));
        } else {
            // Numbers and booleans use their toString text, and null becomes "null".
            text.append(value);
        }
    }
}
