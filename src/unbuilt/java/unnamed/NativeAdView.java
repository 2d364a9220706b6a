/*
 * Hosts a native ad's asset views in a FrameLayout that always keeps one full-size inner layout,
 * contentLayout, as its topmost child. Each add brings it back to the front, removing it is
 * ignored, and removeAllViews puts it back. Asset views are stored in and read from assetViews
 * under string keys, and each getter reads the key its setter writes. Touch interception forwards
 * events to the ad's click and touch handling under a lock on assetViews but never claims them, so
 * the children still receive every touch.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

import java.lang.ref.WeakReference;

public abstract class NativeAdView extends FrameLayout {
    public final ads_mobile_sdk.e62 assetViews;
    public final FrameLayout contentLayout;
    
    public NativeAdView(final AdActivity adActivity) {
        super(adActivity);
        final FrameLayout layout = new FrameLayout(adActivity);
        // -1 is MATCH_PARENT, so the inner layout fills this view in both directions.
        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // contentLayout is still null during this add, so the bring-to-front inside addView has no
        // layout to move; the field is set only afterwards.
        this.addView(layout);
        this.contentLayout = layout;
        // Created last because it needs both this view and the inner layout.
        this.assetViews = new ads_mobile_sdk.e62(this, this.contentLayout);
    }
    
    @Override
    public final void addView(final View view, final int index, final ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        // Runs after every add, so a new child always ends up beneath contentLayout.
        super.bringChildToFront(this.contentLayout);
    }
    
    @Override
    public final void bringChildToFront(final View view) {
        super.bringChildToFront(view);
        final FrameLayout contentLayout = this.contentLayout;
        // Any other child goes on top only until contentLayout is raised again here, so it ends up
        // second from the top.
        if (!fg5.f(contentLayout, view)) {
            super.bringChildToFront(contentLayout);
        }
    }
    
    public final kb getAdChoicesView() {
        final View view = this.assetViews.b("3011");
        kb adChoicesView;
        // instanceof is also false for null, so both a missing entry and one that is not a kb give
        // null.
        if (view instanceof kb) {
            adChoicesView = (kb)view;
        }
        else {
            adChoicesView = null;
        }
        return adChoicesView;
    }
    
    public final View getCallToActionView() {
        return this.assetViews.b("3002");
    }
    
    public final View getHeadlineView() {
        return this.assetViews.b("3001");
    }
    
    public final View getIconView() {
        return this.assetViews.b("3003");
    }
    
    public final ads_mobile_sdk.e62 getNativeAdViewContainer() {
        return this.assetViews;
    }
    
    public final View getStarRatingView() {
        return this.assetViews.b("3009");
    }
    
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        final ads_mobile_sdk.e62 assetViews = this.assetViews;
        synchronized (assetViews) {
            // Nothing is forwarded while assetViews.d is set, or when there is no ad or click
            // tracker.
            if (!assetViews.d.get()) {
                final InternalNativeAd nativeAd = assetViews.i;
                if (nativeAd != null) {
                    final ads_mobile_sdk.y32 clickTracker = nativeAd.q;
                    if (clickTracker != null) {
                        final d8d flags = nativeAd.t;
                        final ads_mobile_sdk.as flagReader = ads_mobile_sdk.as.a$19;
                        // Reporting the touch to the click tracker stays off unless its flag is
                        // set (default false), while the handling below stays on unless its flag
                        // is false (default true).
                        if ((Boolean)flags.a("gads:report_touch_event_on_intercept_touch:enabled", Boolean.valueOf(false), flagReader)) {
                            clickTracker.a(assetViews.b, motionEvent);
                        }
                        final InternalNativeAd currentAd = assetViews.i;
                        if (currentAd != null) {
                            final d8d currentFlags = currentAd.t;
                            if ((Boolean)currentFlags.a("gads:native_ad_view:on_intercept_touch_event:enabled", Boolean.valueOf(true), flagReader)) {
                                final InternalNativeAd latestAd = assetViews.i;
                                if (latestAd != null) {
                                    final ads_mobile_sdk.ql0 touchHandler = latestAd.u;
                                    if (touchHandler != null) {
                                        touchHandler.a(motionEvent);
                                    }
                                }
                                // Only when clickTracker.e() is non-zero does the tracker get a
                                // weak reference to this view and the gesture detector see the
                                // event; the weak reference does not keep the view alive.
                                if (clickTracker.e() != 0) {
                                    clickTracker.f = new WeakReference<>(this);
                                    final GestureDetector gestureDetector = assetViews.g;
                                    if (gestureDetector != null) {
                                        gestureDetector.onTouchEvent(motionEvent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Always false, whatever was forwarded, so the touch goes on to the children.
            return false;
        }
    }
    
    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        // Re-adding goes through the overridden addView, so contentLayout comes back as the only
        // child.
        super.addView(this.contentLayout);
    }
    
    @Override
    public final void removeView(final View view) {
        // Removing contentLayout is silently ignored, so it stays attached.
        if (fg5.f(this.contentLayout, view)) {
            return;
        }
        super.removeView(view);
    }
    
    public final void setAdChoicesView(final kb adChoicesView) {
        this.assetViews.a(adChoicesView, "3011");
    }
    
    public final void setCallToActionView(final View view) {
        this.assetViews.a(view, "3002");
    }
    
    public final void setHeadlineView(final View view) {
        this.assetViews.a(view, "3001");
    }
    
    public final void setIconView(final View view) {
        this.assetViews.a(view, "3003");
    }
    
    public final void setStarRatingView(final View view) {
        this.assetViews.a(view, "3009");
    }
}
