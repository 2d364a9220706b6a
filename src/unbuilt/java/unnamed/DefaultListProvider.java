/*
 * Shared default ListProvider instance, adding no behaviour of its own.
 */
package unnamed;

public final class DefaultListProvider extends ListProvider {
    public static final DefaultListProvider DEFAULT = new DefaultListProvider();

    public DefaultListProvider() {
    }
}
