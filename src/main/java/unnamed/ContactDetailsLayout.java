/*
 * Holds the layout for a block of text lines: the lines, font size, x position, Paint alignment
 * and an optional visual bottom, all in final fields set once by the constructor. equals and
 * hashCode cover every field, so two layouts built from equal values match as map keys or in
 * change checks.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;

public final class ContactDetailsLayout {
    public final float fontSize;
    public final ArrayList lines;
    public final Paint.Align textAlign;
    /**
     * May be null; equals compares it null-safely and hashCode adds 0 for it.
     */
    public final Float visualBottom;
    public final float x;

    public ContactDetailsLayout(ArrayList lines, float fontSize, float x, Paint.Align textAlign, Float visualBottom) {
        this.lines = lines;
        this.fontSize = fontSize;
        this.x = x;
        this.textAlign = textAlign;
        this.visualBottom = visualBottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactDetailsLayout)) {
            return false;
        }
        ContactDetailsLayout contactDetailsLayout = (ContactDetailsLayout) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which keeps equals
        // consistent with Float.hashCode.
        return this.lines.equals(contactDetailsLayout.lines) && Float.compare(this.fontSize, contactDetailsLayout.fontSize) == 0 && Float.compare(this.x, contactDetailsLayout.x) == 0 && this.textAlign == contactDetailsLayout.textAlign && kotlin.jvm.internal.Intrinsics.areEqual(this.visualBottom, contactDetailsLayout.visualBottom);
    }

    @Override
    public final int hashCode() {
        // Folds lines, fontSize, x, textAlign and then visualBottom with multiplier 31, so each
        // field shifts the hash by position.
        int hashCode = (this.textAlign.hashCode() + (((this.lines.hashCode() * 31 + Float.hashCode(this.fontSize)) * 31 + Float.hashCode(this.x)) * 31)) * 31;
        Float f = this.visualBottom;
        return hashCode + (f == null ? 0 : f.hashCode());
    }

    @Override
    public final String toString() {
        return "CvContactDetailsLayout(lines=" + this.lines + ", fontSize=" + this.fontSize + ", x=" + this.x + ", textAlign=" + this.textAlign + ", visualBottom=" + this.visualBottom + ")";
    }
}
