/*
 * Declares what a popup list exposes: showing and dismissing it, its adapter, background, prompt
 * and hint text, and its horizontal and vertical offsets.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    boolean isShowing();

    int getVerticalOffset();

    void setHorizontalOriginalOffset(int offset);

    void dismiss();

    CharSequence getHintText();

    Drawable getBackground();

    void setPromptText(CharSequence charSequence);

    void setBackgroundDrawable(Drawable drawable);

    void setVerticalOffset(int offset);

    void setHorizontalOffset(int offset);

    void show(int textDirection, int textAlignment);

    int getHorizontalOffset();

    void setAdapter(ListAdapter listAdapter);
}
