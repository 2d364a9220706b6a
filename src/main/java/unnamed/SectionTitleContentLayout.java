/*
 * Immutable layout result holding the laid-out lines, a Paint alignment and two float positions,
 * cursorAfterTitle and visibleTop, compared, hashed and printed by all four.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;

public final class SectionTitleContentLayout {
    public final ArrayList lines;
    public final Paint.Align textAlign;
    public final float cursorAfterTitle;
    public final float visibleTop;

    public SectionTitleContentLayout(ArrayList lines, Paint.Align textAlign, float cursorAfterTitle, float visibleTop) {
        // Throws NullPointerException for a null alignment before any field is set.
        textAlign.getClass();
        this.lines = lines;
        this.textAlign = textAlign;
        this.cursorAfterTitle = cursorAfterTitle;
        this.visibleTop = visibleTop;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SectionTitleContentLayout)) {
                return false;
            }
            SectionTitleContentLayout other = (SectionTitleContentLayout) o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
            // Float.hashCode in hashCode so equal objects hash alike.
            if (!lines.equals(other.lines)
                    || textAlign != other.textAlign
                    || Float.compare(cursorAfterTitle, other.cursorAfterTitle) != 0
                    || Float.compare(visibleTop, other.visibleTop) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the four field hashes with the usual multiply-by-31 scheme, in the same order
        // that equals checks them.
        int hash = lines.hashCode() * 31;
        int hash1 = (textAlign.hashCode() + hash) * 31;
        int hash2 = (hash1 + Float.hashCode(cursorAfterTitle)) * 31;
        return Float.hashCode(visibleTop) + hash2;
    }

    @Override
    public final String toString() {
        return "CvSectionTitleContentLayout(lines=" + lines + ", textAlign=" + textAlign + ", cursorAfterTitle=" + cursorAfterTitle + ", visibleTop=" + visibleTop + ")";
    }
}
