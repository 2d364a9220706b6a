/*
 * Feeds a TextView's text-direction heuristic into a StaticLayout builder and reports horizontal
 * scrollability from the view's own flag.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.TextView;

public final class TextDirectionHelper extends AutoSizeImpl {

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        TextDirectionHeuristic dir = view.getTextDirectionHeuristic();
        builder.setTextDirection(dir);
    }

    @Override
    public boolean canScrollHorizontally(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
