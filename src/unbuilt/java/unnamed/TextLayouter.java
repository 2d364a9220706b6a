/*
 * Lays out text for the given constraints. It measures the paragraph, picks a width and a line
 * limit from the wrap and overflow settings, runs line layout, and returns the size packed into
 * one long and clamped to the constraints.
 */
package unnamed;

public final class TextLayouter {
    private TextLayouter() {
    }

    public TextLayouter(DefaultArgument defaultArgument) {
        this();
    }

    final TextLayoutOutput layout(TextLayoutInput textInput) {
        int width;
        ParagraphIntrinsics paragraphIntrinsics = new ParagraphIntrinsics(textInput.text, StringResources.resolve(textInput.fontFamily, textInput.fontWeight), textInput.spans, textInput.density, textInput.style, textInput.softWrap);
        long constraints = textInput.constraints;
        int minWidth = Constraints.getMinWidth(constraints);
        // Without soft wrap and without an ellipsis overflow, lines may run unbounded. Otherwise
        // the bounded width is used when the constraints have one.
        if (!textInput.softWrap && textInput.overflow != EllipsisTypes.Default.getEllipsis_gIe3tQ8() && textInput.overflow != EllipsisTypes.Default.getStartEllipsis_gIe3tQ8() && textInput.overflow != EllipsisTypes.Default.getMiddleEllipsis_gIe3tQ8()) {
            width = Integer.MAX_VALUE;
        } else if (Constraints.hasBoundedWidth(constraints)) {
            width = Constraints.getBoundedWidth(constraints);
        } else {
            width = Integer.MAX_VALUE;
        }
        // One line is forced when wrapping is off and overflow is an ellipsis; otherwise the input
        // maxLines holds.
        int maxLines = (textInput.softWrap || !(textInput.overflow == EllipsisTypes.Default.getEllipsis_gIe3tQ8() || textInput.overflow == EllipsisTypes.Default.getStartEllipsis_gIe3tQ8() || textInput.overflow == EllipsisTypes.Default.getMiddleEllipsis_gIe3tQ8())) ? textInput.maxLines : 1;
        if (minWidth != width) {
            // When the width is not fixed, the ceiling of the max intrinsic width is clamped into
            // it. Example: min 0, width 300 and intrinsic 120.4 give 121, while an intrinsic of
            // 500 gives 300.
            width = CoerceUtils.coerceIn((int) (float) Math.ceil(paragraphIntrinsics.getMaxIntrinsicWidth()), minWidth, width);
        }
        LineLayout lineLayout = new LineLayout(paragraphIntrinsics, Constraints.Default.fitPrioritizingWidth_Zbe2FdA(0, width, 0, Constraints.getMaxHeight(constraints)), maxLines, textInput.overflow);
        // width in the high 32 bits, height in the low 32 bits
        long size = (long) (int) (float) Math.ceil(lineLayout.width) << 32 | (int) (float) Math.ceil(lineLayout.height) & 0xffffffffL;
        PackedSizeCompanion companion = PackedSize.Companion;
        return new TextLayoutOutput(textInput, lineLayout, Sizes.coerceSize(constraints, size));
    }
}
