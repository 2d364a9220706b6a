/*
 * Value compared by both anchors and the crossed flag, with a Kotlin-style copy helper that
 * rebuilds the selection while keeping chosen fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selection with a start and an end anchor and a flag whether the handles are crossed.
 */
public final class TextSelection2 {
  /**
   * Start point information of the selection.
   */
  public final SelectionAnchor start;
  /**
   * End point information of the selection.
   */
  public final SelectionAnchor end;
  /**
   * Whether selection handles are crossed or not.
   */
  public final boolean handlesCrossed;

  public TextSelection2(final SelectionAnchor start, final SelectionAnchor end, final boolean handlesCrossed) {
    this.start = start;
    this.end = end;
    this.handlesCrossed = handlesCrossed;
  }

  public static TextSelection2 copy$default(
      final TextSelection2 textSelection2,
      final SelectionAnchor start,
      final SelectionAnchor end,
      final boolean handlesCrossed,
      final int n) {
    // In the mask, bit 1 keeps the current start, bit 2 the current end and bit 4 the current
    // flag. For example, n = 5 keeps start and handlesCrossed and takes the given end.
    final SelectionAnchor start2 = (n & 1) != 0x0 ? textSelection2.start : start;
    final SelectionAnchor end2 = (n & 0x2) != 0x0 ? textSelection2.end : end;
    final boolean handlesCrossed2 =
        (n & 0x4) != 0x0 ? textSelection2.handlesCrossed : handlesCrossed;
    textSelection2.getClass();
    return new TextSelection2(start2, end2, handlesCrossed2);
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextSelection2)) {
      return false;
    }
    final TextSelection2 textSelection2 = (TextSelection2) o;
    return Intrinsics.areEqual(this.start, textSelection2.start)
        && Intrinsics.areEqual(this.end, textSelection2.end)
        && this.handlesCrossed == textSelection2.handlesCrossed;
  }

  @Override
  public final int hashCode() {
    // Hash is (h(start)*31 + h(end))*31 + h(handlesCrossed). start and end are dereferenced here,
    // so they must be non-null, although equals tolerates nulls.
    return Boolean.hashCode(this.handlesCrossed)
        + (this.end.hashCode() + this.start.hashCode() * 31) * 31;
  }

  @Override
  public final String toString() {
    return HashUtils.finishWithFlag(new StringBuilder("Selection(start=").append(this.start).append(", end=").append(this.end)
        .append(", handlesCrossed="), this.handlesCrossed, ")");
  }
}
