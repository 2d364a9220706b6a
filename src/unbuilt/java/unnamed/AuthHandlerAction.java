/*
 * A no-argument callback whose behaviour is chosen by kind. Its inputs sit in untyped fields that
 * each branch casts to the types it needs. Kind 0 tries to finish an account recovery for the
 * sign-in activity; failing that, it asks a condition whether to mark the activity pending. Any
 * other kind routes on an auth state ordinal to one of four mappers, each given false, then clears
 * a pending value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final class AuthHandlerAction implements Function0 {
    public final int kind;
    public final Object arg0, arg1, arg2, arg3;
    public final Object arg5;
    public final Chain onResult;

    /**
     * Argument order differs from field order: onResult comes fifth and arg5 sixth. Each kind
     * expects particular runtime types, and a mismatch fails with ClassCastException inside
     * invoke.
     */
    public AuthHandlerAction(Object arg0, Object arg1, Object arg2, Object arg3, Chain onResult, Object arg5, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.onResult = onResult;
        this.arg5 = arg5;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                var authManager = (AccountRecoveryManager)arg0;
                String identifier = (String)arg1;
                var options = (String)arg2;
                var activity = (AuthRequestHandlerActivity)arg3;
                var onAuthComplete = (ConditionCheck)onResult;
                var flag = (BooleanHolder)arg5;
                var companion = AuthRequestHandlerActivity.Companion;
                // A matched recovery goes straight to the welcome screen and skips the condition
                // check.
                if (authManager.completeRecoveryIfMatch(activity, identifier, options)) {
                    activity.openWelcomeScreen();
                } else if (((Boolean)onAuthComplete.invoke()).booleanValue()) {
                    flag.enabled = true;
                    activity.setPending(true);
                }
                return unitResult;
            }
            default: {
                var authState = (AuthStateKind)arg0;
                var onSuccess = (Mapper)arg1;
                var onFailure = (Mapper)arg2;
                var onIdle = (Mapper)arg3;
                var onAuthenticating = (Mapper)onResult;
                var pendingResult = (ValueState)arg5;
                switch (authState.ordinal()) {
                    case 0: {
                        onSuccess.invoke(Boolean.FALSE);
                        break;
                    }
                    case 1: {
                        onFailure.invoke(Boolean.FALSE);
                        break;
                    }
                    case 2: {
                        onIdle.invoke(Boolean.FALSE);
                        break;
                    }
                    case 3: {
                        onAuthenticating.invoke(Boolean.FALSE);
                        break;
                    }
                    default: {
                        // Ordinals above 3 reach this failure path. If it returns, invoke yields
                        // null instead of Unit and leaves the pending value untouched.
                        NoBranchFailure.raise();
                        return null;
                    }
                }
                // Runs after whichever of the four mappers was called, clearing the pending
                // result.
                pendingResult.setValue(null);
                return unitResult;
            }
        }
    }
}
