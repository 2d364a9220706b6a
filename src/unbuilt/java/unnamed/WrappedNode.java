/*
 * Encodes id and then value, in that order, as a two-element sequence; both public fields are read
 * at call time.
 */
package unnamed;

public final class WrappedNode extends EncodableObject {
    public ObjectId id;
    public Encodable value;

    @Override
    public final o0 toPrimitive() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.id);
        vector.add(this.value);
        EncodedSequence sequence = new EncodedSequence(vector, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}
