// Stand-in for androidx.activity.OnBackPressedCallback: a back handler that can be switched on and off.
package androidx.activity;

public abstract class OnBackPressedCallback {

    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    /** The predictive back gesture's steps; the stand-in's dispatcher sends none of them. */
    public void handleOnBackStarted(BackEventCompat backEvent) {
    }

    public void handleOnBackProgressed(BackEventCompat backEvent) {
    }

    public void handleOnBackCancelled() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    OnBackPressedDispatcher dispatcher;

    public final void remove() {
        // Leaves it in any earlier dispatcher; androidx removes it from every dispatcher.
        if (dispatcher != null) dispatcher.callbacks.remove(this);
    }
}
