/*
 * Applies a stored tint list and tint mode to a CompoundButton's button drawable or to a
 * TintableCheckedTextView's check mark, and reads a compound button's drawable and tint from XML
 * attributes. Each method casts view to the type it needs, so calling the wrong method for a view
 * throws ClassCastException. The two apply methods change nothing unless a drawable exists and at
 * least one of the has-flags is set. They mutate the drawable before tinting, then copy the view's
 * drawable state onto it and set it back on the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public boolean isDirty;
    /**
     * Only these flags decide whether the tint list or mode is applied; setting buttonTintList
     * without hasButtonTintList has no effect.
     */
    public boolean hasButtonTintList = false;
    public boolean hasButtonTintMode = false;
    public PorterDuff.Mode buttonTintMode = null;
    public final TextView view;

    public CompoundButtonTintHelper(TextView view) {
        this.view = view;
    }

    public void applyButtonDrawableTint() {
        CompoundButton button = (CompoundButton) this.view;
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable != null && (hasButtonTintList || hasButtonTintMode)) {
            // mutate gives this drawable its own state, so the tint doesn't reach other drawables
            // loaded from the same resource.
            Drawable drawable = buttonDrawable.mutate();
            if (hasButtonTintList) {
                drawable.setTintList(this.buttonTintList);
            }

            if (hasButtonTintMode) {
                drawable.setTintMode(this.buttonTintMode);
            }

            // Copying the current drawable state lets a stateful tint list pick the right colour,
            // for example the checked one, immediately.
            if (drawable.isStateful()) {
                drawable.setState(button.getDrawableState());
            }

            button.setButtonDrawable(drawable);
        }
    }

    public void applyCheckMarkTint() {
        TintableCheckedTextView textView = (TintableCheckedTextView) this.view;
        Drawable checkMarkDrawable = textView.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasButtonTintList || hasButtonTintMode)) {
            // Same sequence as for the button drawable, applied to the check mark.
            Drawable drawable = checkMarkDrawable.mutate();
            if (hasButtonTintList) {
                drawable.setTintList(this.buttonTintList);
            }

            if (hasButtonTintMode) {
                drawable.setTintMode(this.buttonTintMode);
            }

            if (drawable.isStateful()) {
                drawable.setState(textView.getDrawableState());
            }

            textView.setCheckMarkDrawable(drawable);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) this.view;
        Context context = button.getContext();
        int[] styleable = Styleables.COMPOUND_BUTTON;
        TintedAttributes attributes = TintedAttributes.obtain(context, attrs, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        AttributeSaver.save(button, button.getContext(), styleable, attrs, (TypedArray) attributes.typedArray, defStyleAttr, 0);

        try {
            setDrawable: {
                // Index 1 is tried first, and its NotFoundException falls through to index 0. The
                // labelled break skips index 0 once index 1 has set a drawable; an index 1 value
                // with resource id 0 also falls through to index 0.
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            button.setButtonDrawable(RenderChecks.getDrawable(button.getContext(), resourceId));
                            break setDrawable;
                        } catch (Resources.NotFoundException ignored) {
                            // Fall back to the attribute at index 0.
                        }
                    }
                }

                if (typedArray.hasValue(0)) {
                    int resourceId = typedArray.getResourceId(0, 0);
                    if (resourceId != 0) {
                        // Unlike index 1, a NotFoundException here is not caught and propagates
                        // after the finally block runs.
                        button.setButtonDrawable(RenderChecks.getDrawable(button.getContext(), resourceId));
                    }
                }
            }

            if (typedArray.hasValue(2)) {
                button.setButtonTintList(attributes.getColorStateList(2));
            }

            if (typedArray.hasValue(3)) {
                // A missing value reads as -1 and is parsed with null as the fallback mode.
                button.setButtonTintMode(TintModes.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even when setting the drawable throws.
            attributes.recycle();
        }
    }
}
