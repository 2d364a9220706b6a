package unnamed;

/**
 * One pending account-creation record as SignInStateStore reads it from its preferences.
 */
public final class SignInState {
    public final String userId;
    public final String requestId;
    public final boolean awaitingSignInResult;
    public final boolean createdForSignIn;

    public SignInState(String userId, String requestId, boolean awaitingSignInResult, boolean createdForSignIn) {
        this.userId = userId;
        this.requestId = requestId;
        this.awaitingSignInResult = awaitingSignInResult;
        this.createdForSignIn = createdForSignIn;
    }
}
