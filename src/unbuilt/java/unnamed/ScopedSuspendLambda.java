package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

/**
 * One class serves nine coroutine bodies, selected by index 0 to 8. The type of arg depends on
 * index, and every switch must agree on it.
 */
public final class ScopedSuspendLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int index;
    public final Object arg;

    public ScopedSuspendLambda(Object obj, Continuation continuation2, int index) {
        super(2, continuation2);
        this.index = index;
        this.arg = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int index = this.index;
        Object arg = this.arg;
        // Each case must cast arg to the type its invokeSuspend case reads. Any index above 7
        // falls through to default and always gives index 8.
        switch (index) {
            case 0:
                return new ScopedSuspendLambda((SettingsRepositoryState) arg, completion, 0);
            case 1:
                return new ScopedSuspendLambda((ScreenStateHolder) arg, completion, 1);
            case 2:
                return new ScopedSuspendLambda((LauncherActivity) arg, completion, 2);
            case 3:
                return new ScopedSuspendLambda((CounterHolder) arg, completion, 3);
            case 4:
                return new ScopedSuspendLambda((MyApplication) arg, completion, 4);
            case 5:
                return new ScopedSuspendLambda((WindowInsetsHolder) arg, completion, 5);
            case 6:
                return new ScopedSuspendLambda((RevenueCatManager) arg, completion, 6);
            case 7:
                return new ScopedSuspendLambda((ValueScope) arg, completion, 7);
            default:
                return new ScopedSuspendLambda((WorkerHolder) arg, completion, 8);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // Cases 1, 4, 6 and default drop the body's result and return Unit. The others return
        // whatever invokeSuspend returns.
        switch (index) {
            case 0:
                // A fresh instance is bound to the given continuation, so this instance is not
                // reused across runs.
                return ((ScopedSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(unit);
            case 1: {
                ScopedSuspendLambda lambda = (ScopedSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((ScopedSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(unit);
            case 3:
                return ((ScopedSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(unit);
            case 4: {
                ScopedSuspendLambda lambda2 = (ScopedSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
                lambda2.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((ScopedSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(unit);
            case 6: {
                ScopedSuspendLambda lambda3 = (ScopedSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
                lambda3.invokeSuspend(unit);
                return unit;
            }
            case 7:
                return ((ScopedSuspendLambda) create((ValueScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(unit);
            default: {
                ScopedSuspendLambda lambda4 = (ScopedSuspendLambda) create(coroutineScope, (Continuation) continuation2);
                lambda4.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;
        boolean z = false;
        switch (index) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return ((SettingsRepositoryState) this.arg).repository.settingsDao().load();
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The observer goes on the process-wide lifecycle, not on any single activity.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new ScreenStateObserver((ScreenStateHolder) this.arg));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                LauncherActivity activity = (LauncherActivity) this.arg;
                SessionStore sessionStore = (SessionStore) activity.sessionLazy.getValue();
                AppServices services = AppServices.INSTANCE;
                // Stores the current user id together with whether a non-anonymous user is signed
                // in.
                return sessionStore.store(AppServices.getCurrentUserId(), AppServices.isNonAnonymousUserSignedIn());
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CounterHolder obj2 = (CounterHolder) this.arg;
                CounterHolderCompanion companion = CounterHolder.Companion;
                CounterState state = (CounterState) obj2.lock.getValue();
                int nativeGetCounterValue = CounterState.nativeBridge.nativeGetCounterValue(state.handle);
                // Boxed because the body returns Object.
                return new Integer(nativeGetCounterValue);
            }
            case 4: {
                Unit unit1 = Unit.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Fonts are requested only when Setup.DEBUG is set. Otherwise the body just
                // returns Unit.
                if (Setup.DEBUG) {
                    // The array size must match the six requests filled in below.
                    FontInfo[] fontInfoArr = new FontInfo[6];
                    MyApplication obj3 = (MyApplication) this.arg;
                    String str = "name=Inter&weight=700";
                    fontInfoArr[0] = obj3.createFontRequest(str);
                    obj3 = (MyApplication) this.arg;
                    String str2 = "name=Inter&weight=900";
                    fontInfoArr[1] = obj3.createFontRequest(str2);
                    obj3 = (MyApplication) this.arg;
                    String str3 = "Roboto";
                    fontInfoArr[2] = obj3.createFontRequest(str3);
                    obj3 = (MyApplication) this.arg;
                    String str4 = "name=Roboto&weight=700";
                    fontInfoArr[3] = obj3.createFontRequest(str4);
                    obj3 = (MyApplication) this.arg;
                    String str5 = "Poppins";
                    fontInfoArr[4] = obj3.createFontRequest(str5);
                    obj3 = (MyApplication) this.arg;
                    String str6 = "name=Poppins&weight=700";
                    fontInfoArr[5] = obj3.createFontRequest(str6);
                    Iterable icons = (Iterable) java.util.Arrays.asList(fontInfoArr);
                    MyApplication anApplication = (MyApplication) this.arg;

                    // Fetch each font on its own; failures are ignored
                    Iterator iterator = icons.iterator();
                    while (iterator.hasNext()) {
                        // Each font goes in its own one-element list, so a failing font does not
                        // stop the rest.
                        Object[] arr = {(FontInfo) iterator.next()};
                        try {
                            ArrayList arrList = new ArrayList(1);
                            Object obj4 = arr[0];
                            // A null request throws NullPointerException here. The catch below
                            // swallows it, and that font is skipped.
                            Objects.requireNonNull(obj4);
                            arrList.add(obj4);
                            FontProvider.fetch(anApplication, Collections.unmodifiableList(arrList));
                        } catch (Exception ignore) {
                        }
                    }
                }
                return unit1;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // True when the lifecycle state is STARTED or any later state in the enum order.
                return ((LifecycleOwner) ((Lazy) ((WindowInsetsHolder) this.arg).lifecycleOwner).getValue()).getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0
                        ? true : z;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RevenueCatManager hi = (RevenueCatManager) this.arg;
                // The listener is called first, with the current user id, even when that id is
                // null.
                hi.getOnAccountChanged().invoke(hi.getCurrentUserId());
                // With analytics enabled, the identity state is refreshed. Otherwise begin runs,
                // but only for a non-null user id.
                if (hi.isAnalyticsEnabled()) {
                    IdentityManager identityManager = hi.identityManager;
                    // identityManager is set late. Reaching this before it is set throws.
                    if (identityManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("identity");
                        throw null;
                    }
                    identityManager.update();
                } else {
                    String str = hi.getCurrentUserId();
                    if (str != null) {
                        hi.syncAccount(str);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns the receiver unchanged.
                return (ValueScope) this.arg;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                WorkerActions.report(((WorkerHolder) this.arg).worker, Callbacks.CALLBACK);
                return Unit.INSTANCE;
            }
        }
    }
}
