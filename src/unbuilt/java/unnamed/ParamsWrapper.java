/*
 * Function2Base subtype that hands the wrapped two-argument function to its superclass unchanged.
 */
package unnamed;

public final class ParamsWrapper extends Function2Base {
   public ParamsWrapper(TwoArgFunction innerFunction) {
      super(innerFunction);
   }
}
