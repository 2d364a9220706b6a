// Stand-in for uCrop's zoomable crop view: a plain ImageView that keeps its scale.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    public Runnable mZoomImageToPositionRunnable;
    /**
     * Never changes here, so the scale stays 1 and the double-tap target stays 2; uCrop's view
     * follows the zoom.
     */
    private float currentScale = 1.0f;

    public GestureCropImageView(Context context) {
        super(context);
    }

    public float getDoubleTapTargetScale() {
        return currentScale * 2;
    }

    public float getMaxScale() {
        return 10.0f;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public void postTranslate(float deltaX, float deltaY) {
        setTranslationX(getTranslationX() + deltaX);
        setTranslationY(getTranslationY() + deltaY);
    }
}
