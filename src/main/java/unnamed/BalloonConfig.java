/*
 * Collects the settings for one popup balloon shown over an activity. The constructor fills every
 * default, most of them sizes converted from density-independent pixels through the system display
 * metrics, and reads the layout direction from the activity. Each setter then overwrites one field
 * with a fixed value or a given argument. build() passes the activity and this same object, not a
 * copy, to a PopupController.
 */
package unnamed;

import kotlin.Unit;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.View;

import kotlin.math.MathKt;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public final class BalloonConfig {
    public final MainActivity activity;
    /**
     * Stays false until setShown() is called; nothing here sets it back.
     */
    public boolean shown;
    public int maxWidth;
    public int maxHeight;
    public int paddingEnd;
    public int paddingStart;
    public int paddingTop;
    public int paddingBottom;
    public final float strokeWidth;
    public final BalloonState state;
    public BalloonListener listener;
    /**
     * Starts at -1; setDuration() is the only place that changes it, to 2800.
     */
    public long duration;
    public ArrowAlignment alignment;
    public int dateColor;
    public float cornerRadius;
    public int backgroundColor;
    public String text;
    public int textColor;
    public float textSize;
    public final int gravity;
    public int maxLines;
    public int arrowOffset;
    public ArrowSide position;
    public int offset;
    public final int screenWidth;
    public int arrowMargin;
    /**
     * True when the activity's configuration reports a right-to-left layout direction.
     */
    public final boolean rtl;
    public final boolean enabled;

    public MainActivity hostActivity;

    /**
     * Each final field must be set exactly once here; activity comes first because the rtl check
     * reads its resources.
     */
    public BalloonConfig(MainActivity mainActivity) {

        this.activity = mainActivity;
        maxWidth = Integer.MIN_VALUE;
        {
            // Uses the system display metrics rather than the activity's resources, so screenWidth
            // is the display width in pixels.
            Point displaySize = new Point(
                    Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels);
            screenWidth = displaySize.x;
        }
        maxHeight = Integer.MIN_VALUE;
        {
            // Unit 1 is dp, so 12 dp becomes pixels by density; at density 2.75 that is 33 px
            // after roundToInt.
            offset = MathKt.roundToInt(TypedValue.applyDimension(1, 12f,
                    Resources.getSystem().getDisplayMetrics()));
        }

        alignment = ArrowAlignment.ALIGN_BALLOON;

        position = ArrowSide.BOTTOM;

        dateColor = Color.BLACK;

        {
            // Kept as a float without rounding, so 5 dp at density 3 gives 15.0.
            cornerRadius = TypedValue.applyDimension(1, 5f,
                    Resources.getSystem().getDisplayMetrics());
        }
        text = "";
        textColor = Color.WHITE;
        textSize = 12f;
        // These sizes are computed but not stored.
        {
            MathKt.roundToInt(TypedValue.applyDimension(1, 28f, Resources.getSystem().getDisplayMetrics()));
        }
        {
            MathKt.roundToInt(TypedValue.applyDimension(1, 28f, Resources.getSystem().getDisplayMetrics()));
        }
        {
            MathKt.roundToInt(TypedValue.applyDimension(1, 8f, Resources.getSystem().getDisplayMetrics()));
        }
        {
            strokeWidth = TypedValue.applyDimension(1, 2f,
                    Resources.getSystem().getDisplayMetrics());
        }
        state = new BalloonState();
        // The shared default listener stays in place until setListener() replaces it.
        listener = DefaultBalloonListener.instance;
        duration = -1;

        rtl = activity.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
        // -1 for right-to-left layouts, 1 otherwise.
        gravity = rtl ? -1 : 1;

        enabled = true;
    }

    public final PopupController build() {
        return new PopupController(activity, this);
    }

    public final void setAlignment() {
        alignment = ArrowAlignment.ALIGN_ANCHOR;
    }

    /**
     * Replaces the 12 dp default with 10 dp, e.g. 20 px at density 2.
     */
    public final void setOffset() {
        offset = MathKt.roundToInt(TypedValue.applyDimension(1, 10f,
                Resources.getSystem().getDisplayMetrics()));
    }

    // Intentionally empty.
    public final void initPositions() {
    }

    public final void setCornerRadius() {
        cornerRadius = TypedValue.applyDimension(1, 8f, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Integer.MIN_VALUE is converted as dp too; at any density of 1 or more the product is at or
     * below the int range, and roundToInt clamps it to Integer.MIN_VALUE, the constructor's
     * default.
     */
    public final void setMaxHeight() {
        maxHeight = MathKt.roundToInt(TypedValue.applyDimension(1, Integer.MIN_VALUE,
                Resources.getSystem().getDisplayMetrics()));
    }

    public final void setArrowMargin() {
        arrowMargin = MathKt.roundToInt(TypedValue.applyDimension(1, 8f,
                Resources.getSystem().getDisplayMetrics()));
    }

    public final void setArrowOffset() {
        arrowOffset = MathKt.roundToInt(TypedValue.applyDimension(1, 8f,
                Resources.getSystem().getDisplayMetrics()));
    }

    public final void setBackgroundColor() {
        backgroundColor = activity.getColor(R.color.plusPurchaseTransparentBackground);
    }

    public final void setListener(CustomBalloonListener customListener) {
        listener = customListener;
    }

    /**
     * Both sides get the same 16 dp, e.g. 32 px each at density 2.
     */
    public final void setHorizontalPadding() {
        paddingStart = MathKt.roundToInt(TypedValue.applyDimension(1, 16f,
                Resources.getSystem().getDisplayMetrics()));
        paddingEnd = MathKt.roundToInt(TypedValue.applyDimension(1, 16f,
                Resources.getSystem().getDisplayMetrics()));
    }

    public final void setVerticalPadding() {
        paddingTop = MathKt.roundToInt(TypedValue.applyDimension(1, 12f,
                Resources.getSystem().getDisplayMetrics()));
        paddingBottom = MathKt.roundToInt(TypedValue.applyDimension(1, 12f,
                Resources.getSystem().getDisplayMetrics()));
    }

    public final void setText(String str) {
        text = str;
    }

    public final void setTextColor() {
        textColor = activity.getColor(R.color.colorWhite);
    }

    /**
     * Replaces the constructor's 12 with 16; this value gets no unit conversion.
     */
    public final void setTextSize() {
        textSize = 16f;
    }

    public final void setMaxLines() {
        maxLines = 1;
    }

    /**
     * Same conversion as setMaxHeight(), so at density 1 or more the value stays
     * Integer.MIN_VALUE.
     */
    public final void setMaxWidth() {
        maxWidth = MathKt.roundToInt(TypedValue.applyDimension(1, Integer.MIN_VALUE,
                Resources.getSystem().getDisplayMetrics()));
    }

    public final void setDateColor() {
        dateColor = activity.getColor(R.color.dateColor);
    }

    public final void setShown() {
        shown = true;
    }

    public final void setDuration() {
        duration = 2800;
    }
}
