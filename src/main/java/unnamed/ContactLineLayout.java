/*
 * Immutable value that pairs a line of text with its baseline offset, and is compared and hashed
 * by both fields.
 */
package unnamed;

public final class ContactLineLayout {
    public final String text;
    public final float baseline;

    public ContactLineLayout(String text, float baseline) {
        // Throws NullPointerException on null text, so equals and hashCode never meet a null text.
        text.getClass();
        this.text = text;
        this.baseline = baseline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactLineLayout)) {
            return false;
        }
        ContactLineLayout other = (ContactLineLayout) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Float.hashCode behaves in hashCode.
        return Float.compare(baseline, other.baseline) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = text.hashCode() * 31;
        return Float.hashCode(baseline) + hashCode;
    }

    @Override
    public final String toString() {
        return "CvContactLineLayout(text=" + text + ", baseline=" + baseline + ")";
    }
}
