/*
 * Four outcome states; the private constructor adds no fields or behavior.
 */
package unnamed;

public enum OutcomeStatus {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED;

    private OutcomeStatus(){};

}
