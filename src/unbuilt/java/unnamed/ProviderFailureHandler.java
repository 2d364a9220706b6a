/*
 * Task failure listener that routes an exception to one of several result handlers according to
 * kind, casting target, data and extra to the types that path expects. The default branch and kind
 * 4 share one flow: restricted-account errors become AuthUiException(12), collisions with a known
 * email start a provider lookup whose listeners take over, and any other failure is passed on
 * unchanged. Kinds 0 and 1 handle sign-in collisions as merge conflicts or lookups. Kind 3 logs a
 * write failure with the map's size, and kind 2 either launches a view model coroutine for one
 * status code or shows an error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class ProviderFailureHandler implements OnFailureListener {
    // kind selects the failure path; target, data and extra are cast according to it
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    public ProviderFailureHandler(int kind, Object target, Object data, Object extra) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Builds the kind 1 path, storing the handler as target, the email as data and the last string
     * as extra.
     */
    public ProviderFailureHandler(EmailProviderResponseHandler handler, UpgradeChecker checker, String email, String extra) {
        this.kind = 1;
        this.target = handler;
        this.data = email;
        this.extra = extra;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Kinds 0 to 4 have their own cases; every other kind, including any unlisted value given
        // to the general constructor, falls to default.
        switch (this.kind) {
            default: {
                SocialProviderHandler handler = (SocialProviderHandler) this.target;
                ProviderResponse source = (ProviderResponse) this.data;
                CredentialBase credential = (CredentialBase) this.extra;
                // A restricted-account exception and an auth code error whose code maps to index
                // 11 both end in the same AuthUiException(12) result.
                boolean flag = exception instanceof RestrictedAccountException;
                if (exception instanceof AuthCodeException) {
                    // 37 stays when the error code cannot be mapped
                    int n = 37;
                    try {
                        n = ErrorCodes.codeIndex(((AuthCodeException) exception).errorCode);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (n == 11) {
                        flag = true;
                    }
                }
                // The original exception is replaced, so the handler sees only the code 12 error.
                if (flag) {
                    AuthUiException cause = new AuthUiException(12);
                    handler.setResult(TaskFactory.failure(cause));
                    return;
                }
                // Only collisions go on to the provider lookup; any other failure is forwarded as
                // the handler's result unchanged.
                if (!(exception instanceof CollisionException)) {
                    handler.setResult(TaskFactory.failure(exception));
                    return;
                }
                String emailNullable = source.getEmail();
                // Without an email there is nothing to look up, so the collision itself becomes
                // the result.
                if ((emailNullable == null)) {
                    handler.setResult(TaskFactory.failure(exception));
                    return;
                }
                // onFailure returns without setting a result here; the outcome is left to the
                // success and failure listeners attached to the lookup task.
                Task task = DeviceInfoProvider.findProvidersForEmail(handler.auth, (FlowConfig) handler.arguments, emailNullable);
                CallbackRunner callback = new CallbackRunner(29, source, handler, credential);
                task.addOnSuccessListener(new SuccessAdapter(callback, 25)).addOnFailureListener(new FailureHandler2(handler, 18));
                return;
            }
            // Same checks in the same order as default, for an IdpResponseHandler, but the lookup
            // outcome goes to LinkSuccessListener and LinkFailureListener.
            case 4: {
                IdpResponseHandler handler = (IdpResponseHandler) this.target;
                ProviderResponse source = (ProviderResponse) this.data;
                CredentialBase credential = (CredentialBase) this.extra;
                boolean flag = exception instanceof RestrictedAccountException;
                if (exception instanceof AuthCodeException) {
                    // 37 stays when the error code cannot be mapped
                    int n = 37;
                    try {
                        n = ErrorCodes.codeIndex(((AuthCodeException) exception).errorCode);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (n == 11) {
                        flag = true;
                    }
                }
                if (flag) {
                    AuthUiException cause = new AuthUiException(12);
                    handler.setResult(TaskFactory.failure(cause));
                    return;
                }
                if (!(exception instanceof CollisionException)) {
                    handler.setResult(TaskFactory.failure(exception));
                    return;
                }
                String emailNullable = source.getEmail();
                if ((emailNullable == null)) {
                    handler.setResult(TaskFactory.failure(exception));
                    return;
                }
                var helper = handler.auth;
                FlowConfig level3 = (FlowConfig) handler.arguments;

                DeviceInfoProvider.findProvidersForEmail(helper, level3, emailNullable).addOnSuccessListener(new LinkSuccessListener(0, handler, source, credential)).addOnFailureListener(new LinkFailureListener(handler, 0));
                return;
            }
            // target is not read on this path; only the written map and an optional callback are
            // used.
            case 3: {
                HashMap<Object, Object> doc = (HashMap<Object, Object>) this.data;
                Function0 listeners = (Function0) this.extra;
                int size = doc.size();
                SaveFirestoreService.logWriteFailure(size, (Throwable) exception, "SaveFirestoreService.saveMultipleToDoc");

                // A null callback is allowed and simply skipped.
                if ((listeners != null)) {
                    listeners.invoke();
                    return;
                }
                return;
            }
            case 2: {
                HostedCvViewModel viewModel = (HostedCvViewModel) this.target;
                String messageMap = (String) this.data;
                Pair2 state = (Pair2) this.extra;

                // Only a FirestoreSignInException with status -13010 launches the coroutine in the
                // view model's scope, passing state, the view model and the message; every other
                // failure calls showError.
                if ((exception instanceof FirestoreSignInException) && ((FirestoreSignInException) exception).statusCode == -13010) {
                    var scope = SharedHelpers.getViewModelScope(viewModel);
                    ActivityHelper.launch(scope, null, null, new SuspendStateMachine4(state, viewModel, messageMap, null, 14), 3);
                    return;
                }
                viewModel.showError();
                return;
            }
            case 1: {
                EmailProviderResponseHandler handler = (EmailProviderResponseHandler) this.target;
                String email = (String) this.data;
                String requestedFromApp = (String) this.extra;
                if ((exception instanceof CollisionException)) {
                    // In an upgrade flow a collision is reported as a merge conflict built from
                    // the email and the extra string.
                    if (UpgradeChecker.isUpgradeFlow(handler.auth, (FlowConfig) handler.arguments)) {
                        // checkNotNull throws NullPointerException if either string is null,
                        // before SignInResponse is built.
                        Intrinsics.checkNotNull(email);
                        Intrinsics.checkNotNull(requestedFromApp);
                        handler.handleMergeConflict(new SignInResponse(false, email, requestedFromApp, null, null));
                    } else {
                        Log.w("EmailProviderResponseHa", "Got a collision error during a non-upgrade flow", (Throwable) exception);
                        var helper = handler.auth;
                        FlowConfig level3 = (FlowConfig) handler.arguments;

                        // The lookup result passes through TaskContinuation(14) before
                        // EmailLookupListener receives it; a failure of the final task reaches
                        // FailureHandler2.
                        DeviceInfoProvider.findProvidersForEmail(helper, level3, email).continueWithTask(new TaskContinuation(14)).addOnSuccessListener(new EmailLookupListener(handler, email)).addOnFailureListener(new FailureHandler2(handler, 8));
                    }
                } else {
                    handler.setResult(TaskFactory.failure(exception));
                }
                return;
            }
            case 0: {
                AuthResultHandler handler = (AuthResultHandler) this.target;
                // data is not read here; the SignInResponse held in extra is the one handed to the
                // merge conflict.
                SignInResponse requestedFromApp = (SignInResponse) this.extra;

                Application app = handler.application;

                // The session is reset before the exception is inspected, so it happens for
                // collisions and other failures alike.
                AuthSession.reset(app);
                if ((exception instanceof CollisionException)) {
                    handler.handleMergeConflict(requestedFromApp);
                } else {
                    handler.setResult(TaskFactory.failure(exception));
                }
            }
        }
    }
}
