/*
 * Two-valued shown or hidden state.
 */
package unnamed;

public enum VisibilityState {
    Shown,
    Hidden;

    VisibilityState() {
    }
}
