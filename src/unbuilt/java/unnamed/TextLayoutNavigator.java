/*
 * Line-by-line text navigator over laid-out text. setLayout supplies the string and its
 * TextLayoutData; following and preceding then find the next or previous line relative to an
 * offset and hand that line's start and end to getRange. Both rely on adjustOffset, which returns
 * a line's start or last index depending on whether the paragraph direction matches the requested
 * one.
 */
package unnamed;

public final class TextLayoutNavigator extends TextLayoutBase {

    public static final NavigatorCompanion Companion = new NavigatorCompanion((Marker) null);
    public static final ResolvedDirection RTL_DIRECTION = ResolvedDirection.Rtl;
    public static final ResolvedDirection LTR_DIRECTION = ResolvedDirection.Ltr;
    public TextLayoutData layoutResult;

    public static TextLayoutNavigator sInstance;

    public TextLayoutNavigator(int maxUpdateLines, boolean highlightEnabled) {
        super(maxUpdateLines, highlightEnabled);
    }

    // Returns the start of the line if its paragraph direction differs from the given one, else the last index on the line
    public final int adjustOffset(int line, ResolvedDirection direction) {
        // Each access re-reads layoutResult and null-checks it. A missing layout ends in
        // EqualityUtil.throwUninitializedProperty, and throw null raises a NullPointerException if
        // that call returns.
        TextLayoutData textLayoutResult = this.layoutResult;
        if (textLayoutResult != null) {
            int lineStart = textLayoutResult.getLineStart(line);
            TextLayoutData textLayoutResult2 = this.layoutResult;
            if (textLayoutResult2 != null) {
                ResolvedDirection textDirection = textLayoutResult2.getParagraphDirection(lineStart);
                TextLayoutData textLayoutResult3 = this.layoutResult;
                if (textLayoutResult3 != null) {
                    if (direction != textDirection) {
                        return textLayoutResult3.getLineStart(line);
                    }
                    // getLineEnd is exclusive, so subtracting 1 gives the line's last index; for
                    // example, a line ending at 5 gives 4.
                    return textLayoutResult3.multiParagraph.getLineEnd(line, false) - 1;
                }
                EqualityUtil.throwUninitializedProperty("layoutResult");
                throw null;
            }
            EqualityUtil.throwUninitializedProperty("layoutResult");
            throw null;
        }
        EqualityUtil.throwUninitializedProperty("layoutResult");
        throw null;
    }

    public final void setLayout(String textContent, TextLayoutData textLayoutResult) {
        // text must match the content laid out in textLayoutResult, because offsets measured
        // against getText() are looked up in the layout.
        this.text = textContent;
        this.layoutResult = textLayoutResult;
    }

    @Override
    public int[] following(int current) {
        // Empty text, an offset at or past the end, or a line index at or beyond lineCount all
        // yield null.
        if (!(getText().length() > 0)) {
            return null;
        }
        if (current < getText().length()) {
            ResolvedDirection direction = RTL_DIRECTION;
            int lineEnd = -1;
            // A negative offset starts from the line that holds offset 0. Otherwise, in
            // left-to-right text, an offset that is not at its line's start moves on to the next
            // line.
            if (current < 0) {
                TextLayoutData textLayoutResult = this.layoutResult;
                if (textLayoutResult != null) {
                    lineEnd = textLayoutResult.multiParagraph.getLineForOffset(0);
                } else {
                    EqualityUtil.throwUninitializedProperty("layoutResult");
                    throw null;
                }
            } else {
                TextLayoutData textLayoutResult2 = this.layoutResult;
                if (textLayoutResult2 != null) {
                    lineEnd = textLayoutResult2.multiParagraph.getLineForOffset(current);
                    if (adjustOffset(lineEnd, direction) != current) {
                        lineEnd++;
                    }
                } else {
                    EqualityUtil.throwUninitializedProperty("layoutResult");
                    throw null;
                }
            }
            TextLayoutData textLayoutResult3 = this.layoutResult;
            if (textLayoutResult3 != null) {
                if (lineEnd >= textLayoutResult3.multiParagraph.lineCount) {
                    return null;
                }
                ResolvedDirection textDirection = direction;
                int adjustOffset = adjustOffset(lineEnd, textDirection);
                int adjustOffset2 = adjustOffset(lineEnd, LTR_DIRECTION) + 1;
                return getRange(adjustOffset, adjustOffset2);
            }
            EqualityUtil.throwUninitializedProperty("layoutResult");
            throw null;
        }
        return null;
    }

    @Override
    public int[] preceding(int current) {
        if (!(getText().length() > 0) || current <= 0) {
            return null;
        }
        int lineStart = -1;
        ResolvedDirection direction = LTR_DIRECTION;
        if (current > getText().length()) {
            TextLayoutData textLayoutResult2 = this.layoutResult;
            if (textLayoutResult2 != null) {
                lineStart = textLayoutResult2.multiParagraph.getLineForOffset(getText().length());
            } else {
                EqualityUtil.throwUninitializedProperty("layoutResult");
                throw null;
            }
        } else {
            TextLayoutData textLayoutResult3 = this.layoutResult;
            if (textLayoutResult3 != null) {
                lineStart = textLayoutResult3.multiParagraph.getLineForOffset(current);
                if (adjustOffset(lineStart, direction) + 1 != current) {
                    lineStart--;
                }
            } else {
                EqualityUtil.throwUninitializedProperty("layoutResult");
                throw null;
            }
        }
        if (lineStart < 0) {
            return null;
        }
        ResolvedDirection textDirection = direction;
        int adjustOffset = adjustOffset(lineStart, RTL_DIRECTION);
        int adjustOffset2 = adjustOffset(lineStart, textDirection) + 1;
        return getRange(adjustOffset, adjustOffset2);
    }
}
