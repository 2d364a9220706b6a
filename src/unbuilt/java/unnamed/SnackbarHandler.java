/*
 * Handler callback that drives showing (what 0) and hiding (what 1) of the js0 object carried in
 * Message.obj. The show branch adds the bar's view to bar.g if it has no parent, then calls
 * bar.e() if the view is laid out or sets bar.r otherwise; the hide branch picks an immediate
 * bar.c() or a fade or slide animation whose listeners receive arg1. Other what values return
 * false so the Handler processes them itself.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;

public final class SnackbarHandler implements Handler.Callback
{
    @Override
    public final boolean handleMessage(final Message obj) {
        // obj.obj must be a js0 for what 0 and 1; any other object throws ClassCastException at
        // the cast.
        final int what = obj.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            final js0 bar = (js0)obj.obj;
            final int arg1 = obj.arg1;
            final is0 view = bar.i;
            final AccessibilityManager accessibilityManager = bar.s;
            // Hides without animation unless the service list is known to be empty.
            boolean skipAnimation;
            if (accessibilityManager != null) {
                // A null list is treated like a non-empty one and leads to bar.c(); a missing
                // manager leads to the animated path.
                final List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                if (enabledAccessibilityServiceList != null && enabledAccessibilityServiceList.isEmpty()) {
                    skipAnimation = false;
                }
                else {
                    skipAnimation = true;
                }
            }
            else {
                skipAnimation = false;
            }
            if (skipAnimation) {
                bar.c();
            }
            else {
                // 0 is View.VISIBLE; an invisible or gone view is finished with bar.c() without
                // animation.
                if (view.getVisibility() == 0) {
                    if (view.getAnimationMode() == 1) {
                        // Animation mode 1 fades from 1 to 0 using bar.d and bar.b; other modes
                        // slide instead.
                        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 1.0f, 0.0f });
                        ofFloat.setInterpolator(bar.d);
                        ofFloat.addUpdateListener(new cs0(bar, 0));
                        ofFloat.setDuration(bar.b);
                        ofFloat.addListener(new bs0(bar, arg1, 0));
                        ofFloat.start();
                    }
                    else {
                        final ValueAnimator valueAnimator2 = new ValueAnimator();
                        final View child = view;
                        final int height = child.getHeight();
                        final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                        // Slide distance is the height plus the bottom margin when the layout
                        // params carry margins, e.g. 120 px tall with a 16 px margin animates 0 to
                        // 136.
                        int height2 = height;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            height2 = height + ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
                        }
                        valueAnimator2.setIntValues(new int[] { 0, height2 });
                        valueAnimator2.setInterpolator(bar.e);
                        valueAnimator2.setDuration(bar.c);
                        valueAnimator2.addListener(new bs0(bar, arg1, 2));
                        valueAnimator2.addUpdateListener(new cs0(bar, 3));
                        valueAnimator2.start();
                    }
                    return true;
                }
                bar.c();
            }
            return true;
        }
        else {
            final js0 bar = (js0)obj.obj;
            final is0 view = bar.i;
            if (view.getParent() == null) {
                final ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                // Only c82 params receive the new Behavior, whose delegate gets bar.t and whose b
                // field gets an e0d callback, and have g set to 80.
                if (layoutParams2 instanceof c82) {
                    final c82 params = (c82)layoutParams2;
                    final BaseTransientBottomBar$Behavior behavior = new BaseTransientBottomBar$Behavior();
                    final vmd delegate = behavior.i;
                    delegate.getClass();
                    delegate.b = bar.t;
                    behavior.b = new e0d(bar, 5);
                    params.b(behavior);
                    params.g = 80;
                }
                final ViewGroup g = bar.g;
                // k is true only while addView runs and is reset right after.
                view.k = true;
                g.addView(view);
                view.k = false;
                bar.f();
                // 4 is View.INVISIBLE, so the view takes part in layout but is not shown yet.
                view.setVisibility(4);
            }
            // When the view has not been laid out, bar.r is set instead of calling bar.e().
            if (view.isLaidOut()) {
                bar.e();
            }
            else {
                bar.r = true;
            }
            return true;
        }
    }
}
