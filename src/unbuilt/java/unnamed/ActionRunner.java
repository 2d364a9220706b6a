package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;

public final class ActionRunner implements Function0 {
    public final int actionId;
    public final DetailsViewModel owner;

    @Override
    public final Object invoke() {
        var actionId = this.actionId;
        Unit unit = Unit.INSTANCE;

        switch (actionId) {
            case 0:
                return new RewriteEventFactory(this.owner.analytics);
            case 1:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CvSectionCoroutine(this.owner, null, 5));
                return unit;
            default:
                DetailsViewModel detailsViewModel = this.owner;
                detailsViewModel.enabled = false;

                AppServices.getConfigDispatcher().getEventTracker().record(new TrackerTask(28, null, null));


                Context ctx = this.owner.context;
                MainActivity activity = null;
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
