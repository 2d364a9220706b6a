/*
 * Tracks whether verification was requested and, if so, how it ended.
 */
package unnamed;

public enum VerificationStatus {
    NOT_REQUESTED,
    VERIFIED,
    FAILED,
    VERIFIED_ON_DEVICE
}
