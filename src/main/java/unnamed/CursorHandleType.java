/*
 * Distinguishes the caret handle from the two handles that bound a selection.
 */
package unnamed;

public enum CursorHandleType{
    Cursor,
    SelectionStart,
    SelectionEnd
}
