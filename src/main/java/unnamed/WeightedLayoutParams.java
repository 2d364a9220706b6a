/*
 * Subclass of LinearLayout.LayoutParams that adds no fields. Each of its four constructors passes
 * its arguments straight to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class WeightedLayoutParams extends LinearLayout.LayoutParams {
   public WeightedLayoutParams(int width, int height) {
      super(width, height);
   }

   public WeightedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public WeightedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
