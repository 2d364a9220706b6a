/*
 * A ScrollView whose measured height can be capped. onMeasure clamps the parent's offered height
 * to maxHeight and always passes an AT_MOST spec on. The sentinel WITHOUT_MAX_HEIGHT_VALUE, -1 by
 * default, means no cap, and each new instance starts with it.
 */
package mivirio.cvbuilder.views;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;


public final class ScrollViewWithMaxHeight extends ScrollView {
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public final int getWITHOUT_MAX_HEIGHT_VALUE() {
      return WITHOUT_MAX_HEIGHT_VALUE;
    }

    public final void setWITHOUT_MAX_HEIGHT_VALUE(int value) {
      WITHOUT_MAX_HEIGHT_VALUE = value;
    }
  }

  // The companion instance is created on class load but not kept.
  static {
    new Companion(null);
  }

  public static int WITHOUT_MAX_HEIGHT_VALUE = -1;

  public int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

  public ScrollViewWithMaxHeight(Context context) {
    super(context);
  }

  public ScrollViewWithMaxHeight(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Example: if the parent offers 800 px and maxHeight is 300, the view measures 300 AT_MOST;
    // with maxHeight at -1 it keeps 800. The parent's mode is dropped, so even an EXACTLY spec
    // becomes AT_MOST.
    int size = View.MeasureSpec.getSize(heightMeasureSpec);
    int limit = maxHeight;
    if (limit != WITHOUT_MAX_HEIGHT_VALUE && size > limit) {
      size = limit;
    }
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST));
  }
  /**
   * This does not request a layout, so the cap applies at the next measure pass.
   */
  public final void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }
}
