/*
 * Serializable value holding a stack component, a style and an alignment, with value-based
 * equality, hashing and a readable toString. The deserialization constructor rejects input that
 * lacks any of the three.
 */
package unnamed;

@SerialModel
public final class Badge {
    public static final BadgeCompanion Companion;

    public final StackComponent stack;
    public final BadgeStyle style;
    public final AlignmentPosition alignment;

    /**
     * seenFields is a bitmask of the properties that were read, and all three low bits must be
     * set. For example, 5 & 7 = 5, not 7, so the missing-fields error path runs.
     */
    public Badge(int seenFields, StackComponent stack, BadgeStyle style, AlignmentPosition alignment) {
        super();
        // All three properties are required
        if (7 != (seenFields & 7)) {
            SerializationErrors.throwMissingFields(seenFields, 7, BadgeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stack = stack;
        this.style = style;
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Badge)) {
            return false;
        } else {
            Badge that = (Badge)other;
            if (!StdlibUtils.areEqual(this.stack, that.stack)) {
                return false;
            } else if (this.style != that.style) {
                return false;
            } else {
                return this.alignment == that.alignment;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31 and calls each field's hashCode
        // directly, so all three must be non-null here.
        return (this.stack.hashCode() * 31 + this.style.hashCode()) * 31 + this.alignment.hashCode();
    }

    @Override
    public final String toString() {
        return "Badge(stack=" + this.stack + ", style=" + this.style + ", alignment=" + this.alignment + ')';
    }

    static {
        Companion = new BadgeCompanion(null);
    }
}
