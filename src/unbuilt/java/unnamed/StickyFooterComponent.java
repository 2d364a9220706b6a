/*
 * Holds a single ComponentStack as a UI component for JSON models. Equality, hashing and the text
 * form depend only on that stack.
 */
package unnamed;

@JsonModel
public final class StickyFooterComponent implements UiComponent {
    public static final StickyFooterComponentCompanion Companion = new StickyFooterComponentCompanion(null);
    public final ComponentStack stack;

    public StickyFooterComponent(int i, ComponentStack stack) {
        // Bit 0 of i must be set. When it is clear, AppUtil.throwMissingFields gets the mask, the
        // required mask 1 and the serializer's descriptor, and the throw null after it keeps the
        // constructor from completing.
        if (1 != (i & 1)) {
            AppUtil.throwMissingFields(i, 1, StickyFooterComponentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stack = stack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickyFooterComponent)) {
            return false;
        }
        StickyFooterComponent stickyFooterComponent = (StickyFooterComponent) obj;
        if (!EqualityChecks.areEqual(stack, stickyFooterComponent.stack)) {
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
        return "StickyFooterComponent(stack=" + stack + ")";
    }
}
