/*
 * Value holding three optional image strings, header, background and icon, whose constructor keeps
 * an argument only if its bit is set in seen0. equals, hashCode and toString all treat nulls as
 * ordinary values, so two instances with the same three fields compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableModel
public final class ImagesData {
    public static final ImagesDataCompanion Companion = new ImagesDataCompanion(null);
    public final String header;
    public final String background;
    public final String icon;

    public ImagesData(int seen0, String header, String background, String icon) {
        // Bit 0x1 gates header, 0x2 background and 0x4 icon; e.g. seen0 = 5 keeps header and icon
        // and stores null for background whatever was passed.
        if ((seen0 & 0x1) == 0) {
            this.header = null;
        } else {
            this.header = header;
        }

        if ((seen0 & 0x2) == 0) {
            this.background = null;
        } else {
            this.background = background;
        }

        if ((seen0 & 0x4) == 0) {
            this.icon = null;
        } else {
            this.icon = icon;
        }

    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ImagesData)) {
                return false;
            } else {
                ImagesData other = (ImagesData) o;
                if (!Intrinsics.areEqual(this.header, other.header)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.background, other.background)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.icon, other.icon);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes (h * 31 + b) * 31 + i, with 0 for each null field; e.g. all three null hashes
        // to 0.
        String value = this.header;
        int iconHash = 0;
        int headerHash = (value == null ? 0 : value.hashCode()) * 31;
        value = this.background;
        int combined = (headerHash + (value == null ? 0 : value.hashCode())) * 31;
        value = this.icon;
        if (value != null) {
            iconHash = value.hashCode();
        }

        return combined + iconHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed prefix is "Images(", not the class name.
        builder.append("Images(header=");
        builder.append(this.header);
        builder.append(", background=");
        builder.append(this.background);
        builder.append(", icon=");
        return EnumUtils.closeToString(builder, this.icon, ')');
    }
}
