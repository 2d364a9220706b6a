package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Size mode values exposed through Kotlin-mangled getters.
 */
public final class SizeMode {
  private SizeMode() {}

  public SizeMode(DefaultConstructorMarker marker) {
    this();
  }

  /** The fixed mode is the value 0. */
  public final int getFixed_lzQqcRY() {
    SizeMode companion = SizeModeHolder.companion;
    return 0;
  }

  public final int getMinimum_lzQqcRY() {
    return SizeModeHolder.minimum;
  }

  public final int getTight_lzQqcRY() {
    return SizeModeHolder.tight;
  }
}
