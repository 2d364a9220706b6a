/*
 * Forwards integer-level events to a java.util.logging-backed sink, mapping each level to a Level
 * and writing only when that level is loggable.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class LevelLogger extends FilterUtils {
    public LogSource logger;

    @Override
    public final void reportEvent(int level, String message) {
        LogSource source = this.logger;
        Level mapped = LevelMapping.toLevel(level);
        if (LogSink.julLogger.isLoggable(mapped)) {
            LogSink.write(source, mapped, message);
        }
    }

    @Override
    public final void reportEventWithArgs(int level, String message, Object... args) {
        LogSource source = this.logger;
        Level mapped = LevelMapping.toLevel(level);
        if (LogSink.julLogger.isLoggable(mapped)) {
            // MessageFormat runs only after the level check passes, so disabled levels pay no
            // formatting cost.
            LogSink.write(source, mapped, MessageFormat.format(message, args));
        }
    }
}
