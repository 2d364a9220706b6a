/*
 * One listener class with two behaviours, chosen by the type that each constructor sets. Type 0 is
 * built from a view, its ViewTreeObserver and a focus listener; on detach it unregisters itself
 * and removes the focus listener, and attach does nothing. Type 1 is built from an activity, a
 * session state and a restorer; on attach it unregisters itself, refreshes the session state from
 * the activity and calls restore, and detach does nothing. The three Object fields hold different
 * things in each type, so every cast relies on the constructor that filled them.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {
    /**
     * Only 0 selects the focus-listener behaviour; any other value takes the session-restore path.
     */
    public final int type;
    /**
     * Holds the View for type 0 and the Activity for type 1.
     */
    public final KeyEvent.Callback onViewDetachedFromWindow;
    public final Object onViewAttachedToWindow;
    public final Object handler;

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (this.type) {
            case 0:
                break;
            default: {
                // Removing itself first means this registration triggers the restore only once.
                v.removeOnAttachStateChangeListener(this);
                SessionLifecycleManager manager = SessionLifecycleManager.INSTANCE;
                // Level 4 equals Log.INFO, so the message is logged only when that tag is enabled
                // at info level or lower.
                boolean loggable = Log.isLoggable("HsdpLifecycleManager", 4);
                Activity activity = (Activity) this.onViewDetachedFromWindow;
                if (loggable) {
                    Log.i("HsdpLifecycleManager", "Restoring HSDP session for activity: ".concat(activity.getClass().getName()));
                }

                SessionRestorer appLifecycle = (SessionRestorer) this.handler;
                SessionState healthSdkLifecycleCallback = (SessionState) this.onViewAttachedToWindow;
                // The state is updated before restore is called, and restore receives the screen
                // and window values just computed.
                healthSdkLifecycleCallback.suspended = false;
                healthSdkLifecycleCallback.screenState = ResourceHelpers.screenStateOf(activity);
                int windowState = healthSdkLifecycleCallback.windowState = ResourceHelpers.windowStateOf(activity);
                appLifecycle.restore(healthSdkLifecycleCallback, healthSdkLifecycleCallback.screenState, windowState);
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.type) {
            case 0: {
                ((View) this.onViewDetachedFromWindow).removeOnAttachStateChangeListener(this);
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.onViewAttachedToWindow;
                // A ViewTreeObserver that is no longer alive throws IllegalStateException on
                // removal calls, hence the check.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalFocusChangeListener((GlobalFocusListener) this.handler);
                }

                return;
            }
            default:
                return;
        }
    }

    private final void attachPlaceholder(View view) {
    }

    private final void detachPlaceholder(View view) {
    }

    public AttachStateListener2(View view, ViewTreeObserver viewTreeObserver, GlobalFocusListener focusListener) {
        this.type = 0;
        this.onViewDetachedFromWindow = view;
        this.onViewAttachedToWindow = viewTreeObserver;
        this.handler = focusListener;
    }

    public AttachStateListener2(SessionLifecycleManager manager, Activity activity, SessionState sessionState, SessionRestorer restorer) {
        this.type = 1;
        this.onViewDetachedFromWindow = activity;
        this.onViewAttachedToWindow = sessionState;
        this.handler = restorer;
    }
}
