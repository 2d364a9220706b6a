/*
 * Function that applies an accessibility setting, a text color and rendered text to a StyledView.
 * Rendering is skipped when the view already holds the same renderer instance and equal text, with
 * the renderer and text cached on the view itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TextStyleUpdater implements Mapper {
    public final boolean important;
    public final int textColor;
    public final MarkdownRenderer textStyle;
    public final String text;

    public TextStyleUpdater(boolean z, int i, MarkdownRenderer markdownRenderer, String str) {
        this.important = z;
        this.textColor = i;
        this.textStyle = markdownRenderer;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        StyledView styledView = (StyledView) obj;
        styledView.getClass();
        // Uses 0 when the text is important and 4 otherwise.
        styledView.setImportantForAccessibility(this.important ? 0 : 4);
        styledView.setTextColor(this.textColor);
        MarkdownRenderer markdownRenderer = this.textStyle;
        markdownRenderer.getClass();
        String str = this.text;
        str.getClass();
        // The renderer is checked by identity and the text by value; after a render both are
        // stored, so applying the same pair again does nothing.
        if (styledView.styleAttributes != markdownRenderer || !Intrinsics.areEqual(styledView.styleName, str)) {
            markdownRenderer.render(styledView, str);
            styledView.styleAttributes = markdownRenderer;
            styledView.styleName = str;
        }
        return Unit.INSTANCE;
    }
}
