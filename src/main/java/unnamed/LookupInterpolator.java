/*
 * An Android Interpolator that, for every mode value, returns the quintic ease-out curve (f - 1)^5
 * + 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class LookupInterpolator implements Interpolator {
  public final int mode;

  public LookupInterpolator(int mode) {
    this.mode = mode;
  }

  @Override
  public final float getInterpolation(float f) {
    switch (this.mode) {
      default:
        // For f = 0.5, shifted is -0.5, so the result is -0.03125 + 1 = 0.96875.
        float shifted = f - 1.0f;
        return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
    }
  }
}
