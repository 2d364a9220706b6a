/*
 * Callback run with a backend error, a success flag and a list. On success it records the list
 * against the tag and attributes. It then forwards error and list to an optional listener and logs
 * the error under the RC_ERROR category. Finally it counts the call and fires onComplete when the
 * count reaches threshold. The log level comes from LogWhenMappings' switch map on the category
 * ordinal, and LogConfig.minSeverity gates debug, info and warn output but not error output.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Map;

public final class PurchasesLogListener implements ThreeArgFunction {

    public final AttributeStore attributeStore;

    public final String tag;

    public final Map attributes;

    public final TwoArgFunction listener;

    /**
     * Incremented in place on each call that reaches the end, so anyone holding the same
     * IntCounter sees the count.
     */
    public final IntCounter counter;

    public final NoArgFunction onComplete;

    /**
     * The exact count at which onComplete fires; the check uses ==, so onComplete runs only on the
     * call that lands on this value.
     */
    public final int threshold;

    public PurchasesLogListener(AttributeStore attributeStore, String str, Map map, TwoArgFunction twoArgFunction, IntCounter intCounter, NoArgFunction callback, int i) {
        this.attributeStore = attributeStore;
        this.tag = str;
        this.attributes = map;
        this.listener = twoArgFunction;
        this.counter = intCounter;
        this.onComplete = callback;
        this.threshold = i;
    }

    @Override
    public final Object invoke(Object errorObj, Object successObj, Object listObj) {
        BackendError error = (BackendError) errorObj;
        boolean z = ((Boolean) successObj).booleanValue();
        List list = (List) listObj;
        // Null-checks error and list up front and throws NullPointerException; a null success flag
        // already fails when it is unboxed above.
        error.getClass();
        list.getClass();
        String tag = this.tag;
        if (z) {
            // Only successful results are marked synced; the listener and the logging below run
            // either way.
            this.attributeStore.markSynced(this.attributes, tag, list);
        }
        TwoArgFunction twoArgFunction = this.listener;
        if (twoArgFunction != null) {
            twoArgFunction.invoke(error, list);
        }
        IntCounter intCounter = this.counter;
        LogCategory category = LogCategory.RC_ERROR;
        // rcError.invoke builds the message only inside a branch that actually logs, so suppressed
        // levels skip building it.
        RcError rcError = new RcError(category, tag, error, 8);
        int i = LogWhenMappings.$SwitchMap$unnamed$LogCategory[category.ordinal()];
        if (i == 1) {
            LogSeverity level = LogSeverity.DEBUG;
            // compareTo <= 0 means the configured minimum is at or below this level, so the
            // message is emitted.
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.d(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 2) {
            // Error branches log unconditionally under a fixed tag.
            Log.e("[Purchases] - ERROR", (String) rcError.invoke());
        } else if (i == 3) {
            LogSeverity level = LogSeverity.WARN;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.w(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 4) {
            LogSeverity level = LogSeverity.INFO;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.i(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 5) {
            LogSeverity level = LogSeverity.DEBUG;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.d(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 6) {
            Log.e("[Purchases] - ERROR", (String) rcError.invoke());
        } else if (i == 7) {
            LogSeverity level = LogSeverity.INFO;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.i(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 8) {
            LogSeverity level = LogSeverity.DEBUG;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.d(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 9) {
            LogSeverity level = LogSeverity.DEBUG;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.d(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 10) {
            LogSeverity level = LogSeverity.WARN;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.w(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 11) {
            LogSeverity level = LogSeverity.WARN;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.w(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 12) {
            Log.e("[Purchases] - ERROR", (String) rcError.invoke());
        } else if (i == 13) {
            LogSeverity level = LogSeverity.WARN;
            if (LogConfig.minSeverity.compareTo(level) <= 0) {
                Log.w(LogTags.levelTag(level, new StringBuilder("[Purchases] - ")), (String) rcError.invoke());
            }
        } else if (i == 14) {
            Log.e("[Purchases] - ERROR", (String) rcError.invoke());
        } else {
            // An unmapped ordinal returns null early, which skips the counter increment and
            // onComplete.
            Check.noBranchMatched();
            return null;
        }
        // Example: with threshold 3 and the counter at 0, the third call makes i2 equal 3 and
        // invokes onComplete, and later calls do not.
        int i2 = ++intCounter.value;
        NoArgFunction callback = this.onComplete;
        if (callback != null && i2 == this.threshold) {
            callback.invoke();
        }
        return VoidResult.INSTANCE;
    }
}
