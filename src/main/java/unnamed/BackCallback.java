package unnamed;

import android.view.Menu;
import android.view.View;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavDestination;


import mivirio.cvbuilder.MainActivity;

/**
 * One back-press callback type that switches on kind. Kind 0 calls BackHandlerState.onBack, 1
 * drives MainActivity, 2 delegates to DrawerController, and any other value invokes the function
 * with this callback.
 */
public final class BackCallback extends OnBackPressedCallback {
   public final Object target;
   public final int kind;

   /**
    * This constructor starts the callback disabled; the three-argument one starts it enabled.
    */
   public BackCallback(Object target, int kind) {
      super(false);
      this.kind = kind;
      this.target = target;
   }

   public BackCallback(Object target, boolean flag, int kind) {
      super(true);
      this.kind = kind;
      this.target = target;
   }

   private final void ignoreCancel() {}

   private final void ignoreProgress(BackEventCompat event) {}

   private final void ignoreStart(BackEventCompat event) {}

   @Override
   public void handleOnBackCancelled() {
      // Kind 0 ignores cancel, progress and start. Other kinds defer to the base handler.
      switch (this.kind) {
         case 0 -> {
         }
         default -> super.handleOnBackCancelled();
      }
   }

   @Override
   public final void handleOnBackPressed() {
      switch (this.kind) {
         case 0 -> {
            ((BackHandlerState) this.target).onBack.invoke();
         }
         case 1 -> {
            MainActivity activity = (MainActivity) this.target;
            activity.dismissOpenSheets();
            NavDestination currentEntry = activity.getNavController().getCurrentDestination();
            // On a top-level destination, navigating up is skipped and the drawer-or-finish path
            // runs instead.
            boolean topLevel = currentEntry != null
                  && activity.getAppBarConfiguration().getTopLevelDestinations().contains(currentEntry.getId());
            // Navigates up only if an entry exists below the current one. The menu is then
            // rebuilt for the current language and the talent feed flag.
            if (!topLevel && activity.getNavController().navigateUp()) {
               Menu menu = activity.getNavigationView().getMenu();
               activity.updateMenuVisibility(menu, AppContextUtils.isEnglish(activity), RemoteConfigKt.isTalentFeedEnabled(activity.getRemoteConfig()));
               return;
            }

            // When the drawer is not pinned, the drawer layout may consume back before the
            // activity finishes. A missing drawer view also takes this branch.
            if (!activity.isDrawerFixed()) {
               View drawer = activity.getDrawerLayout().f(8388611);
               boolean drawCondition = (drawer != null ? !DrawerLayout.l(drawer) : true);
               if (drawCondition) {
                  activity.getDrawerLayout().o();
                  return;
               }
            }

            // Finishing the activity is the last resort, reached only when nothing above handled
            // back.
            activity.finish();
         }
         case 2 -> {
            ((DrawerController) this.target).handleBack();
         }
         default -> {
            ((kotlin.jvm.functions.Function1) this.target).invoke(this);
         }
      }
   }

   @Override
   public void handleOnBackProgressed(BackEventCompat event) {
      switch (this.kind) {
         case 0 -> {
         }
         default -> super.handleOnBackProgressed(event);
      }
   }

   @Override
   public void handleOnBackStarted(BackEventCompat event) {
      switch (this.kind) {
         case 0 -> {
         }
         default -> super.handleOnBackStarted(event);
      }
   }
}
