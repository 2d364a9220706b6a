/*
 * Abstract IndexedBase subclass whose constructor only forwards its int argument.
 */
package unnamed;

public abstract class BaseSlotted extends IndexedBase {
   public BaseSlotted(int value) {
      super(value);
   }
}
