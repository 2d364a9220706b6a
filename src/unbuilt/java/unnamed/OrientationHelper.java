/*
 * Maps layout queries that do not depend on direction onto the horizontal or vertical values of a
 * LayoutManager, so layout code can ask for starts, ends, sizes and offsets without branching
 * itself. Each method switches on orientation: 0 uses left, right, width and x, and any other
 * value uses top, bottom, height and y. Per-view measurements add margins and decoration insets to
 * the view's own bounds. getDecoratedStart and getDecoratedEnd reuse tempRect, so each call
 * overwrites it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Compatibility util to avoid implementing vertical and horizontal LayoutManagers for common
 * operations.
 */
public final class OrientationHelper {
    /**
     * Marks lastMeasuredEnd as not yet measured.
     */
    private static final int INVALID_SIZE = Integer.MIN_VALUE;

    public final LayoutManager layoutManager;
    public final int orientation;
    /**
     * Starts at INVALID_SIZE; nothing in this class updates it afterwards.
     */
    public int lastMeasuredEnd;

    /**
     * This Rect is for temporary calculations
     */
    public final Rect tempRect;

    public OrientationHelper(LayoutManager layoutManager, int orientation) {
        this.orientation = orientation;
        this.lastMeasuredEnd = INVALID_SIZE;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * Only orientations 0 and 1 are accepted. Any other value, for example 2, is reported and
     * returns null, so callers must handle a null result.
     */
    public static OrientationHelper create(LayoutManager layoutManager, int i) {
        if (i != 0) {
            if (i == 1) {
                return new OrientationHelper(layoutManager, 1);
            }
            ErrorReporter.report("invalid orientation");
            return null;
        }
        return new OrientationHelper(layoutManager, 0);
    }

    /**
     * End edge along the axis, which is right plus the decoration inset plus the margin; for
     * example, 100 + 4 + 8 = 112.
     */
    public final int getDecoratedEndWithMargins(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                return layoutParams.rightMargin + view.getRight()
                        + ((LayoutParams) view.getLayoutParams()).decorInsets.right;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                return layoutParams2.bottomMargin + view.getBottom()
                        + ((LayoutParams) view.getLayoutParams()).decorInsets.bottom;
        }
    }

    /**
     * Full size along the axis: the decorated measured size plus both margins; for example, a
     * width of 50 with margins of 5 and 3 gives 58.
     */
    public final int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                return layoutParams.rightMargin + LayoutManager.getDecoratedMeasuredWidth(view)
                        + layoutParams.leftMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                return layoutParams2.bottomMargin + LayoutManager.getDecoratedMeasuredHeight(view)
                        + layoutParams2.topMargin;
        }
    }

    /**
     * Same sum as getDecoratedMeasurement, taken on the cross axis; for horizontal, height 40 +
     * top 2 + bottom 2 = 44.
     */
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                return layoutParams.bottomMargin + LayoutManager.getDecoratedMeasuredHeight(view)
                        + layoutParams.topMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                return layoutParams2.rightMargin + LayoutManager.getDecoratedMeasuredWidth(view)
                        + layoutParams2.leftMargin;
        }
    }

    /**
     * Start edge along the axis: left minus the decoration inset minus the margin; for example, 20
     * - 4 - 6 = 10.
     */
    public final int getDecoratedStartWithMargins(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                return view.getLeft() - ((LayoutParams) view.getLayoutParams()).decorInsets.left
                        - layoutParams.leftMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                return view.getTop() - ((LayoutParams) view.getLayoutParams()).decorInsets.top
                        - layoutParams2.topMargin;
        }
    }

    /**
     * Coordinate where padded content ends; for example, a width of 300 with end padding of 16
     * gives 284.
     */
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.width - this.layoutManager.getPaddingEnd();
            default:
                return this.layoutManager.height - this.layoutManager.getPaddingBottomEnd();
        }
    }

    /**
     * Subtracts only the start padding; for example, a width of 300 with start padding of 16 gives
     * 284.
     */
    public final int getTotalSpace() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.width - this.layoutManager.getPaddingStart();
            default:
                return this.layoutManager.height - this.layoutManager.getPaddingTopStart();
        }
    }

    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingStart();
            default:
                return this.layoutManager.getPaddingTopStart();
        }
    }

    /**
     * Reads the layout manager's endX or endY field directly.
     */
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.endX;
            default:
                return this.layoutManager.endY;
        }
    }

    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingEnd();
            default:
                return this.layoutManager.getPaddingBottomEnd();
        }
    }

    /**
     * Removes padding from both sides; for example, 300 - 16 - 16 = 268.
     */
    public final int getTotalSpaceWithoutPadding() {
        switch (this.orientation) {
            case 0:
                return (this.layoutManager.width - this.layoutManager.getPaddingEnd())
                        - this.layoutManager.getPaddingStart();
            default:
                return (this.layoutManager.height - this.layoutManager.getPaddingBottomEnd())
                        - this.layoutManager.getPaddingTopStart();
        }
    }

    /**
     * Bounds come from getDecoratedBoundsWithMargins, so they include decorations and margins.
     */
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tempRect);
                return this.tempRect.right;
            default:
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tempRect);
                return this.tempRect.bottom;
        }
    }

    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tempRect);
                return this.tempRect.left;
            default:
                this.layoutManager.getDecoratedBoundsWithMargins(view, this.tempRect);
                return this.tempRect.top;
        }
    }

    /**
     * Shifts every child along this helper's axis by amount, through the layout manager.
     */
    public final void offsetChildren(int amount) {
        switch (this.orientation) {
            case 0:
                this.layoutManager.offsetChildrenHorizontal(amount);
                return;
            default:
                this.layoutManager.offsetChildrenVertical(amount);
                return;
        }
    }
}
