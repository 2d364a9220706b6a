package com.google.android.material.shape;

import android.graphics.RectF;

/** Stand-in for Material Components' CornerSize (only what the app uses). */
public interface CornerSize {
    float getCornerSize(RectF bounds);
}
