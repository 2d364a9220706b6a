package unnamed;

import java.util.List;

/** An exception reported on the client. */
public final class ExceptionRecord extends ReportedException {

  /** The exception type. E.g. RuntimeException */
  public final String type;

  /** An optional reason (generally a message associated with the exception) */
  public final String reason;

  /** The portions of the stacktrace associated with this exception. */
  public final List frames;

  /** The exception this one was caused by, if any. */
  public final ReportedException causedBy;

  /**
   * How many frames were omitted.
   */
  public final int overflowCount;

  public ExceptionRecord(String name, String message, List frames, ReportedException causedBy, int overflowCount) {
    this.type = name;
    this.reason = message;
    this.frames = frames;
    this.causedBy = causedBy;
    this.overflowCount = overflowCount;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReportedException) {
      ExceptionRecord exception = (ExceptionRecord) object;
      return this.type.equals(exception.type)
          && (this.reason == null
              ? exception.reason == null
              : this.reason.equals(exception.reason))
          && this.frames.equals(exception.frames)
          && (this.causedBy == null
              ? exception.causedBy == null
              : this.causedBy.equals(exception.causedBy))
          && this.overflowCount == exception.overflowCount;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (this.reason == null) ? 0 : this.reason.hashCode();
    h *= 1000003;
    h ^= this.frames.hashCode();
    h *= 1000003;
    h ^= (this.causedBy == null) ? 0 : this.causedBy.hashCode();
    h *= 1000003;
    h ^= this.overflowCount;
    return h;
  }

  @Override
  public final String toString() {
    return "Exception{"
        + "type="
        + this.type
        + ", "
        + "reason="
        + this.reason
        + ", "
        + "frames="
        + this.frames
        + ", "
        + "causedBy="
        + this.causedBy
        + ", "
        + "overflowCount="
        + this.overflowCount
        + "}";
  }
}
