/*
 * Extends RadioButton so that its button drawable, background and compound drawables can be tinted
 * and its text can go through emoji processing. Each concern is handed to a helper that the
 * constructor creates and loads from the same attributes. Setters store a new tint in the matching
 * helper and reapply it, and drawable changes and drawable-state changes reapply the current
 * tints. The superclass constructor can call overridden methods before the helper fields are
 * assigned, so those overrides check the helpers for null or create the emoji helper lazily.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import mivirio.cvbuilder.R;

public class TintedRadioButton extends RadioButton implements TintAwareView {
   public final CompoundButtonTintHelper buttonTintHelper;
   public final BackgroundTintHelper backgroundTintHelper;
   public final CompoundDrawablesHelper compoundDrawablesTintHelper;
   public EmojiTextViewHelper emojiTextViewHelper;

   public TintedRadioButton(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, 0);
   }

   public TintedRadioButton(Context context, AttributeSet attrSet, int defStyleAttr) {
      // radioButtonStyle is passed to super and to every helper's loadFromAttributes, so all of
      // them read their defaults from the same style attribute.
      super(context, attrSet, R.attr.radioButtonStyle);
      EmojiInitializer.initialize(this, this.getContext());
      this.buttonTintHelper = new CompoundButtonTintHelper(this);
      this.buttonTintHelper.loadFromAttributes(attrSet, R.attr.radioButtonStyle);
      this.backgroundTintHelper = new BackgroundTintHelper(this);
      this.backgroundTintHelper.loadFromAttributes(attrSet, R.attr.radioButtonStyle);
      this.compoundDrawablesTintHelper = new CompoundDrawablesHelper(this);
      this.compoundDrawablesTintHelper.loadFromAttributes(attrSet, R.attr.radioButtonStyle);
      this.getEmojiTextViewHelper().loadFromAttributes(attrSet, R.attr.radioButtonStyle);
   }

   /**
    * The helper is created on first use because setAllCaps and setFilters can run from the
    * superclass constructor, before this constructor's body. An instance made at that point is
    * kept, since the field has no initializer to overwrite it.
    */
   private EmojiTextViewHelper getEmojiTextViewHelper() {
      if (this.emojiTextViewHelper == null) {
         this.emojiTextViewHelper = new EmojiTextViewHelper(this);
      }

      return this.emojiTextViewHelper;
   }

   @Override
   public final void drawableStateChanged() {
      super.drawableStateChanged();
      if (this.backgroundTintHelper != null) {
         this.backgroundTintHelper.applyTint();
      }

      if (this.compoundDrawablesTintHelper != null) {
         this.compoundDrawablesTintHelper.applyTint();
      }

   }

   public ColorStateList getSupportBackgroundTintList() {
      return this.backgroundTintHelper != null ? this.backgroundTintHelper.getTintList() : null;
   }

   public PorterDuff.Mode getSupportBackgroundTintMode() {
      return this.backgroundTintHelper != null ? this.backgroundTintHelper.getTintMode() : null;
   }

   @Override
   public ColorStateList getSupportButtonTintList() {
      return this.buttonTintHelper != null ? this.buttonTintHelper.buttonTintList : null;
   }

   public PorterDuff.Mode getSupportButtonTintMode() {
      return this.buttonTintHelper != null ? this.buttonTintHelper.buttonTintMode : null;
   }

   public ColorStateList getSupportCompoundDrawablesTintList() {
      return this.compoundDrawablesTintHelper.getTintList();
   }

   public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
      return this.compoundDrawablesTintHelper.getTintMode();
   }

   @Override
   public void setAllCaps(boolean allCaps) {
      super.setAllCaps(allCaps);
      this.getEmojiTextViewHelper().setAllCaps(allCaps);
   }

   @Override
   public void setBackgroundDrawable(Drawable bg) {
      super.setBackgroundDrawable(bg);
      if (this.backgroundTintHelper != null) {
         this.backgroundTintHelper.onSetBackgroundDrawable();
      }

   }

   @Override
   public void setBackgroundResource(int resId) {
      super.setBackgroundResource(resId);
      if (this.backgroundTintHelper != null) {
         this.backgroundTintHelper.onSetBackgroundResource(resId);
      }

   }

   @Override
   public void setButtonDrawable(int resId) {
      // Resolves the resource to a Drawable and routes it through the Drawable overload, so the
      // tint toggle below runs in one place.
      this.setButtonDrawable(RenderChecks.resolveDrawable(this.getContext(), resId));
   }

   @Override
   public void setButtonDrawable(Drawable buttonDrawable) {
      super.setButtonDrawable(buttonDrawable);
      if (this.buttonTintHelper != null) {
         // Alternate calls skip re-applying the tint.
         if (this.buttonTintHelper.skipNextApply) {
            this.buttonTintHelper.skipNextApply = false;
            return;
         }

         // The flag is set before applying. The next call sees true, clears the flag and returns,
         // and the call after that applies again, so calls one, three and five reapply the tint.
         this.buttonTintHelper.skipNextApply = true;
         this.buttonTintHelper.applyButtonTint();
      }

   }

   @Override
   public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
      super.setCompoundDrawables(left, top, right, bottom);
      // Compound drawables replaced through either setter get the current tint applied at once.
      if (this.compoundDrawablesTintHelper != null) {
         this.compoundDrawablesTintHelper.applyTint();
      }

   }

   @Override
   public final void setCompoundDrawablesRelative(Drawable left, Drawable top, Drawable right, Drawable bottom) {
      super.setCompoundDrawablesRelative(left, top, right, bottom);
      if (this.compoundDrawablesTintHelper != null) {
         this.compoundDrawablesTintHelper.applyTint();
      }

   }

   public void setEmojiCompatEnabled(boolean enabled) {
      this.getEmojiTextViewHelper().setEnabled(enabled);
   }

   @Override
   public void setFilters(InputFilter[] filters) {
      // The incoming filters go through the emoji helper's getFilters, and the array it returns is
      // what TextView installs.
      super.setFilters(((EmojiFilterHelper)this.getEmojiTextViewHelper().textViewHelper.helper).getFilters(filters));
   }

   public void setSupportBackgroundTintList(ColorStateList tint) {
      if (this.backgroundTintHelper != null) {
         this.backgroundTintHelper.setTintList(tint);
      }

   }

   public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
      if (this.backgroundTintHelper != null) {
         this.backgroundTintHelper.setTintMode(tintMode);
      }

   }

   @Override
   public void setSupportButtonTintList(ColorStateList tint) {
      if (this.buttonTintHelper != null) {
         // The list is stored and marked as set before applyButtonTint runs, so the helper applies
         // it immediately.
         this.buttonTintHelper.buttonTintList = tint;
         this.buttonTintHelper.hasButtonTint = true;
         this.buttonTintHelper.applyButtonTint();
      }

   }

   @Override
   public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
      if (this.buttonTintHelper != null) {
         // Follows the same store, mark and apply order as the tint list setter.
         this.buttonTintHelper.buttonTintMode = tintMode;
         this.buttonTintHelper.hasButtonTintMode = true;
         this.buttonTintHelper.applyButtonTint();
      }

   }

   public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
      // Storing and applying are separate calls here, so both are made for the new tint to show.
      this.compoundDrawablesTintHelper.setTintList(tint);
      this.compoundDrawablesTintHelper.applyTint();
   }

   public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
      this.compoundDrawablesTintHelper.setTintMode(tintMode);
      this.compoundDrawablesTintHelper.applyTint();
   }
}
