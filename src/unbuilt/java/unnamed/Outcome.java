/*
 * Carries an optional throwable and a justHappen flag. The two shared instances, both without a
 * throwable, are created unless h3.e is set, in which case both stay null.
 */
package unnamed;

public final class Outcome {
    public static Outcome foundNull;
    public static Outcome foundCollision;
    public final boolean justHappen;
    public final Throwable throw_;

    static {
        if (h3.e) {
            foundNull = null;
            foundCollision = null;
        } else {
            foundNull = new Outcome(null, false);
            foundCollision = new Outcome(null, true);
        }
    }

    public Outcome(Throwable throw_, boolean justHappen) {
        this.justHappen = justHappen;
        this.throw_ = throw_;
    }
}
