// Stand-in for androidx.compose.ui.window.SecureFlagPolicy: whether a popup window inherits, sets or clears FLAG_SECURE.
package androidx.compose.ui.window;

public enum SecureFlagPolicy {
    Inherit,
    SecureOn,
    SecureOff
}
