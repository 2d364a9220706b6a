/*
 * Coroutine body whose constructor picks one of three jobs, recorded in mode: run a PendingAction
 * unless a Boolean argument is true, clear a ProfileSettingsSink's SharedPreferences, or show or
 * hide a view reached through an ads_mobile_sdk.s41 object. create copies the captured state into
 * a fresh instance for each start, invoke calls create and then invokeSuspend at once, and
 * invokeSuspend does the work without suspending. target holds a different type per mode, so mode
 * and target must always come from the same constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;
import android.view.View;

public final class AdVisibilityTask extends SuspendLambda implements Function2 {
    /**
     * In mode 0 this is set from create's argument; in modes 1 and 2 it comes from the
     * constructor.
     */
    public boolean flag;
    public final Object target;
    public final int mode;

    public AdVisibilityTask(PendingAction action, Continuation completion) {
        super(2, completion);
        this.mode = 0;
        this.target = action;
    }

    public AdVisibilityTask(boolean z, ProfileSettingsSink profileSettingsSink, Continuation completion) {
        super(2, completion);
        this.mode = 1;
        this.flag = z;
        this.target = profileSettingsSink;
    }

    public AdVisibilityTask(ads_mobile_sdk.s41 adView, boolean z, Continuation completion) {
        super(2, completion);
        this.mode = 2;
        this.target = adView;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.mode) {
            case 0:
                AdVisibilityTask task = new AdVisibilityTask((PendingAction) this.target, completion);
                // Mode 0 is the only mode that reads obj; the Boolean it carries becomes flag for
                // the new instance.
                task.flag = (Boolean) obj;
                return task;
            case 1:
                return new AdVisibilityTask(this.flag, (ProfileSettingsSink) this.target, (Continuation) completion);
            default:
                return new AdVisibilityTask((ads_mobile_sdk.s41) this.target, this.flag, (Continuation) completion);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ((AdVisibilityTask) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Mode 1 discards invokeSuspend's result, so the null returned after a failed commit
            // still reaches the caller as Unit.
            case 1:
                ((AdVisibilityTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((AdVisibilityTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object Object) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(Object);
                if (!this.flag) {
                    ((PendingAction) this.target).run();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons state2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(Object);
                boolean z = this.flag;
                ProfileSettingsSink sink = (ProfileSettingsSink) this.target;
                if (z) {
                    // With flag true, commit writes synchronously and reports success; a false
                    // result is logged and ends the body with null instead of Unit.
                    if (!sink.preferences().edit().clear().commit()) {
                        Logger5.log("Could not persist local account cleanup");
                        return null;
                    }
                } else {
                    // With flag false the cleared editor is applied asynchronously, so no failure
                    // can be reported here.
                    SharedPreferences.Editor edit = sink.preferences().edit();
                    edit.clear();
                    edit.apply();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons state3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(Object);
                ads_mobile_sdk.yz0 overlay = ((ads_mobile_sdk.s41) this.target).q;
                if (overlay != null) {
                    // && binds tighter than ||, so this reads (flag && !h()) || f(); when f() is
                    // true the view is hidden whatever flag holds.
                    if (this.flag && !overlay.h() || overlay.f()) {
                        View view = overlay.s;
                        if (view != null) {
                            // 8 is View.GONE and the else branch uses 0, View.VISIBLE; u is set
                            // true alongside hiding and false alongside showing.
                            view.setVisibility(8);
                        }
                        overlay.u = true;
                    } else {
                        View view2 = overlay.s;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                        overlay.u = false;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
