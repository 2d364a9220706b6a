/*
 * Searches a view tree depth first, checking each view before its children, and returns the first
 * TextView whose whole text equals the given string, or null when none does.
 */
package mivirio.cvbuilder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: the first text view in a view tree that shows the given text. */
public final class ViewText {

    private ViewText() {
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
