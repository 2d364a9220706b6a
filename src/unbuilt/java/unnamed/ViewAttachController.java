/*
 * Hands out render layers for a view group and discards them on release, choosing a backend on
 * each acquire: a modern implementation on API 29 and above, otherwise a native one while that is
 * still allowed, otherwise a view-based one drawing into a fallback child container. It registers
 * component callbacks with the application context at construction when the view is already
 * attached, and installs an attach-state listener. acquire and release share one lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

public final class ViewAttachController implements LayerProvider {
    /**
     * Process-wide: once a native layer fails to construct, it stays off for every controller and
     * later acquires go straight to the view-based path.
     */
    public static boolean useNativeSupport;
    public FallbackContainer fallbackView;
    public final ViewGroup view;
    public final Object lock;
    public final LayerComponentCallbacks callbacks;
    /**
     * Guards against registering the same callbacks twice.
     */
    public boolean registered;

    static {
        useNativeSupport = true;
    }

    public ViewAttachController(ViewGroup baseView) {
        this.view = baseView;
        this.lock = new Object();
        this.callbacks = new LayerComponentCallbacks();
        if (baseView.isAttachedToWindow()) {
            Context context = baseView.getContext();
            if (!this.registered) {
                context.getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.registered = true;
            }
        }
        baseView.addOnAttachStateChangeListener(new AttachStateListener(this, 0));
    }

    @Override
    public final void release(RenderLayer layer) {
        synchronized (this.lock) {
            // The released flag makes release idempotent: a second call does not discard again.
            if (!layer.released) {
                layer.released = true;
                layer.discard();
            }
        }
    }

    @Override
    public final RenderLayer acquire() {
        LayerBackend impl;
        RenderLayer cultureLayer;
        Object object = this.lock;
        synchronized (object) {
            ViewGroup baseView = this.view;
            if (Build.VERSION.SDK_INT >= 29) {
                Api29Support.prepare(baseView);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                impl = new ModernLayerImpl();
            } else if (useNativeSupport) {
                try {
                    boolean supported = NativeLayerImpl.supported;
                    impl = new NativeLayerImpl(this.view);
                } catch (Throwable throwable) {
                    useNativeSupport = false;
                    Object companion = ViewLayerImpl.companion;
                    baseView = this.view;
                    FallbackContainer fallback = this.fallbackView;
                    // The fallback container is created once per controller and appended as the
                    // view's last child; later layers reuse it.
                    if (fallback == null) {
                        Context context = baseView.getContext();
                        fallback = new FallbackContainer(context);
                        baseView.addView(fallback, -1);
                        this.fallbackView = fallback;
                    }
                    impl = new ViewLayerImpl(fallback);
                }
            } else {
                Object companion = ViewLayerImpl.companion;
                baseView = this.view;
                FallbackContainer entry = this.fallbackView;
                if (entry == null) {
                    Context context = baseView.getContext();
                    entry = new FallbackContainer(context);
                    baseView.addView(entry, -1);
                    this.fallbackView = entry;
                }
                impl = new ViewLayerImpl(entry);
            }
            cultureLayer = new RenderLayer(impl);
        }
        return cultureLayer;
    }
}
