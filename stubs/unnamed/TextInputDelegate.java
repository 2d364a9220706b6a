// Stand-in for Compose foundation's TextFieldDelegate companion (the legacy text field's drawing): the stand-in renderer shows text fields as plain views, so drawing here does nothing.
package unnamed;

public final class TextInputDelegate {
    public TextInputDelegate(Object marker) {
    }

    public final void draw_Q1vqE60$foundation(Object canvas, Object value, long selection, long composition,
            Object offsetMapping, Object textLayoutResult, long highlightColor, long deletionColor) {
    }
}
