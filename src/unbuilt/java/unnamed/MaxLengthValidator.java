/*
 * Length check for text in a TextInputLayout field, using a maxLength that callers can change
 * after construction.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class MaxLengthValidator extends FieldValidator
{
    public int maxLength;
    
    public MaxLengthValidator(final TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
    
    @Override
    public final boolean validate(final CharSequence charSequence) {
        // Returns true when the text length is at least maxLength; with maxLength 5, "abcde" gives
        // true and "abcd" gives false. maxLength starts at 0, so by default every input returns
        // true.
        return charSequence.length() >= this.maxLength;
    }
}
