/*
 * Immutable pair of an object and an int tag.
 */
package unnamed;

public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(Object obj, int i) {
        this.tag = i;
        this.value = obj;
    }
}
