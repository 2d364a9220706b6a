/*
 * One failure listener shared by many asynchronous operations: kind picks the branch, and target
 * is the object the failure is reported to. Most branches wrap the exception in a failed result
 * for a view model. Others finish an activity, reset stored state, write diagnostic records,
 * reschedule a retry or fail a TaskCompletionSource. target is cast to the type that kind expects,
 * so a mismatched pair fails with a ClassCastException only when a failure arrives.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final class FailureHandler2 implements OnFailureListener {

    /**
     * Values 0 to 17 have their own branch; any other value falls to the default branch, which
     * treats target as an IdpResultViewModel.
     */
    public final int kind;
    public final Object target;

    public FailureHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The service argument is not kept; only payload becomes the target, read as a HashMap in
     * branch 15 or as a String key in branch 16.
     */
    public FailureHandler2(SaveFirestoreService service, Serializable payload, int kind) {
        this.kind = kind;
        this.target = payload;
    }

    @Override
    public void onFailure(Exception e) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((AuthResultViewModel) target).setResult(TaskFactory.forFailure(e));
                return;
            }
            case 1: {
                Activity activity = (AuthMethodPickerActivity) target;
                // Only these two exception types trigger the reset of state built from the
                // application; any other failure is ignored.
                if ((e instanceof NamedPair) || (e instanceof AuthCredentialException)) {
                    ClampFactory.createForContext(activity.getApplication()).reset();
                }
                return;
            }
            case 2: {
                AuthRequestHandlerActivity activity = (AuthRequestHandlerActivity) target;
                // Nothing happens for a stale session. Otherwise the failure is recorded, network
                // errors as expected with their message and all others as unexpected. Then,
                // whatever the cause, the session is reset, the in-progress flag cleared, a
                // no-internet message shown and the activity finished.
                if (!activity.isSessionStale()) {
                    ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                    if (ErrorReporter2.isNetworkError(e)) {
                        RetryReason reason = RetryReason.NETWORK_TRANSIENT;
                        Map details = Collections.singletonMap("message", e.getMessage());
                        ErrorReporter2.recordExpected(
                                reporter,
                                reason,
                                "AuthRequestHandlerActivity.handleSignOut",
                                "sign_out_network_failure",
                                details,
                                48
                        );
                    } else {
                        ErrorReporter2.recordUnexpectedWithDefaults(
                                "AuthRequestHandlerActivity.handleSignOut",
                                "sign_out_failed",
                                e,
                                null,
                                24
                        );
                    }
                    activity.getSignInController().resetSession();
                    activity.getAuthState().setInProgress(false);
                    Analytics.showMessage(R.string.fui_no_internet);
                    activity.finish();
                }
                return;
            }
            case 3: {
                // The callback runs after logging, so the caller proceeds even though the clear
                // failed.
                ClearCallback clearCallback = (ClearCallback) target;
                Log.e("[Purchases] - ERROR", "Tried to clear Block store cached UserID but failed: " + e.getMessage(), e);
                clearCallback.invoke();
                return;
            }
            case 4: {
                ResultViewModel viewModel = (EmailCheckViewModel) target;
                Log.e("CheckEmailHandler", "beginSignIn failed", e);
                viewModel.setResult(TaskFactory.forFailure(e));
                return;
            }
            case 5: {
                ResultViewModel viewModel = (PhoneCheckViewModel) target;
                Log.e("CheckPhoneHandler", "Phone Number Hint failed", e);
                viewModel.setResult(TaskFactory.forFailure(e));
                return;
            }
            case 6: {
                RetryScheduler scheduler = (RetryScheduler) target;
                scheduler.cancelPending();
                // Example: a delay of 240 becomes 480, 480 becomes 960, and 960 stays 960 because
                // doubling reaches the cap; -1 restarts at 30.
                long delay = scheduler.retryDelaySeconds;
                // Starts at 30 seconds and doubles on each failure, capped at 960 seconds
                scheduler.retryDelaySeconds = delay == -1 ? 30L : delay * 2 >= 960 ? 960L : delay * 2;
                // Any pending retry was cancelled above; the next RetryTask of kind 1 is scheduled
                // on the scheduler's executor after the new delay, and its handle is stored in
                // pendingRetry.
                scheduler.pendingRetry = scheduler.executor.schedule(new RetryTask(scheduler, 1), scheduler.retryDelaySeconds, TimeUnit.SECONDS);
                return;
            }
            case 7: {
                EmailResultViewModel viewModel = (EmailResultViewModel) target;
                viewModel.setResult(TaskFactory.forFailure(e));
                return;
            }
            case 8: {
                EmailLinkResultViewModel viewModel = (EmailLinkResultViewModel) target;
                viewModel.setResult(TaskFactory.forFailure(e));
                return;
            }
            case 9: {
                PushRegistration registration = (PushRegistration) target;
                // Only an IllegalStateException is logged; every other failure is dropped.
                if (e instanceof IllegalStateException) {
                    LoggerImpl logger = (LoggerImpl) registration.services.logger;
                    logger.log(
                            LogLevel2.ERROR,
                            "Firebase is in Installation ID mode but FirebaseMessaging.register() was not found. Check that the SDK's consumer ProGuard rules are applied",
                            "Push",
                            e
                    );
                }
                return;
            }
            case 10: {
                ProviderResultViewModel viewModel = (ProviderResultViewModel) target;
                viewModel.setResult(TaskFactory.forFailure(e));
                return;
            }
            case 11: {
                ResultActivity activity = (KickoffActivity) target;
                // Finishes with a failure intent built from code 2 and its message, with result
                // code 0.
                activity.finishWithResult(
                        ResultIntents.failureIntent(new AuthFailure(2, e, ErrorMessages.messageFor(2))),
                        0
                );
                return;
            }
            case 12: {
                CredentialResultViewModel viewModel = (CredentialResultViewModel) target;
                viewModel.setResult(TaskFactory.forFailure(e));
                return;
            }
            case 13: {
                ResolvableResultViewModel viewModel = (ResolvableResultViewModel) target;
                // A failure carrying a resolution starts that resolution instead of failing the
                // result.
                if (e instanceof ResolutionRequiredException) {
                    viewModel.startResolution(((ResolutionRequiredException) e).resolution);
                } else {
                    viewModel.setResult(TaskFactory.forFailure(e));
                }
                return;
            }
            case 14: {
                FailureCallback failureCallback = (FailureCallback) target;
                failureCallback.invoke();
                return;
            }
            case 15: {
                HashMap fields = (HashMap) target;
                // A NOT_FOUND store error is recorded as an expected user-flow outcome with no
                // fields. Every other failure is logged as a write failure, together with the
                // number of fields being saved.
                if ((e instanceof StoreException) && ((StoreException) e).code == StoreErrorCode.NOT_FOUND) {
                    ErrorReporter2 errorReporter = ErrorReporter2.INSTANCE;
                    DefaultFieldSpec emptyFields = DefaultFieldSpec.EMPTY;
                    ErrorReporter2.recordExpected(
                            errorReporter,
                            RetryReason.USER_FLOW_EXPECTED,
                            "SaveFirestoreService.saveHostedCvMetadata",
                            "resume_not_found",
                            emptyFields,
                            48
                    );
                } else {
                    SaveFirestoreService.logWriteFailure(fields.size(), e, "SaveFirestoreService.saveHostedCvMetadata");
                }
                return;
            }
            case 16: {
                String key = (String) target;
                // The key is attached as the only detail of the unexpected-failure record.
                Map details = Collections.singletonMap("key", key);
                ErrorReporter2.recordUnexpectedWithDefaults(
                        "SaveFirestoreService.saveToDoc",
                        "write_failed",
                        e,
                        details,
                        16
                );
                return;
            }
            // Completes the waiting task with this exception, so its listeners see the failure.
            case 17: {
                ((TaskCompletionSource) target).setException(e);
                return;
            }
            default: {
                ResultViewModel viewModel = (IdpResultViewModel) target;
                viewModel.setResult(TaskFactory.forFailure(e));
                return;
            }
        }
    }
}
