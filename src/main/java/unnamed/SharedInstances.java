/*
 * Holds one process-wide TextInputDelegate, constructed with a null argument.
 */
package unnamed;

public abstract class SharedInstances {
   public static final TextInputDelegate defaultInstance = new TextInputDelegate(null);
}
