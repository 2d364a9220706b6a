// Moved out of MiscUtils.java (h5): static helpers nothing in the build calls, which need missing library parts (HashSource,
// TextValue, LookupSource, LinkedNode, StateToken, Failures, EnumUtils). Kept as written.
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

/**
 * Being abstract, the class cannot be instantiated, and its helpers are called statically.
 */
public abstract class MiscUtilsRest {

    /**
     * A null resource matches no instanceof test and falls through to the final branch.
     */
    public static void closeResource(AutoCloseable resource) {
        try {
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
            } else if (resource instanceof ExecutorService) {
                ExecutorService es = (ExecutorService) resource;
                // The shared common pool is never shut down, so code that still uses it keeps
                // working after this call.
                if (es != ForkJoinPool.commonPool()) {
                    boolean isTerminated = es.isTerminated();
                    if (!isTerminated) {
                        es.shutdown();
                        boolean isInterrupted = false;
                        // The wait repeats in one-day steps until the executor reports
                        // termination. On the first interrupt it calls shutdownNow once, then
                        // keeps waiting.
                        do {
                            try {
                                isTerminated = ((ExecutorService) resource).awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!isInterrupted) {
                                    ((ExecutorService) resource).shutdownNow();
                                    isInterrupted = true;
                                }
                            }
                        } while (!isTerminated);
                        // The interrupt swallowed inside the loop is restored here, so the
                        // caller's thread still sees that it was interrupted.
                        if (isInterrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
            } else {
                Failures.unsupported();
            }
        } catch (Throwable t) {
            // Checked exceptions from close or from the fallback branch leave unchanged and
            // unwrapped.
            throw sneakyThrow(t);
        }
    }

    public static int[] _values() {
        return EnumUtils.range(3);
    }

    public static int[] _values$1() {
        return EnumUtils.range(5);
    }

    public static int[] _values$2() {
        return EnumUtils.range(9);
    }

    /**
     * The previous hash and the element's hash are summed before multiplying. prevHash 1, element
     * hash 2 and multiplier 31 give (1 + 2) * 31 = 93. Overflow wraps silently under int
     * arithmetic.
     */
    public static int combineHash(HashSource element, int prevHash, int multiplier) {
        return (prevHash + element.hashCode()) * multiplier;
    }

    public static TextValue parseInput(String input) {
        return new TextValue(input).normalized();
    }

    /**
     * A present optional is returned as it is. Otherwise source.value must be a List, and the
     * lookup's result must not be null, or requireNonNull throws NullPointerException.
     */
    public static Optional orElseLookup(Optional optional, ValueHolder source) {
        if (optional.isPresent()) {
            return optional;
        }
        Optional result = LookupSource.firstPresent((List) source.value);
        Objects.requireNonNull(result);
        return result;
    }

    // Keeps trying to set the field while it is still null.
    public static void setIfNull(AtomicReferenceFieldUpdater updater, LinkedNode holder, LinkedNode value) {
        // If another thread installs a non-null value first, the loop ends without overwriting it.
        do {
            if (updater.compareAndSet(holder, null, value)) {
                return;
            }
        } while (updater.get(holder) == null);
    }

    /**
     * Retries the swap for as long as the reference still holds expected, compared by identity. It
     * returns true once the swap succeeds, and false as soon as another value is seen.
     */
    public static boolean casLoop(AtomicReference ref, StateToken expected, StateToken next) {
        while (true) {
            if (ref.compareAndSet(expected, next)) {
                return true;
            }
            if (ref.get() != expected) {
                return false;
            }
        }
    }

    /**
     * Same shape as orElseLookup, but source.value must be a LookupSource, and its find result
     * replaces an empty optional.
     */
    public static Optional orElseCached(Optional optional, ValueHolder source) {
        if (optional.isPresent()) {
            return optional;
        }
        Optional result = ((LookupSource) source.value).find();
        Objects.requireNonNull(result);
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the return type exists only so
        // callers can write "throw sneakyThrow(t)".
        throw (T) thrown;
    }

}
