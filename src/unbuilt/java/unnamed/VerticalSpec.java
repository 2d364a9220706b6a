/*
 * A serializable layout spec holding an alignment and a distribution. The plain constructor sets
 * both fields directly. The deserialization constructor first checks a presence mask so that both
 * fields were supplied. Equality compares both fields by reference, and the hash combines them.
 */
package unnamed;

/**
 * Vertical layout specification.
 */
@Serializable2
public final class VerticalSpec implements LayoutSpec {

    public static final CompanionFactory Companion = new CompanionFactory(null);

    /** Alignment of the content. */
    public final Alignment alignment;

    /** Distribution of the content. */
    public final Distribution distribution;

    /** Initializes type. */
    public VerticalSpec(Alignment alignment, Distribution distribution){
        this.alignment = alignment;
        this.distribution = distribution;
    }//constructor()

    /**
     * Handles deserialization.
     */
    public VerticalSpec(int seen0, Alignment alignment, Distribution distribution) {
        // Both low bits of seen0 must be set: seen0 = 1 gives 1 & 3 = 1, so it fails, while seen0
        // = 3 or 7 passes.
        if (3 != (seen0 & 3)) {
            SerializationUtil.throwMissingFields(seen0, 3, VerticalSpecSerializer.INSTANCE.getDescriptor());
            // If the reporting call returns, this throws NullPointerException, so the fields are
            // never assigned from incomplete input.
            throw null;
        }
        this.alignment = alignment;
        this.distribution = distribution;
    }//constructor()


    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VerticalSpec))
            return false;
        VerticalSpec that = (VerticalSpec) other;
        if (alignment != that.alignment)
            return false;
        if (distribution != that.distribution)
            return false;
        return true;
    }//equals()

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; the alignment hash is multiplied by 31 before the
        // distribution hash is added.
        return (alignment.hashCode() * 31) + distribution.hashCode();
    }//hashCode()

    @Override
    public final String toString() {
        return "Vertical(alignment=" + alignment + ", distribution=" + distribution + ")";
    }//toString()
}//class VerticalSpec
