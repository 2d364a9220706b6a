// Stand-in for androidx.appcompat.widget.Toolbar: a horizontal bar with a navigation button, a title and its own child views.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Children are laid out side by side in child order, subtitle included; androidx's Toolbar has its
 * own layout, with the subtitle under the title.
 */
public class Toolbar extends LinearLayout {

    private ImageButton navButton;
    private TextView titleView;
    private TextView subtitleView;
    private CharSequence title;
    private CharSequence subtitle;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private ImageButton navButton() {
        if (navButton == null) {
            navButton = new ImageButton(getContext());
            navButton.setContentDescription("Navigate up");
            addView(navButton, 0);
        }
        return navButton;
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton().setOnClickListener(listener);
    }

    public View getNavigationView() {
        return navButton;
    }

    public void setNavigationIcon(Drawable icon) {
        navButton().setImageDrawable(icon);
    }

    public void setNavigationIcon(int resId) {
        navButton().setImageResource(resId);
    }

    public Drawable getNavigationIcon() {
        return navButton == null ? null : navButton.getDrawable();
    }

    public void setNavigationContentDescription(CharSequence description) {
        navButton().setContentDescription(description);
    }

    public void setNavigationContentDescription(int resId) {
        navButton().setContentDescription(getContext().getText(resId));
    }

    public CharSequence getNavigationContentDescription() {
        return navButton == null ? null : navButton.getContentDescription();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView == null) {
            titleView = new TextView(getContext());
            addView(titleView, navButton == null ? 0 : 1);
        }
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
            // With no title view yet, indexOfChild gives -1, so the subtitle becomes the first
            // child.
            addView(subtitleView, indexOfChild(titleView) + 1);
        }
        subtitleView.setText(subtitle);
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }
}
