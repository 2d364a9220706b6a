/*
 * SdkConfigBase subclass that ignores its argument and passes 2 upward.
 */
package unnamed;

public final class SpacerHolder extends SdkConfigBase {
   public SpacerHolder(Object value) {
      super(2);
   }
}
