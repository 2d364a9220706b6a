/*
 * Runs a fragment's pre-attach setup, choosing the step by kind. Kind 0 attaches the saved-state
 * controller, enables saved state handles and then restores from the saved registry state; any
 * other kind publishes the host's context to the context helper and tells its listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;

public final class FragmentStarter extends PreAttachCallback {

    public final int kind;
    public final HostedFragment fragment;

    public FragmentStarter(int kind, HostedFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPreAttached() {
        switch (kind) {
            case 0: {
                HostedFragment f = fragment;
                f.savedStateController.impl.attach();
                SavedStateHandles.enable(f);
                Bundle savedState = f.savedFragmentState;
                // With no saved fragment state the controller is restored from null, which is the
                // case for a fragment created fresh.
                Bundle registryState = savedState != null ? savedState.getBundle("registryState") : null;
                f.savedStateController.restore(registryState);
                break;
            }
            default: {
                HostedFragment f = fragment;
                ContextHelper helper = f.contextHelper;
                // The context is stored on the helper before any listener runs, so a listener
                // added during the loop can read it.
                Context context = helper.context = f.host.context;
                // A CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during notification do not break the loop.
                for (ContextListener listener : (CopyOnWriteArraySet<ContextListener>) helper.listeners) {
                    listener.onContextAvailable(context);
                }
                break;
            }
        }
    }
}
