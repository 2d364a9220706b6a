/*
 * Value holder pairing a family name with a list of fonts. Equality, hashing and the text form are
 * all derived from both fields, with the name compared first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Describes a downloaded font: family name and the list of downloaded fonts.
 *
 */
public final class DownloadedFontFamily {

    public final String family;

    public final List fonts;

    public DownloadedFontFamily(String family, List fonts) {
        // Throws a NullPointerException at once for a null family, so hashCode can call
        // family.hashCode() without a null check.
        family.getClass();
        this.family = family;
        this.fonts = fonts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof DownloadedFontFamily)
                ? false
                : Intrinsics.areEqual(
                    this.family,
                    ((DownloadedFontFamily) other).family
                )
                    && this.fonts.equals(
                        ((DownloadedFontFamily) other).fonts
                    );
        }
    }

    @Override
    public final int hashCode() {
        // Combines as family hash * 31 + fonts hash; for example, hashes 2 and 5 give 67.
        return this.fonts.hashCode() + (this.family.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadedFontFamily(family=");
        sb.append(this.family);
        sb.append(", fonts=");
        // MiscUtils receives the builder, the list and the ')' terminator, and its result is
        // returned as the finished text.
        return MiscUtils.appendListWithSeparator(sb, this.fonts, ')');
    }
}
