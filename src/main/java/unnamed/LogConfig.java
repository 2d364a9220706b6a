/*
 * A single static field that any code may reassign. It starts at INFO.
 */
package unnamed;

import com.revenuecat.purchases.LogLevel;

// The purchases library's current log level; messages below it are not logged.
public final class LogConfig {
    public static LogLevel level = LogLevel.INFO;

    private LogConfig() {
    }
}
