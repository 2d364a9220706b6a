/*
 * Each helper appends to the caller's StringBuilder and returns the builder's whole text, so the
 * builder also keeps the appended part for later use.
 */
package unnamed;

import com.revenuecat.purchases.LogLevel;

import java.util.Arrays;

// String helpers of the purchases library's log messages.
public final class LogFormatter {
    private LogFormatter() {
    }

    // The log tag: the prefix followed by the level's name, e.g. "[Purchases] - DEBUG".
    public static String format(LogLevel level, StringBuilder prefix) {
        prefix.append(level.name());
        return prefix.toString();
    }

    // Formats the first count args into format and appends the result to builder.
    public static String appendFormatted(Object[] args, int count, String format, StringBuilder builder) {
        // Only the first count arguments reach the format. String.format throws if the format
        // needs more arguments than that.
        builder.append(String.format(format, Arrays.copyOf(args, count)));
        return builder.toString();
    }

    public static String format(Object[] args, int count, String format, StringBuilder builder) {
        return appendFormatted(args, count, format, builder);
    }

    // Ends a toString() text: appends the flag and the closing character.
    public static String closeWithFlag(StringBuilder builder, boolean flag, char close) {
        // A boolean appends as "true" or "false": "Foo(enabled=" followed by true and ')' gives
        // "Foo(enabled=true)".
        builder.append(flag);
        builder.append(close);
        return builder.toString();
    }
}
