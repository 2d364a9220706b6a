/*
 * Exposes one shared DefaultModule created during class initialization.
 */
package unnamed;

public abstract class ModuleHolder {
    public static final DefaultModule defaultInstance = new DefaultModule();
}
