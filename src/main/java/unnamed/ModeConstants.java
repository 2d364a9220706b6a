/*
 * Defines three integer mode values, 1, 2 and 3, assigned in the static initializer, plus one
 * shared EmptyUtils instance in DEFAULT.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ModeConstants {
  public static final EmptyUtils DEFAULT = new EmptyUtils((DefaultConstructorMarker)null);
  public static final int MODE_SINGLE;
  public static final int MODE_DOUBLE;
  public static final int MODE_TRIPLE;

  static {
    MODE_SINGLE = 1;
    MODE_DOUBLE = 2;
    MODE_TRIPLE = 3;
  }
}
