/*
 * One argument-free callback; what releasing means is up to each implementer.
 */
package unnamed;

/**
 * A screen that can let go of the child screen it shows.
 */
public interface FragmentCallbacks {
    void onRelease();
}
