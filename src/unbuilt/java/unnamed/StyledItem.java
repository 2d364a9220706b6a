/*
 * Navigation destination with an optional style name read from XML attributes. The name is part of
 * equality and hashing together with the base destination's own fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyledItem extends NavDestinationBase {
    public String styleName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the same subtype and equal base-class state before the style names are
        // compared; two null names count as equal.
        if (obj == null || !(obj instanceof StyledItem) || !super.equals(obj)) {
            return false;
        }
        return Intrinsics.areEqual(this.styleName, ((StyledItem) obj).styleName);
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31-multiplier scheme, with a null name adding 0.
        int hashCode = super.hashCode() * 31;
        String str = this.styleName;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        super.readAttributes(context, attributeSet);
        // Attribute index 0 in StyleableIds.attrs holds the style name.
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attributeSet, StyleableIds.attrs);
        obtainAttributes.getClass();
        String string = obtainAttributes.getString(0);
        // A missing attribute leaves any name set earlier unchanged.
        if (string != null) {
            this.styleName = string;
        }
        // The TypedArray must be recycled after its values have been read.
        obtainAttributes.recycle();
    }

    public StyledItem(DestinationSpec destinationSpec) {
        super(destinationSpec);
    }
}
