/*
 * Function object with two behaviours chosen by kind. Kind 0 turns a handle position on a
 * SelectableTextInfo into a range from that character to the start or end of the text. Any other
 * kind builds a new TextSelection2 from the stored bounds and the holder's current selection, or
 * returns null when nothing is selected.
 */
package unnamed;

public final class TextRangeMapper implements ComposableContent2 {
    public final int kind;
    public final TextSelection2 bounds;

    public TextRangeMapper(TextSelection2 textSelection2, int n) {
        this.kind = n;
        this.bounds = textSelection2;
    }

    @Override
    public final Object invoke(Object context, Object overlays, Object index, Object onPointerEvent) {
        int kind = this.kind;
        TextSelection2 textSelection = this.bounds;
        switch (kind) {
            case 0 -> {
                SelectableTextInfo spanLayout = (SelectableTextInfo) context;
                boolean isStart = (Boolean) overlays;
                int charIndex = (Integer) index;
                ((Boolean) onPointerEvent).getClass();
                boolean startHandlesDirectlyCrossed =
                        textSelection.handlesCrossed;
                // With text length 10 and charIndex 4, the start handle gives (4, 10), or (4, 0)
                // if the handles are crossed; the end handle gives (0, 4), or (10, 4) if crossed.
                if (isStart) {
                    if (startHandlesDirectlyCrossed)
                        return spanLayout.rangeSelection(charIndex, 0);
                    else
                        return spanLayout.rangeSelection(charIndex,
                                spanLayout.textLayoutResult.layoutInput.text.text.length());
                } else {
                    if (startHandlesDirectlyCrossed)
                        return spanLayout.rangeSelection(spanLayout.textLayoutResult.layoutInput.text.text.length(),
                                charIndex);
                    else
                        return spanLayout.rangeSelection(0, charIndex);
                }
            }
            default -> {
                SelectionStateHolder selectionState = (SelectionStateHolder) context;
                boolean isStart = (Boolean) overlays;
                ((Integer) index).getClass();
                boolean isStartHandle = (Boolean) onPointerEvent;
                TextSelection2 currentSelection = selectionState.getSelection();
                // No current selection means no adjusted selection.
                return currentSelection != null ? 
                        adjustSelection(textSelection, currentSelection, isStart, isStartHandle) :
                        null;
            }
        }
    }
    /**
     * When isStart is true, the stored start is kept and the end comes from the current
     * selection's start or end; otherwise the stored end is kept and the start comes from the
     * current selection's end or start. In every case the third argument passed is isStartHandle.
     */
    private static TextSelection2 adjustSelection(TextSelection2 textSelection, TextSelection2 currentSelection, boolean isStart, boolean isStartHandle) {
        SelectionAnchor start;
        SelectionAnchor end;
        TextSelection2 adjusted;
        if (isStart) {
            start = textSelection.start;
            if (isStartHandle) {
                end = currentSelection.start;
                adjusted = new TextSelection2(start, end, true);
            } else {
                end = currentSelection.end;
                adjusted = new TextSelection2(start, end, false);
            }
        } else {
            start = currentSelection.end;
            if (isStartHandle) {
                adjusted = new TextSelection2(start, textSelection.end, true);
            } else {
                end = currentSelection.start;
                adjusted = new TextSelection2(end, textSelection.end, false);
            }
        }
        return adjusted;
    }
}
