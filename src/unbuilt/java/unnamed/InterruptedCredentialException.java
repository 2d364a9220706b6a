/*
 * Reports an interrupted credential request, tagged with the platform's interrupted error type
 * string.
 */
package unnamed;

public final class InterruptedCredentialException extends BaseCredentialException {
    static {
        new InterruptedCredentialExceptionCompanion(null);
    }

    public InterruptedCredentialException(String message) {
        super(message, "android.credentials.GetCredentialException.TYPE_INTERRUPTED");
    }
}
