/*
 * Runs a deferred action for a DetailsViewModel as a Kotlin no-argument function. It disables the
 * owner, records a tracker event, and closes the navigation drawer when the owner's context is a
 * MainActivity, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;

public final class ActionRunner implements Function0 {
    public final int actionId;
    public final DetailsViewModel owner;

    @Override
    public final Object invoke() {
        var actionId = this.actionId;
        Unit unit = Unit.INSTANCE;

        // Only a default branch exists, so every actionId takes the same path.
        switch (actionId) {
            default:
                DetailsViewModel detailsViewModel = this.owner;
                detailsViewModel.enabled = false;

                AppServices.getConfigDispatcher().getEventTracker().record(new TrackerTask(28, null, null));


                Context ctx = this.owner.context;
                MainActivity activity = null;
                // Any other context type leaves activity null, and a MainActivity without a drawer
                // is skipped too, so the drawer step does nothing in those cases.
                if (ctx instanceof MainActivity) {

                    activity = (MainActivity) ctx;

                }
                if (activity != null) {
                    DrawerLayout drawerController = activity.getDrawerLayout();
                    if (drawerController != null) {
                        drawerController.close();
                    }
                }
                return unit;
        }
    }

    public ActionRunner(DetailsViewModel owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
