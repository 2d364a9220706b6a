// Stand-in for Material Components' CornerSize (com.google.android.material.shape.CornerSize): only what the app uses.
package com.google.android.material.shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
