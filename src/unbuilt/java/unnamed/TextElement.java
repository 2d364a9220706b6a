/*
 * Describes a plain-text layout node by its text, style, font, line limits, soft-wrap flag and
 * overflow. create builds a fresh SimpleTextNode from these values. update compares them with an
 * existing node, writes any changes into it, refreshes its layout cache and, while the node is
 * attached, invalidates only what changed. equals and hashCode cover all seven fields.
 */
package unnamed;

public final class TextElement extends NodeElement {
    public final FontResolver fontFamily;
    public final int maxLines;
    public final int minLines;
    public final int overflow;
    public final boolean softWrap;
    public final TextStyleSpec style;
    public final String text;

    public TextElement(String text, TextStyleSpec style, FontResolver fontFamily, int maxLines, boolean softWrap, int minLines, int overflow) {
        this.text = text;
        this.style = style;
        this.fontFamily = fontFamily;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.overflow = overflow;
    }

    @Override
    public final LayoutScope create() {
        // Each call returns a new node, and the element keeps no reference to it.
        SimpleTextNode node = new SimpleTextNode();
        node.text = this.text;
        node.style = this.style;
        node.fontFamily = this.fontFamily;
        node.maxLines = this.maxLines;
        node.softWrap = this.softWrap;
        node.minLines = this.minLines;
        node.overflow = this.overflow;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextElement) {
            TextElement textElement = (TextElement) obj;
            if (EqualityUtil.areEqual(this.text, textElement.text) && EqualityUtil.areEqual(this.style, textElement.style) && EqualityUtil.areEqual(this.fontFamily, textElement.fontFamily)) {
                OverflowMode defaultOverflow = OverflowDefaults.DEFAULT;
                if (this.maxLines == textElement.maxLines && this.softWrap == textElement.softWrap && this.minLines == textElement.minLines && this.overflow == textElement.overflow) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the hash through repeated multiply-by-31 steps over style, text, font, maxLines,
        // softWrap, minLines and overflow; text and font are dereferenced directly, so both must
        // be non-null here.
        int hash = HashHelper.combine(this.style, this.text.hashCode() * 31, 31) + this.fontFamily.hashCode();
        OverflowMode defaultOverflow = OverflowDefaults.DEFAULT;
        return (((StringConcat.hashBoolean(StringConcat.hashInt(this.maxLines, hash * 31, 31), 31, this.softWrap) + this.minLines) * 31) + this.overflow) * 31;
    }

    @Override
    public final void update(LayoutScope layoutScope) {
        boolean textChanged;
        SimpleTextNode node = (SimpleTextNode) layoutScope;
        TextStyleSpec currentStyle = node.style;
        boolean layoutChanged = true;
        TextStyleSpec newStyle = this.style;
        boolean drawChanged = false;
        // Draw attributes are compared only when the style reference differs; the same instance
        // counts as unchanged.
        if (newStyle != currentStyle) {
            drawChanged = !newStyle.spanStyle.hasSameDrawAttributes(currentStyle.spanStyle);
        }
        boolean sameText = EqualityUtil.areEqual(node.text, this.text);
        if (sameText) {
            textChanged = false;
        } else {
            node.text = this.text;
            // New text drops the node's cached result so that it is not reused for the old string.
            node.cachedResult = null;
            textChanged = true;
        }
        // This must run before node.style is overwritten, because it compares the old style
        // against the new one.
        boolean layoutAttrsChanged = !node.style.hasSameLayoutAttributes(newStyle);
        node.style = newStyle;
        int currentOverflow = node.overflow;
        int newOverflow = this.overflow;
        // Each of overflow, minLines, softWrap and font marks the layout as changed when it
        // differs.
        if (currentOverflow != newOverflow) {
            node.overflow = newOverflow;
            layoutAttrsChanged = true;
        }
        int currentMinLines = node.minLines;
        int newMinLines = this.minLines;
        if (currentMinLines != newMinLines) {
            node.minLines = newMinLines;
            layoutAttrsChanged = true;
        }
        boolean currentSoftWrap = node.softWrap;
        boolean newSoftWrap = this.softWrap;
        if (currentSoftWrap != newSoftWrap) {
            node.softWrap = newSoftWrap;
            layoutAttrsChanged = true;
        }
        FontResolver currentFont = node.fontFamily;
        FontResolver newFont = this.fontFamily;
        if (!EqualityUtil.areEqual(currentFont, newFont)) {
            node.fontFamily = newFont;
            layoutAttrsChanged = true;
        }
        int currentMaxLines = node.maxLines;
        OverflowMode defaultOverflow = OverflowDefaults.DEFAULT;
        int newMaxLines = this.maxLines;
        // layoutChanged starts out true, so a change to maxLines alone forces relayout; otherwise
        // it takes layoutAttrsChanged. For example, equal maxLines with a new overflow still gives
        // true.
        if (currentMaxLines != newMaxLines) {
            node.maxLines = newMaxLines;
        } else {
            layoutChanged = layoutAttrsChanged;
        }
        // The cache receives all seven current node values, not only the ones that changed.
        if (textChanged || layoutChanged) {
            TextLayoutCache cache = node.getLayoutCache();
            String nodeText = node.text;
            TextStyleSpec nodeStyle = node.style;
            FontResolver nodeFont = node.fontFamily;
            int nodeMaxLines = node.maxLines;
            boolean nodeSoftWrap = node.softWrap;
            int nodeMinLines = node.minLines;
            int nodeOverflow = node.overflow;
            cache.text = nodeText;
            cache.style = nodeStyle;
            cache.fontFamily = nodeFont;
            cache.maxLines = nodeMaxLines;
            cache.softWrap = nodeSoftWrap;
            cache.minLines = nodeMinLines;
            cache.overflow = nodeOverflow;
            // Shifts the existing flags left by two bits and ORs in the dirty mark before
            // invalidating.
            cache.flags = NodeFlags.instance.getMarkDirtyNode_DEKiAbY() | (cache.flags << 2);
            cache.invalidate();
        }
        // Invalidation is requested only while the node is attached; a detached node just keeps
        // its updated fields.
        if (node.isAttached) {
            // Composition is disposed of for new text, or for a draw change when an override state
            // exists.
            if (textChanged || (drawChanged && node.overrideState != null)) {
                SdkUtils.disposeComposition(node);
            }
            // Text or layout changes need both remeasure and redraw; a draw-only change below
            // requests redraw alone.
            if (textChanged || layoutChanged) {
                EqualityUtil.invalidateMeasure(node);
                IntUtils.invalidateDraw(node);
            }
            if (drawChanged) {
                IntUtils.invalidateDraw(node);
            }
        }
    }
}
