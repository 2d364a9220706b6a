package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Exception that stores a {@link Status} object to provide additional
 * information about the error.
 */
public class ApiException extends Exception {
    @Deprecated
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    /**
     * The Status representing the error.
     */
    public Status getStatus() {
        return mStatus;
    }

    /**
     * The status code for this exception.
     */
    public int getStatusCode() {
        return mStatus.getStatusCode();
    }

    /**
     * Use {@link #getStatus} instead.
     */
    @Deprecated
    public String getStatusMessage() {
        return mStatus.getStatusMessage();
    }
}
