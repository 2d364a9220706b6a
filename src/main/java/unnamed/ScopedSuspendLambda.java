/*
 * Runs a small coroutine body, picked by index, against the stored argument. Callers go through
 * invoke, which first calls create to make a fresh instance bound to the given continuation and
 * then runs invokeSuspend on it with Unit, so each run gets its own object and nothing carries
 * over between calls. Index 2 hands back the body's value, while the other two run side effects
 * and yield Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

/**
 * One class serves the coroutine bodies selected by index: 2 (launcher sign-in result), 4
 * (application font prefetch) and 6 (RevenueCat account sync). The type of arg depends on index,
 * and every switch must agree on it.
 */
public final class ScopedSuspendLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend, and stays fixed for the object's life.
     */
    public final int index;
    /**
     * Passed unchanged to every copy create makes; each body casts it to the type it needs.
     */
    public final Object arg;

    public ScopedSuspendLambda(Object obj, Continuation continuation2, int index) {
        super(2, continuation2);
        this.index = index;
        this.arg = obj;
    }

    /**
     * The scope argument is ignored; only index, arg and the new completion go into the copy. A
     * wrong arg type fails here with ClassCastException rather than inside the body, and an
     * unknown index is copied uncast and fails later in invokeSuspend.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int index = this.index;
        Object arg = this.arg;
        // Each case must cast arg to the type its invokeSuspend case reads.
        switch (index) {
            case 2:
                return new ScopedSuspendLambda((LauncherActivity) arg, completion, 2);
            case 4:
                return new ScopedSuspendLambda((MyApplication) arg, completion, 4);
            case 6:
                return new ScopedSuspendLambda((RevenueCatManager) arg, completion, 6);
            default:
                return new ScopedSuspendLambda(arg, completion, index);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        ScopedSuspendLambda lambda = (ScopedSuspendLambda) create(coroutineScope, (Continuation) continuation2);
        // Kinds 4 and 6 drop the body's result and return Unit; kind 2 returns it.
        if (index == 4 || index == 6) {
            lambda.invokeSuspend(unit);
            return unit;
        }
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;
        boolean z = false;
        switch (index) {
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; the Unit sent by invoke passes straight
                // through.
                ResultKt.throwOnFailure(obj);
                LauncherActivity activity = (LauncherActivity) this.arg;
                // Takes the sign-in state awaiting a result for the current user id together with
                // whether a non-anonymous user is signed in.
                return AppServices.getAccountStore().takeAwaitingResult(AppServices.getCurrentUserId(), AppServices.isNonAnonymousUserSignedIn());
            }
            case 4: {
                Unit unit1 = Unit.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // When Setup.DEBUG is false this body does nothing and returns Unit.
                if (Setup.DEBUG) {
                    // Six requests are built in a fixed order: Inter at 700 and 900, Roboto plain
                    // and 700, Poppins plain and 700.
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
                        // Each font is fetched as its own one-element list, so one bad request
                        // cannot stop the rest; a null request makes requireNonNull throw, which
                        // the catch below also swallows, so that font is skipped.
                        Object[] arr = {(FontInfo) iterator.next()};
                        try {
                            ArrayList arrList = new ArrayList(1);
                            Object obj4 = arr[0];
                            Objects.requireNonNull(obj4);
                            arrList.add(obj4);
                            FontProvider.fetch(anApplication, Collections.unmodifiableList(arrList));
                        } catch (Exception ignore) {
                        }
                    }
                }
                return unit1;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RevenueCatManager hi = (RevenueCatManager) this.arg;
                // The listener gets the current id, even when it is null, before either branch
                // runs.
                hi.getOnAccountChanged().invoke(hi.getCurrentUserId());
                if (hi.isAnalyticsEnabled()) {
                    IdentityManager identityManager = hi.identityManager;
                    if (identityManager == null) {
                        // This call always throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("identity");
                        throw null;
                    }
                    identityManager.update();
                } else {
                    String str = hi.getCurrentUserId();
                    // With analytics off and no current user, nothing is synced.
                    if (str != null) {
                        hi.syncAccount(str);
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached by any index other than 2, 4 or 6, even though create accepts every index.
            default:
                // Kinds 0, 1, 3, 5, 7 and 8 are not built
                // (src/unbuilt/java/unnamed/ScopedSuspendLambdaUncalledParts.java).
                throw new IllegalStateException("ScopedSuspendLambda kind " + index);
        }
    }
}
