package unnamed;

import android.content.Context;

public final class ScreenLayoutHelper {
   public static final ScreenLayoutHelper INSTANCE = new ScreenLayoutHelper();

   public final int getScreenLayoutSize(Context context) {
      return Logger2.fromConfiguration(context.getResources().getConfiguration());
   }
}
