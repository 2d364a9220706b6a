/*
 * Reads the screen's size class from a Context's configuration through a shared singleton.
 */
package unnamed;

import android.content.Context;

public final class ScreenLayoutHelper {
   public static final ScreenLayoutHelper INSTANCE = new ScreenLayoutHelper();

   public final int getScreenLayoutSize(Context context) {
      // The mask keeps only the size bits and drops the other layout flags packed into
      // screenLayout.
      return context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
   }
}
