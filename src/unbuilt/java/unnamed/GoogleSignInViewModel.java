/*
 * Intercepts sign-in requests that are federated, name the google.com provider and carry no
 * pending credential, while all others fall through to the base handler. For those it posts
 * x19.b(), builds a credential, begins a progress operation and starts sign-in with the auth
 * instance and activity. Any failure before the sign-in Task exists posts x19.a with the exception
 * and returns early.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class GoogleSignInViewModel extends BaseViewModel {
    public final ValidationStateFactory progressFactory;

    public GoogleSignInViewModel(Application application, ValidationStateFactory progressFactory) {
        super(application);
        this.progressFactory = progressFactory;
    }

    @Override
    public void onSignInRequest(SignInRequest request) {
        if (request.isFederatedSignIn()) {
            if (EqualityUtil.equal(request.getProviderId(), "google.com") && request.pendingCredential == null) {
                this.postResult(x19.b());
                ab0 credential;
                try {
                    credential = CredentialUtils.buildCredential(request);

                    if(credential == null) {
                        // Turns a null credential into an exception so the catch below reports it
                        // like a build failure.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                catch(Exception exception) {
                    this.postResult(x19.a(exception));
                    return;
                }

                ValidationStateManager progress = (ValidationStateManager) this.progressFactory.invoke();
                progress.beginOperation();
                Task signInTask;
                try {
                    StructureCompat manager = StructureCompat.getInstance();
                    FirebaseAuth auth = this.auth;
                    // The cast sits inside the try, so an activity of another type is reported as
                    // a failure too.
                    SignInArguments arguments = (SignInArguments) this.activity;
                    signInTask = StructureCompat.startSignIn(auth, arguments, credential);
                }
                catch(Exception e) {
                    // Balances beginOperation, since this early return skips the listeners
                    // attached below.
                    progress.endOperation();
                    this.postResult(x19.a(e));
                    return;
                }

                signInTask.addOnCompleteListener(new OperationCompleteListener(progress, 1));
                Task signInTaskContinued = signInTask.continueWithTask(new CredentialContinuation(request));
                SignInCallback callback = new SignInCallback(14, this, request);
                signInTaskContinued.addOnSuccessListener(new OnSuccessAdapter(callback, 23)).addOnFailureListener(new FailureListener(5, this, request, credential)).addOnCanceledListener(new CancelListener(this, 1));
                return;
            }
        }

        super.onSignInRequest(request);
    }
}
