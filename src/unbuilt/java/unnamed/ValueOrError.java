/*
 * Wraps a result that is either a value or an error, where a non-null error marks the error case.
 * equals and toString look only at the active side.
 */
package unnamed;

import java.util.Objects;

/**
 * Holds either a value or an error.
 */
public final class ValueOrError {
  public final ErrorStatus error;
  public final Object value;

  public ValueOrError(ErrorStatus error, Object value) {
    this.error = error;
    this.value = value;
  }

  /**
   * The error field alone decides the case, so a null value still counts as a success.
   */
  public final boolean isError() { return this.error != null; }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ValueOrError)) {
      return false;
    }
    ValueOrError other = (ValueOrError)obj;
    // A success never equals an error, even when the other fields match.
    if (this.isError() != other.isError()) {
      return false;
    }

    // In the success case only the values are compared. In the error case only the errors are
    // compared, so a leftover value is ignored.
    if (!this.isError()) {
      return Objects.equals(this.value, other.value);
    } else {
      return Objects.equals(this.error, other.error);
    }
  }

  @Override
  public final int hashCode() { return Objects.hash(this.error, this.value); }

  @Override
  public final String toString() {
    ToStringHelper helper = ToStringHelpers.toStringHelper(this);
    if (this.error == null) {
      // The value comes first and its label second in this helper call.
      helper.add(this.value, "value");
    } else {
      helper.add(this.error, "error");
    }
    return helper.toString();
  }
}
