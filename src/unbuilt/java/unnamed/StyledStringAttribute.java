/*
 * Extends Destination with an optional text value read from XML attributes, and folds that text
 * into equality and hashing alongside the base fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyledStringAttribute extends Destination {
    public String text;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof StyledStringAttribute) && super.equals(obj) && EqualityUtil.areEqual(this.text, ((StyledStringAttribute) obj).text)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a base hash of 2 and null text, the result is 62; non-null text adds its own hash
        // instead of 0.
        int hash = super.hashCode() * 31;
        String value = this.text;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final void inflate(Context context, AttributeSet attributeSet) {
        super.inflate(context, attributeSet);
        TypedArray attributes = context.getResources().obtainAttributes(attributeSet, DestinationAttrs.STYLEABLE);
        attributes.getClass();
        String string = attributes.getString(0);
        // An absent attribute leaves any earlier text in place instead of clearing it.
        if (string != null) {
            this.text = string;
        }
        // Returns the TypedArray for reuse, so it must not be read after this call.
        attributes.recycle();
    }

    public StyledStringAttribute(DestinationNavigator navigator) {
        super(navigator);
    }
}
