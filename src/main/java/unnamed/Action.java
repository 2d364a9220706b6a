/*
 * Declares a no-argument callback that runs one action and returns nothing.
 */
package unnamed;

public interface Action {
    void execute();
}
