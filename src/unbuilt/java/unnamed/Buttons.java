/*
 * Serializable component wrapping one Stack. Equality uses fg5.f on the stacks, and the hash is
 * the stack's own.
 */
package unnamed;

@hx9
public final class Buttons implements Component {
    public static final ButtonsCompanion Companion = new ButtonsCompanion(null);
    public final Stack stack;

    /**
     * Bit 1 of seenMask must be set. Otherwise m01.W is called with the mask, the expected mask 1
     * and the serializer descriptor, and the throw after it means the object is never built.
     */
    public Buttons(int seenMask, Stack stack) {
        // The stack property is required
        if (1 != (seenMask & 1)) {
            m01.W(seenMask, 1, ButtonsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stack = stack;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Buttons)) {
            return false;
        }
        Buttons other = (Buttons) o;
        if (!fg5.f(stack, other.stack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return stack.hashCode();
    }

    @Override
    public final String toString() {
        return "Buttons(stack=" + stack + ")";
    }
}
