/*
 * Loading this class constructs a RegistrarHolder with a null argument and discards it.
 */
package unnamed;

public abstract class BaseRegistrar extends ContextKey {

    static {
        new RegistrarHolder(null);
    }


}
