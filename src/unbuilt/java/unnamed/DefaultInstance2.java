/*
 * Provides one shared InstanceBase subclass instance through the static INSTANCE field.
 */
package unnamed;

public final class DefaultInstance2 extends InstanceBase {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
