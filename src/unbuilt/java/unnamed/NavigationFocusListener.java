/*
 * Moves keyboard focus into a navigation view when it opens and hands it back when it closes. The
 * opening callbacks record the activity's focused view once, in a weak reference. The opened
 * callback then moves focus into the navigation view. The closed callback restores the recorded
 * view and clears the reference, so the next opening records again. Focus moves only when the
 * target view is attached and not in touch mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class NavigationFocusListener extends ViewListener {
   public final NavigationView navigationView;
   /**
    * Null means nothing has been recorded yet. A reference that holds null means the navigation
    * view already had focus, or no activity was found.
    */
   public WeakReference focusedViewRef;

   public NavigationFocusListener(NavigationView navigationView) {
      super();
      this.navigationView = navigationView;
      this.focusedViewRef = null;
   }

   @Override
   public final void onViewOpened(View view) {
      // Callbacks for any other view are ignored.
      if (view != this.navigationView) {
         return;
      }

      saveFocus();
      if (view.isAttachedToWindow() && !view.isInTouchMode()) {
         view.requestFocus();
      }
   }

   @Override
   public final void onViewClosed(View view) {
      if (view == this.navigationView) {
         Reference focusedRef = this.focusedViewRef;
         if (focusedRef == null) {
            return;
         }

         View focused = (View)focusedRef.get();
         // The reference is cleared whether or not focus could be restored, so a stale view is
         // never retried on a later close.
         if (focused != null && focused.isAttachedToWindow() && !focused.isInTouchMode()) {
            focused.requestFocus();
            this.focusedViewRef = null;
         } else {
            this.focusedViewRef = null;
         }
      }

   }

   @Override
   public final void onViewOpening(View view) {
      if (view == this.navigationView) {
         // When the navigation view sits in a DrawerLayout and DrawerLayout.l returns true for it,
         // nothing is recorded at this stage; onViewOpened still records later.
         if (view.getParent() instanceof DrawerLayout) {
            if (DrawerLayout.l(view)) {
               return;
            }
         }

         saveFocus();
      }

   }

   // Remembers the view focused in the hosting activity, unless the navigation view holds focus.
   public final void saveFocus() {
      // Once something is recorded, later calls keep it until onViewClosed clears it.
      if (this.focusedViewRef == null) {
         View navigationView = this.navigationView;
         boolean hasFocus = navigationView.hasFocus();
         View focused = null;
         if (!hasFocus) {
            Context context = navigationView.getContext();
            Activity activity;
            while (true) {
               // Unwraps ContextWrapper layers until an Activity appears; reaching a context that
               // is not a wrapper ends the search with no activity.
               if (!(context instanceof ContextWrapper)) {
                  activity = null;
                  break;
               }

               if (context instanceof Activity) {
                  activity = (Activity)context;
                  break;
               }

               context = ((ContextWrapper)context).getBaseContext();
            }

            if (activity != null) {
               focused = activity.getCurrentFocus();
            }
         }

         this.focusedViewRef = new WeakReference<>(focused);
      }
   }
}
