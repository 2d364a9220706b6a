package unnamed;

public final class UserCanceledException extends CredentialException {
    static {
        new CredentialExceptionHelper(null);
    }

    /**
     * Thrown when the user cancels the credential request.
     *
     * @param errorMessage The error message
     */
    public UserCanceledException(String errorMessage) {
        // The type string is fixed; callers supply only the message.
        super(errorMessage, "android.credentials.GetCredentialException.TYPE_USER_CANCELED");
    }
}
