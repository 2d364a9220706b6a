/*
 * Turns emoji handling on a TextView on or off by wrapping or unwrapping its transformation method
 * and by adding or removing an emoji input filter. setSelected stores the flag and then updates
 * both; setLoading refreshes only the transformation method, and only when passed true. The flag
 * starts as true, and one filter instance is created per helper and reused.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper2 extends CvComposeUtils {
    public final EditTextFilter emojiInputFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextViewHelper2(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiInputFilter = new EditTextFilter(textView);
    }

    @Override
    public final void setLoading(boolean loading) {
        if (loading) {
            this.updateTransformationMethod();
        }
    }

    @Override
    public final void setSelected(boolean enabled) {
        this.enabled = enabled;
        this.updateTransformationMethod();
        textView.setFilters(this.applyInputFilters(textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod method = textView.getTransformationMethod();
        if (this.enabled) {
            // An existing emoji wrapper is kept as it is, so repeated calls never nest wrappers,
            // and a password transformation is left unwrapped so masked text keeps its masking.
            if (!(method instanceof EmojiTransformationMethod)) {
                boolean isPasswordTransformation = method instanceof PasswordTransformationMethod;
                method = isPasswordTransformation ? method : new EmojiTransformationMethod(method);
            }
        } else if (method instanceof EmojiTransformationMethod) {
            // Disabling puts back the method that the emoji wrapper holds.
            method = ((EmojiTransformationMethod) method).wrapped;
        }
        textView.setTransformationMethod(method);
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        // When disabled, every EditTextFilter is removed, not only this helper's instance; for
        // example [A, E, B] with E an EditTextFilter becomes [A, B].
        if (!this.enabled) {
            SparseArray toRemove = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof EditTextFilter) {
                    toRemove.put(i, filter);
                }
            }
            // With nothing to remove, the same array comes back unchanged.
            if (toRemove.size() == 0) {
                return filters;
            }
            int oldLength = filters.length;
            InputFilter[] newFilters = new InputFilter[filters.length - toRemove.size()];
            int newIndex = 0;
            for (int oldIndex = 0; oldIndex < oldLength; oldIndex++) {
                if (toRemove.indexOfKey(oldIndex) < 0) {
                    newFilters[newIndex] = filters[oldIndex];
                    newIndex++;
                }
            }
            return newFilters;
        }
        // When enabled, the helper's own filter is added at most once: if that exact instance is
        // already present, the array is returned as it is; otherwise a copy one slot longer gets
        // the filter at the end.
        int len = filters.length;
        int i = 0;
        while (true) {
            if (i >= len) {
                int oldLen = filters.length;
                InputFilter[] newFilters = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newFilters, 0, oldLen);
                newFilters[oldLen] = this.emojiInputFilter;
                return newFilters;
            }
            if (filters[i] != this.emojiInputFilter) {
                i++;
            } else {
                return filters;
            }
        }
    }
}
