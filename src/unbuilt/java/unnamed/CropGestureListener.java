/*
 * Gesture listener for a crop view. A double tap starts an animated zoom toward the view's
 * double-tap target scale, centred on the tap point. Scrolling pans the image.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureCropImageView cropView;

    public CropGestureListener(GestureCropImageView gestureCropImageView) {
        this.cropView = gestureCropImageView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        GestureCropImageView gestureCropImageView = this.cropView;
        float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Caps the target at the view's maximum scale. For example, target 5 with max 3 zooms only
        // to 3.
        if (doubleTapTargetScale > gestureCropImageView.getMaxScale()) {
            doubleTapTargetScale = gestureCropImageView.getMaxScale();
        }
        float currentScale = gestureCropImageView.getCurrentScale();
        // The task gets the scale delta, not the target. From current 1.5 to target 3 it receives
        // 1.5.
        ZoomToPositionTask zoomTask = new ZoomToPositionTask(gestureCropImageView, currentScale, doubleTapTargetScale - currentScale, x, y);
        // Keeps the posted runnable in the view's field, replacing any previously stored one.
        gestureCropImageView.mZoomImageToPositionRunnable = zoomTask;
        gestureCropImageView.post(zoomTask);
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        GestureCropImageView gestureCropImageView = this.cropView;
        // onScroll distances are previous minus current position, so negating them moves the image
        // with the finger.
        gestureCropImageView.postTranslate(-distanceX, -distanceY);
        return true;
    }
}
