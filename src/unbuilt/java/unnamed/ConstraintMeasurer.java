/*
 * Measures the platform view behind a layout widget for a constraint solver. measure turns each
 * axis's behavior into a measure spec, using the parent specs and padding held in the public
 * fields. It may reuse cached sizes when they still fit. Otherwise it measures the view, clamps
 * the result to the widget's min and max, applies its dimension ratio, and re-measures if that
 * changed a size. It then writes width, height, baseline and a needs-another-pass flag into the
 * WidgetMeasure. canSkipMeasure decides whether an earlier spec still covers a new one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintMeasurer implements WidgetMeasurer {
    /**
     * Only its optimization level is read here: flag 256 enables the cached-size shortcut, and
     * flag 1 turns ratio sizing off.
     */
    public final ConstraintLayout layout;
    public final ConstraintLayout container;

    /**
     * Parent padding and measure specs that measure builds child specs from; they must hold the
     * current parent's values before measure is called for any of its widgets.
     */
    public int paddingTop;
    public int paddingBottom;
    public int paddingWidth;
    public int paddingHeight;
    public int parentWidthSpec;
    public int parentHeightSpec;

    public ConstraintMeasurer(ConstraintLayout layout, ConstraintLayout container) {
        this.layout = layout;
        this.container = container;
    }

    /**
     * True when a measurement made under lastSpec is still valid for newSpec: the specs are
     * identical, or an EXACTLY spec replaces an AT_MOST or UNSPECIFIED one and the child's size
     * already equals the exact size. Example: last AT_MOST 500, new EXACTLY 300, child at 300
     * gives true; a child at 280 gives false, and so does any change between two different EXACTLY
     * specs.
     */
    public static boolean canSkipMeasure(int lastSpec, int newSpec, int childActualSize) {
        if (lastSpec != newSpec) {
            int lastSpecMode = View.MeasureSpec.getMode(lastSpec);
            int newSpecMode = View.MeasureSpec.getMode(newSpec);
            int newSpecSize = View.MeasureSpec.getSize(newSpec);
            if (newSpecMode == View.MeasureSpec.EXACTLY
                    && (lastSpecMode == View.MeasureSpec.AT_MOST
                    || lastSpecMode == View.MeasureSpec.UNSPECIFIED)
                    && childActualSize == newSpecSize) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onLayoutDone() {
        ConstraintLayout container = this.container;
        ArrayList constraintHelpers = container.mConstraintHelpers;
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            container.getChildAt(i);
        }
        int numConstraintHelpers = constraintHelpers.size();
        if (numConstraintHelpers > 0) {
            for (int j = 0; j < numConstraintHelpers; j++) {
                ((LayoutHelper) constraintHelpers.get(j)).getClass();
            }
        }
    }

    /**
     * Fills measure for one widget; a null widget or one without a parent leaves measure
     * untouched, so the caller's earlier values stand.
     */
    @Override
    public void measure(LayoutWidget widget, WidgetMeasure measure) {
        if (widget == null) {
            return;
        }
        WidgetAnchor rightAnchor = widget.rightAnchor;
        WidgetAnchor leftAnchor = widget.leftAnchor;
        // Visibility 8 is the platform's GONE value: a gone widget reports zero size and baseline
        // without its view being measured.
        if (widget.visibility == 8) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.measuredBaseline = 0;
            return;
        }
        if (widget.parent == null) {
            return;
        }
        int horizontalBehavior = measure.horizontalBehavior;
        int verticalBehavior = measure.verticalBehavior;
        int horizontalDimension = measure.horizontalDimension;
        int verticalDimension = measure.verticalDimension;
        // Vertical padding is the sum of top and bottom, while horizontal padding arrives already
        // summed in paddingWidth.
        int heightPadding = this.paddingTop + this.paddingBottom;
        int widthPadding = this.paddingWidth;
        View view = (View) widget.companionView;
        int constraintWidth = 0;
        // Case 0 asks for exactly the solver's dimension; case 1 lets the view wrap its content
        // within the parent spec minus padding.
        switch (DimensionBehaviors.ordinalOf(horizontalBehavior)) {
            case 0:
                constraintWidth = View.MeasureSpec.makeMeasureSpec(horizontalDimension, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                constraintWidth = ViewGroup.getChildMeasureSpec(parentWidthSpec,
                        widthPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            // Case 2 starts from a wrap-content spec. It switches to exactly the widget's current
            // width under strategy 2, or under strategy 1 when the width mode is not 1, when the
            // view's measured height already equals the widget height, or when the width is
            // resolved.
            case 2: {
                constraintWidth = ViewGroup.getChildMeasureSpec(parentWidthSpec,
                        widthPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                boolean shouldDoWrap = widget.matchConstraintWidthMode == 1;
                int strategy = measure.measureStrategy;
                if (strategy == 1 || strategy == 2) {
                    boolean otherDimensionStable = view.getMeasuredHeight() == widget.getHeight();
                    if (measure.measureStrategy == 2 || !shouldDoWrap
                            || (shouldDoWrap && otherDimensionStable)
                            || widget.isResolvedHorizontally()) {
                        constraintWidth = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), View.MeasureSpec.EXACTLY);
                    }
                }
                break;
            }
            // Case 3 passes -1, the platform's MATCH_PARENT, so the view fills the parent spec
            // after padding and both horizontal margins; a missing anchor adds no margin.
            case 3: {
                int horizontalMargin = leftAnchor != null ? leftAnchor.margin : 0;
                constraintWidth = ViewGroup.getChildMeasureSpec(this.parentWidthSpec,
                        widthPadding + (rightAnchor != null ? horizontalMargin + rightAnchor.margin : horizontalMargin), -1);
                break;
            }
        }
        int constraintHeight = 0;
        switch (DimensionBehaviors.ordinalOf(verticalBehavior)) {
            case 0:
                constraintHeight = View.MeasureSpec.makeMeasureSpec(verticalDimension, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                constraintHeight = ViewGroup.getChildMeasureSpec(parentHeightSpec,
                        heightPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            // Mirrors the width case with the axes swapped: the widget's current height is forced
            // when, among the other conditions, the measured width already matches the widget
            // width.
            case 2: {
                constraintHeight = ViewGroup.getChildMeasureSpec(this.parentHeightSpec,
                        heightPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                boolean shouldDoWrap = widget.matchConstraintHeightMode == 1;
                int strategy = measure.measureStrategy;
                if (strategy == 1 || strategy == 2) {
                    boolean otherDimensionStable = view.getMeasuredWidth() == widget.getWidth();
                    if (measure.measureStrategy == 2 || !shouldDoWrap
                            || (shouldDoWrap && otherDimensionStable)
                            || widget.isResolvedVertically()) {
                        constraintHeight = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), View.MeasureSpec.EXACTLY);
                    }
                }
                break;
            }
            case 3: {
                // The vertical margins are only read when the matching horizontal anchor exists
                int verticalMargin = leftAnchor != null ? widget.topAnchor.margin : 0;
                constraintHeight = ViewGroup.getChildMeasureSpec(this.parentHeightSpec,
                        heightPadding + (rightAnchor != null ? verticalMargin + widget.bottomAnchor.margin : verticalMargin), -1);
                break;
            }
        }

        // Shortcut when optimization flag 256 is set. If the view's last measured size and
        // baseline still equal the widget's, both sizes are smaller than the parent's, no new
        // measure was requested, and both new specs pass canSkipMeasure, then the widget's
        // existing size is reported without calling view.measure.
        LayoutWidget parent = widget.parent;
        if (parent != null
                && CvComposeUtils.hasFlags(layout.mOptimizationLevel, 256)
                && view.getMeasuredWidth() == widget.getWidth()
                && view.getMeasuredWidth() < parent.getWidth()
                && view.getMeasuredHeight() == widget.getHeight()
                && view.getMeasuredHeight() < parent.getHeight()
                && view.getBaseline() == widget.baselineDistance
                && !widget.isMeasureRequested()
                && canSkipMeasure(widget.lastHorizontalMeasureSpec, constraintWidth, widget.getWidth())
                && canSkipMeasure(widget.lastVerticalMeasureSpec, constraintHeight, widget.getHeight())) {
            measure.measuredWidth = widget.getWidth();
            measure.measuredHeight = widget.getHeight();
            measure.measuredBaseline = widget.baselineDistance;
            return;
        }
        // Behavior 3 marks a match-constraint axis, and behaviors 1 or 4 mark an axis whose size
        // is taken as known. A ratio applies only on a match-constraint axis with a positive
        // ratio.
        boolean horizontalMatchConstraints = horizontalBehavior == 3;
        boolean verticalMatchConstraints = verticalBehavior == 3;
        boolean verticalDimensionKnown = verticalBehavior == 4 || verticalBehavior == 1;
        boolean horizontalDimensionKnown = horizontalBehavior == 4 || horizontalBehavior == 1;
        boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0.0F;
        boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0.0F;

        if (view != null) {
            ConstraintParams params = (ConstraintParams) view.getLayoutParams();
            int strategy = measure.measureStrategy;
            int width;
            int height;
            int baseline;
            // When neither strategy 1 nor 2 is in effect and both axes are match-constraint in
            // mode 0, the view is not measured at all and zero size and baseline are reported.
            if (strategy != 1 && strategy != 2 && horizontalMatchConstraints
                    && widget.matchConstraintWidthMode == 0 && verticalMatchConstraints
                    && widget.matchConstraintHeightMode == 0) {
                baseline = 0;
                height = 0;
                width = 0;
            } else {
                // Every measure records the specs it used and clears the request flag; the
                // shortcut above compares against exactly these values on the next call.
                view.measure(constraintWidth, constraintHeight);
                widget.lastHorizontalMeasureSpec = constraintWidth;
                widget.lastVerticalMeasureSpec = constraintHeight;
                widget.measureRequested = false;
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                baseline = view.getBaseline();
                // Min is applied before max, so max wins when they conflict: measured 80 with min
                // 100 and max 90 gives 90. A bound of zero or less means no bound.
                int minWidth = widget.minWidth;
                if (minWidth > 0) {
                    width = Math.max(minWidth, measuredWidth);
                } else {
                    width = measuredWidth;
                }
                int maxWidth = widget.maxWidth;
                if (maxWidth > 0) {
                    width = Math.min(maxWidth, width);
                }
                int minHeight = widget.minHeight;
                if (minHeight > 0) {
                    height = Math.max(minHeight, measuredHeight);
                } else {
                    height = measuredHeight;
                }
                int maxHeight = widget.maxHeight;
                if (maxHeight > 0) {
                    height = Math.min(maxHeight, height);
                }
                // Unless optimization flag 1 is set, the known axis drives the other, rounded to
                // nearest. Height 200 with ratio 1.5 gives width 300.5, stored as 300; width 300
                // gives height 200.5, stored as 200.
                if (!CvComposeUtils.hasFlags(layout.mOptimizationLevel, 1)) {
                    if (horizontalUseRatio && verticalDimensionKnown) {
                        width = (int) ((height * widget.dimensionRatio) + 0.5f);
                    } else if (verticalUseRatio && horizontalDimensionKnown) {
                        height = (int) ((width / widget.dimensionRatio) + 0.5f);
                    }
                }
                // If clamping or the ratio changed a size, only that axis gets a new EXACTLY spec
                // while the other keeps its spec. The view's own result is then reported, so it
                // can still differ from the clamped value.
                if (measuredWidth != width || measuredHeight != height) {
                    if (measuredWidth != width) {
                        constraintWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    }
                    if (measuredHeight != height) {
                        constraintHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    }
                    view.measure(constraintWidth, constraintHeight);
                    widget.lastHorizontalMeasureSpec = constraintWidth;
                    widget.lastVerticalMeasureSpec = constraintHeight;
                    widget.measureRequested = false;
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                    baseline = view.getBaseline();
                }
            }
            // A baseline of -1 means the view has none; params.needsBaseline forces hasBaseline on
            // even then, while the reported baseline itself stays -1.
            boolean hasBaseline = baseline != -1;
            // Another solver pass is flagged when the reported size differs from the dimensions
            // the solver asked for, or when a real baseline differs from the widget's stored one.
            measure.measuredNeedsSolverPass = width != measure.horizontalDimension || height != measure.verticalDimension;
            if (params.needsBaseline) {
                hasBaseline = true;
            }
            if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
                measure.measuredNeedsSolverPass = true;
            }
            measure.measuredWidth = width;
            measure.measuredHeight = height;
            measure.measuredHasBaseline = hasBaseline;
            measure.measuredBaseline = baseline;
        }
    }
}
