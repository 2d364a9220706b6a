/*
 * Holds one optional visible flag read from serialized input, with value equality and a readable
 * toString.
 */
package unnamed;

@hx9
public final class PartialButtonComponent implements tq7 {
    public static final oq7 Companion = new oq7(null);
    public final Boolean visible;

    public PartialButtonComponent(final int seenFields, final Boolean visible) {
        // Bit 0 tells whether "visible" was present in the serialized input.
        if ((seenFields & 1) == 0) {
            // e.g. (0, TRUE) stores null and (1, TRUE) keeps TRUE; only bit 0 is read, so 3 acts
            // like 1.
            this.visible = null;
            return;
        }
        this.visible = visible;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PartialButtonComponent)) {
            return false;
        }
        final PartialButtonComponent partialButtonComponent = (PartialButtonComponent)o;
        return fg5.f(this.visible, partialButtonComponent.visible);
    }
    
    @Override
    public final int hashCode() {
        final Boolean visible = this.visible;
        int hashCode;
        // A null flag hashes to 0, so an absent flag and an explicit null hash alike.
        if (visible == null) {
            hashCode = 0;
        }
        else {
            hashCode = visible.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public final String toString() {
        // e.g. prints PartialButtonComponent(visible=null) when the flag was absent.
        return "PartialButtonComponent(visible=" + this.visible + ")";
    }
}
