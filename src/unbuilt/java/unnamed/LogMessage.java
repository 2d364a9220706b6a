package unnamed;

import java.util.Date;

public final class LogMessage {
    public final int kind;
    public final String message;
    /**
     * The timestamp is taken at construction. Two messages with the same kind and text are unequal
     * unless their Date values match.
     */
    public final Date dateTime = new Date();

    public LogMessage(int kind, String message) {
        if (kind == 0) {
            throw new NullPointerException("kind");
        }
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LogMessage) {
                LogMessage that = (LogMessage) other;
                if (this.kind != that.kind || !this.message.equals(that.message) || !this.dateTime.equals(that.dateTime)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal messages hash equally.
        return this.dateTime.hashCode() + (Integer.hashCode(this.kind) * 31 + this.message.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "LogMessage(kind=" + MiscUtils.levelName(this.kind) + ", message=" + this.message + ", dateTime=" + this.dateTime + ")";
    }
}
