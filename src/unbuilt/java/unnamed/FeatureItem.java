/*
 * Holds one feature entry with a required title and an optional content text and icon id. It is
 * built by a serialization constructor that receives a bitmask of which fields were present.
 * Equality and hashing cover all three fields, and toString prints them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FeatureItem {
    public static final FeatureItemCompanion Companion = new FeatureItemCompanion(null);
    public final String title;
    public final String content;
    public final String iconId;

    /**
     * i is a presence mask: bit 0 is title, bit 1 is content, bit 2 is icon id. For example, mask
     * 5 keeps title and icon id and sets content to null even when str2 is non-null.
     */
    public FeatureItem(int i, String str, String str2, String str3) {
        // Bit 0 marks the required title as present
        if (1 != (i & 1)) {
            AppUtil.throwMissingFields(i, 1, FeatureItemSerializer.INSTANCE.getDescriptor());
            // If the helper returns, throw null raises NullPointerException, so a FeatureItem is
            // never built without the title bit.
            throw null;
        }
        this.title = str;
        if ((i & 2) == 0) {
            this.content = null;
        } else {
            this.content = str2;
        }
        if ((i & 4) == 0) {
            this.iconId = null;
        } else {
            this.iconId = str3;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureItem)) {
            return false;
        }
        FeatureItem featureItem = (FeatureItem) other;
        if (!Intrinsics.areEqual(this.title, featureItem.title) || !Intrinsics.areEqual(this.content, featureItem.content) || !Intrinsics.areEqual(this.iconId, featureItem.iconId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.content;
        int i = 0;
        // Combines the fields with multiplier 31, and a null optional field contributes 0,
        // matching the null-aware equals.
        int iHashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.iconId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return iHashCode + i;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("Feature(title=").append(this.title).append(", content=").append(this.content).append(", iconID="),
                this.iconId, ')');
    }
}
