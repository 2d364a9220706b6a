/*
 * Decides whether a pointer event comes from a mouse. Changes whose type is mouse are skipped, and
 * the first change of another type decides the result from the InputEvent's source. If every
 * change is of mouse type, or the list is empty, the result is true.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class PointerEventUtils {
    public static final SelectionGranularity PointerTypeMouse = SelectionGranularity.Companion.getWord();

    public static final boolean isMouseEvent(PointerEventData event) {
        List list = event.changes;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            if (((PointerChange) list.get(index)).type == PointerKind.Companion.getMouse_T8wyACA()) {
            } else {
                // 8194 is the mouse source, 1048584 the touchpad source
                InputEvent inputEvent = event.getInputEvent();
                if (inputEvent != null && inputEvent.isFromSource(8194)) {
                    return true;
                }
                InputEvent inputEvent2 = event.getInputEvent();
                return inputEvent2 != null && inputEvent2.isFromSource(1048584);
            }
        }
        return true;
    }
}
