/*
 * Subscription states with fixed numbers 0 to 3. UNRECOGNIZED holds -1, but getNumber throws
 * IllegalArgumentException for it instead of returning that number.
 */
package unnamed;

public enum SubscriptionStatus implements Numbered {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    UNRECOGNIZED(-1);

    public final int number;

    SubscriptionStatus(int i) {
        this.number = i;
    }

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
