/*
 * Declares one method that returns a type's default LiteMessage instance.
 */
package unnamed;

public interface DefaultInstanceProvider {
   public abstract LiteMessage getDefaultInstanceForType();
}
