/*
 * Resumption object for a suspended sign-in. invokeSuspend stores the result it was resumed with,
 * sets the top bit of labelBits and calls the activity's signIn again with itself. That call can
 * then read the saved scope, result and label from this object.
 */
package unnamed;

import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final class SignInContinuation2 extends Continuation3 {

    public SignInState scope;

    public Object result;

    public int labelBits;

    public final AuthRequestHandlerActivity activity;

    public SignInContinuation2(AuthRequestHandlerActivity activity, Continuation3 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
        return activity.signIn(this);
    }
}
