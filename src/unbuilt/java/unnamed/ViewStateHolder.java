/*
 * Mutable holder of two view flags and an InitState config.
 */
package unnamed;

public final class ViewStateHolder extends AppHelpers {

    public boolean expanded;
    public boolean pinned;
    public InitState config;
}
