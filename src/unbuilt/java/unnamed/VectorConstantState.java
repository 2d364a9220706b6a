package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * Constant state that forwards theme and configuration queries to a wrapped state. Each drawable
 * it creates is wrapped in a new VectorDrawableHolder.
 */
public final class VectorConstantState extends Drawable.ConstantState {

   public final Drawable.ConstantState delegate;

   public VectorConstantState(Drawable.ConstantState delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean canApplyTheme() {
      return this.delegate.canApplyTheme();
   }

   @Override
   public int getChangingConfigurations() {
      return this.delegate.getChangingConfigurations();
   }

   @Override
   public final Drawable newDrawable() {
      // Each call makes a fresh holder around a fresh drawable from the delegate. The cast throws
      // ClassCastException if the delegate returns something other than a VectorDrawable.
      VectorDrawableBase drawable = new VectorDrawableHolder();
      drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable();
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources res) {
      // Same wrapping as above, with the resources passed through to the delegate.
      VectorDrawableBase drawable = new VectorDrawableHolder();
      drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(res);
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources res, Resources.Theme theme) {
      // Same wrapping again, passing both resources and theme so the delegate builds its drawable
      // with that theme.
      VectorDrawableBase drawable = new VectorDrawableHolder();
      drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(res, theme);
      return drawable;
   }
}
