/*
 * Wraps a mutable score belonging to a Candidate so candidates can be sorted by it.
 */
package unnamed;

/**
 * Orders by score, highest first.
 *
 */
public final class ScoreComparable implements Comparable {

    public double score;

    public final Candidate owner;

    public ScoreComparable(Candidate owner) {
        this.owner = owner;
    }

    @Override
    public final int compareTo(Object other) {
        // Arguments are swapped so higher scores sort first; for example, 3.0 against 5.0 gives a
        // positive result. A non-ScoreComparable argument throws ClassCastException.
        return Double.compare(
            ((ScoreComparable) other).score,
            this.score
        );
    }
}
