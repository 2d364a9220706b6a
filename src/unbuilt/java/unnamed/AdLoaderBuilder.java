/*
 * Subclass of v01$a that passes its owner straight to the parent constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdLoaderBuilder extends v01$a {
   public AdLoaderBuilder(ads_mobile_sdk.v01 owner) {
      super(owner);
   }
}
