/*
 * Callback with one method, called to report that something has changed.
 */
package unnamed;

public interface Listener {
    void onChanged();
}
