/*
 * Holds one shared DefaultValueHolder built with a null argument.
 */
package unnamed;

public abstract class Defaults4 {
    public static final DefaultValueHolder DEFAULT_VALUE = new DefaultValueHolder(null);
}
