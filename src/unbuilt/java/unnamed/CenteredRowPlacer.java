/*
 * Places the children of a row layout through an ItemPlacer scope. A background item goes at the
 * origin, optional start and end items sit at the row edges centered vertically, spacers and a
 * center item fill the space between them, and an optional overlay goes below. One item, read from
 * placementScope, moves vertically and horizontally by the fraction held in spacing, blending two
 * positions. Insets are scaled by the MeasureContext density and the gap is converted with toPx
 * before any pixel arithmetic.
 */
package unnamed;

import kotlin.Unit;

public final class CenteredRowPlacer implements Mapper {

    public final int availableWidth;
    public final MeasuredItem bottomItem;
    public final MeasuredItem centerItem;
    public final MeasureContext density;
    public final MeasuredItem endItem;
    public final MeasuredItem endSpacer;
    public final MeasuredItem overlayItem;

    /**
     * Holds the item that moves with the fraction. Its value is read on each invoke and may be
     * null, in which case that item is skipped.
     */
    public final ValueHolder placementScope;

    public final RowParams rowParams;

    /**
     * Serves as the blend fraction for the moving item's x and y.
     */
    public final float spacing;
    public final MeasuredItem startItem;
    public final MeasuredItem startSpacer;
    public final MeasuredItem topItem;
    public final int totalWidth;

    public CenteredRowPlacer(
        RowParams rowParams,
        int availableWidth,
        int totalWidth,
        MeasuredItem startItem,
        MeasuredItem endItem,
        MeasuredItem startSpacer,
        MeasuredItem endSpacer,
        MeasuredItem centerItem,
        ValueHolder placementScope,
        MeasuredItem topItem,
        MeasuredItem bottomItem,
        MeasuredItem overlayItem,
        MeasureContext density,
        float spacing
    ) {
        this.rowParams = rowParams;
        this.availableWidth = availableWidth;
        this.totalWidth = totalWidth;
        this.startItem = startItem;
        this.endItem = endItem;
        this.startSpacer = startSpacer;
        this.endSpacer = endSpacer;
        this.centerItem = centerItem;
        this.placementScope = placementScope;
        this.topItem = topItem;
        this.bottomItem = bottomItem;
        this.overlayItem = overlayItem;
        this.density = density;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast to ItemPlacer, and every placement below goes through it.
        ItemPlacer scope = (ItemPlacer) arg;
        MeasuredItem placed = (MeasuredItem) this.placementScope.value;
        MeasureContext context = this.density;
        float scale = context.density();
        LayoutDir layoutDirection = context.getLayoutDirection();
        RowParams params = this.rowParams;
        float gapPx = context.toPx(params.gap);
        RowAlignment alignment = params.alignment;
        InsetValues insets = params.insets;
        ItemPlacer.placeAt(scope, bottomItem, 0, 0);
        MeasuredItem overlay = this.overlayItem;
        int overlayHeight = overlay != null ? overlay.height : 0;
        // The vertical span used for centering is availableWidth minus the overlay's height, and
        // the overlay is placed at exactly that y. For example, availableWidth 120 and an overlay
        // height of 20 give 100.
        int height = this.availableWidth - overlayHeight;
        // The top inset is scaled by density and rounded: an inset of 8 at density 2.5 gives 20,
        // which is the resting y when the row is not centered.
        int topInset = MathUtils.roundToInt(insets.top() * scale);
        MeasuredItem start = this.startItem;
        if (start != null) {
            VerticalAlignment centerVertically = AlignmentDefaults.INSTANCE.getCenterVertically();
            int itemHeight = start.height;
            ItemPlacer.placeItem(scope, start, 0, ((VerticalBias) centerVertically).computeOffset(itemHeight, height));
        }
        int width = this.totalWidth;
        MeasuredItem end = this.endItem;
        if (placed != null) {
            int restingY;
            if (params.centered) {
                VerticalAlignment centerVertically = AlignmentDefaults.INSTANCE.getCenterVertically();
                int itemHeight = placed.height;
                restingY = ((VerticalBias) centerVertically).computeOffset(itemHeight, height);
            } else {
                restingY = topInset;
            }
            // The raised position puts the item's top half above the row: a height of 40 gives
            // -20.
            int raisedY = -(placed.height / 2);
            float fraction = this.spacing;
            // y blends restingY and raisedY by the fraction.
            int y = FloatFormatter.lerpInt(fraction, restingY, raisedY);
            float startPadding = FileSources.startInset(insets, layoutDirection) * scale;
            float endOffset = FileSources.endInset(insets, layoutDirection) * scale;
            float startOffset;
            if (start == null) {
                startOffset = startPadding;
            } else {
                float itemWidth = start.width;
                // The start offset is the start item's width plus any start padding beyond the
                // gap, and it is never less than the width. For example, width 48, padding 16 px
                // and gap 4 px give 60, while padding 2 px gives 48.
                float remaining = startPadding - gapPx;
                startOffset = itemWidth + (remaining < 0.0F ? 0.0F : remaining);
            }
            float endPadding;
            if (end == null) {
                endPadding = endOffset;
            } else {
                // endPadding keeps the raw end inset, while endOffset becomes the end item's width
                // plus any surplus padding, mirroring the start side.
                endPadding = endOffset;
                float itemWidth = end.width;
                float remaining = endPadding - gapPx;
                endOffset = itemWidth + (remaining < 0.0F ? 0.0F : remaining);
            }
            LayoutDir ltr = LayoutDir.Ltr;
            // x counts from the left edge, so in right-to-left layouts the shifts use the end-side
            // values instead.
            float paddingShift = layoutDirection == ltr ? startPadding : endPadding;
            float offsetShift = layoutDirection == ltr ? startOffset : endOffset;
            float bias = RowAlignments.bias;
            // The final x blends two candidates by the fraction, and each candidate is shifted by
            // its left-edge amount first. The first aligns the item within the width left between
            // the start and end offsets. The second applies the resolved alignment within the
            // width left after the paddings alone.
            scope.placeLayered(placed, MathUtils.roundToInt(FloatFormatter.lerp(
                    alignment.horizontal.align(placed.width, width - MathUtils.roundToInt(startOffset + endOffset), layoutDirection) + offsetShift,
                    RowAlignments.resolve(alignment).align(placed.width, width - MathUtils.roundToInt(startPadding + endPadding), layoutDirection) + paddingShift,
                    fraction)), y, 0.0F);
        }
        MeasuredItem startSpacer = this.startSpacer;
        if (startSpacer != null) {
            ItemPlacer.placeItem(scope, startSpacer, start != null ? start.width : 0, RowParams.verticalOffset(0, params, height, topInset, placed, startSpacer));
        }
        // Center content starts after the start item and the start spacer: widths of 48 and 8 put
        // it at x 56.
        int contentX = (start != null ? start.width : 0) + (startSpacer != null ? startSpacer.width : 0);
        MeasuredItem center = this.centerItem;
        ItemPlacer.placeItem(scope, center, contentX, RowParams.verticalOffset(0, params, height, topInset, placed, center));
        MeasuredItem top = this.topItem;
        if (top != null) {
            ItemPlacer.placeItem(scope, top, contentX, RowParams.verticalOffset(0, params, height, topInset, placed, top));
        }
        MeasuredItem endSpacer = this.endSpacer;
        if (endSpacer != null) {
            // The end spacer sits directly left of the end item: a row width of 360, an end item
            // of 48 and a spacer of 8 give x 304.
            ItemPlacer.placeItem(scope, endSpacer, width - (end != null ? end.width : 0) - endSpacer.width, RowParams.verticalOffset(0, params, height, topInset, placed, endSpacer));
        }
        if (end != null) {
            int endX = width - end.width;
            VerticalAlignment centerVertically = AlignmentDefaults.INSTANCE.getCenterVertically();
            int itemHeight = end.height;
            ItemPlacer.placeItem(scope, end, endX, ((VerticalBias) centerVertically).computeOffset(itemHeight, height));
        }
        if (overlay != null) {
            ItemPlacer.placeItem(scope, overlay, 0, height);
        }
        return Unit.INSTANCE;
    }
}
