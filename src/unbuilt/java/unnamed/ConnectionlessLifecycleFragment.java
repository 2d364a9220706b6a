/*
 * Lifecycle callback stored on an activity's lifecycle fragment under the tag
 * "ConnectionlessLifecycleHelper". It keeps a set of pending API keys and registers itself with an
 * ApiConnectionManager whenever it is attached or started or resumed while that set is non-empty.
 * onStop detaches it from the manager under ApiConnectionManager.LOCK, connection results go to
 * the manager's maybeResolveError, and onStopCleanup posts a message to the manager's handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ConnectionlessLifecycleFragment extends LifecycleHelperBase {
    public final CallbackSet pendingCallbacks = new CallbackSet(0);
    public final ApiConnectionManager connectionlessHandler;

    public ConnectionlessLifecycleFragment(LifecycleFragmentHost fragment, ApiConnectionManager connectionlessHandler) {
        super(fragment);
        this.connectionlessHandler = connectionlessHandler;
        // Registering under this tag is what lets attachTo find the same instance again via
        // getCallbackOrNull.
        this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attachTo(Activity activity, ApiConnectionManager connectionlessHandler, ApiKeyRef pendingCallback) {
        LifecycleFragmentHost fragment = LifecycleFragments.getFragment(activity);
        ConnectionlessLifecycleFragment existing = (ConnectionlessLifecycleFragment)fragment.getCallbackOrNull(ConnectionlessLifecycleFragment.class, "ConnectionlessLifecycleHelper");
        ConnectionlessLifecycleFragment lifecycleFragment;
        // An activity gets only one helper; later calls reuse it and just add their key.
        if (existing == null) {
            int servicesVersion = ApiAvailability.servicesVersion;
            lifecycleFragment = new ConnectionlessLifecycleFragment(fragment, connectionlessHandler);
        } else {
            lifecycleFragment = existing;
        }

        lifecycleFragment.pendingCallbacks.add(pendingCallback);
        // Registration happens on every attach, whether the helper is new or reused.
        connectionlessHandler.registerLifecycleHelper(lifecycleFragment);
    }

    @Override
    public final void handleResult(ConnectionOutcome connectionResult, int clientId) {
        this.connectionlessHandler.maybeResolveError(connectionResult, clientId);
    }

    @Override
    public final void onStopCleanup() {
        Handler mainHandler = this.connectionlessHandler.handler;
        // Sent through the handler, so the manager processes it on the handler's thread, not
        // inline.
        mainHandler.sendMessage(mainHandler.obtainMessage(3));
    }

    public final CallbackSet getPendingCallbacks() {
        return this.pendingCallbacks;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-registering only while keys are pending avoids making an idle helper active.
        if (!this.pendingCallbacks.isEmpty()) {
            this.connectionlessHandler.registerLifecycleHelper(this);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.pendingCallbacks.isEmpty()) {
            this.connectionlessHandler.registerLifecycleHelper(this);
        }

    }

    @Override
    public final void onStop() {
        this.started = false;
        ApiConnectionManager manager = this.connectionlessHandler;
        manager.getClass();
        synchronized (ApiConnectionManager.LOCK) {
            // Only the currently active helper clears the manager's state, so a helper that was
            // replaced cannot wipe a newer helper's pending keys.
            if (manager.activeHelper == this) {
                manager.activeHelper = null;
                manager.pendingKeys.clear();
            }
        }
    }
}
