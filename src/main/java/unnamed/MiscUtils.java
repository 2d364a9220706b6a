/*
 * Static helpers that map small integer codes to names, compare longs as unsigned, build a fixed
 * upload parameter map, fill a SparseArray with single-element lists and throw on bad input. Each
 * name mapper returns the text "null", not a null reference, for codes it doesn't list. No helper
 * keeps state, so they can be called in any order.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.SparseArray;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class MiscUtils {

    /**
     * Codes 1 to 3 map to level names; 0, negatives and anything above 3 fall through.
     */
    public static String levelName(int statusCode) {
        switch (statusCode) {
            case 1:
                return "ERROR";
            case 2:
                return "WARNING";
            case 3:
                return "DEBUG";
        }
        return "null";
    }

    public static String protocolName(int directionCode) {
        switch (directionCode) {
            case 1:
                return "TLS";
            case 2:
                return "PLAINTEXT";
        }
        return "null";
    }

    /**
     * Code 1 gives +1 and code 2 gives -1. Any other code throws NullPointerException, because
     * that is what throwing null does.
     */
    public static int toSign(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return -1;
            default:
                throw null;
        }
    }

    // Compares as unsigned values by flipping the sign bit.
    public static int compareUnsigned(long left, long right) {
        // Example: compareUnsigned(-1, 1) flips -1 to Long.MAX_VALUE and 1 to Long.MIN_VALUE + 1,
        // so it returns a positive value and -1 ranks as the largest unsigned number.
        long mask = Long.MIN_VALUE; // 0x8000_0000_0000_0000L
        return Long.compare(left ^ mask, right ^ mask);
    }

    public static String appendListWithSeparator(StringBuilder builder, List values, char delimiter) {
        // Appends the list's toString form, such as "[a, b]", then the delimiter. It returns the
        // whole builder text, not just the part appended here.
        builder.append(values).append(delimiter);
        return builder.toString();
    }

    public static Map buildUploadParams(String bucket, String uuid, String triggerType, String sessionId, Object keyValue) {
        Map.Entry[] entries = new Map.Entry[]{
                new AbstractMap.SimpleEntry<>("uploadType", "media"),
                new AbstractMap.SimpleEntry<>("", bucket),
                new AbstractMap.SimpleEntry<>("uuid", uuid),
                new AbstractMap.SimpleEntry<>("trigger_type", triggerType),
                new AbstractMap.SimpleEntry<>("session_id", sessionId),
                new AbstractMap.SimpleEntry<>("key", keyValue)
        };
        // A null key or value fails requireNonNull. A repeated key makes put return the earlier
        // value and throws IllegalArgumentException, so the six keys above must stay distinct.
        HashMap params = new HashMap<>(6);
        for (Map.Entry entry : entries) {
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            if (params.put(key, value) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }
        // The returned view rejects changes, so callers can't add or replace parameters
        // afterwards.
        return Collections.unmodifiableMap(params);
    }

    /**
     * Any nonzero flag passes. Zero throws NullPointerException carrying the message, or the text
     * "null" when message is null.
     */
    public static void requireNonZero(int flag, String message) {
        if (flag == 0) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void putSingletons(String first, SparseArray array, int firstKey, String second, int secondKey) {
        // If both keys are equal, the second put replaces the first list.
        array.put(firstKey, Collections.singletonList(first));
        array.put(secondKey, Collections.singletonList(second));
    }

    public static String directionName(int ordinalDirection) {
        switch (ordinalDirection) {
            case 1:
                return "INBOUND";
            case 2:
                return "OUTBOUND";
        }
        return "null";
    }

    /**
     * Codes 1 to 5 map to state names; any other code gives "null".
     */
    public static String migrationStateName(int ordinalMigrationState) {
        switch (ordinalMigrationState) {
            case 1:
                return "ATTEMPT_MIGRATION";
            case 2:
                return "NOT_GENERATED";
            case 3:
                return "UNREGISTERED";
            case 4:
                return "REGISTERED";
            case 5:
                return "REGISTER_ERROR";
        }
        return "null";
    }

    public static String statusName(int ordinalStatus) {
        switch (ordinalStatus) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
        }
        return "null";
    }

    /**
     * Always throws, whatever value is passed.
     */
    public static void throwClassCast(Object value) {
        throw new ClassCastException();
    }

}
