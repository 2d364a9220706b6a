/*
 * Builds an encoded sequence from the version, an optional tagged element, the body and the
 * trailer, in that order.
 */
package unnamed;

public final class TaggedSequence extends EncodableObject
{
    public EncodedInteger version;
    public EncodedElement optionalTag;
    public EncodedElement body;
    public EncodedValue trailer;
    
    @Override
    public final EncodedPrimitive toPrimitive() {
        final ElementVector vector = new ElementVector(4);
        vector.add(this.version);
        // When no tag is set, the sequence has three elements instead of four.
        if (this.optionalTag != null) {
            vector.add(new TaggedElement(2, 128, 0, this.optionalTag, 1));
        }
        vector.add(this.body);
        vector.add(this.trailer);
        final EncodedSequence sequence = new EncodedSequence(vector, 0);
        sequence.length = -1;
        return sequence;
    }
}
