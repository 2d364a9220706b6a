/*
 * Vertical alignment that places content by a bias, where -1 puts it at the top, 0 centres it and
 * 1 puts it at the bottom; equality and hashing use the bias alone.
 */
package unnamed;

public final class VerticalBias implements androidx.compose.ui.Alignment.Vertical {
  public final float bias;

  public VerticalBias(float bias) {
    this.bias = bias;
  }

  public final int computeOffset(int size, int space) {
    int remaining = space - size;
    // Example: size 20 in space 100 leaves 80; bias 0 gives 40, bias -1 gives 0 and bias 1 gives
    // 80.
    return Math.round(((float) remaining) / 2.0F * (this.bias + 1.0F));
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if ((other instanceof VerticalBias)) {
      return Float.compare(this.bias, ((VerticalBias) other).bias) == 0;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(this.bias);
  }

  @Override
  public final String toString() {
    return "Vertical(bias=" + this.bias + ")";
  }
}
