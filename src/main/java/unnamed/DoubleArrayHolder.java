/*
 * Wraps a double array using defensive copies on the way in and out, and compares and hashes
 * instances by array contents.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayHolder {
  public final double[] values;

  public DoubleArrayHolder(double[] values) {
    // Because of the clone, later writes to the caller's array do not reach this holder; a null
    // array throws NullPointerException here.
    this.values = (double[]) values.clone();
  }

  public final double[] getValues() {
    return (double[]) values.clone();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || DoubleArrayHolder.class != o.getClass()) {
      return false;
    }
    DoubleArrayHolder holder = (DoubleArrayHolder) o;
    // Arrays.equals compares bit patterns, so NaN equals NaN but 0.0 differs from -0.0.
    return Arrays.equals(values, holder.values);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(values);
  }
}
