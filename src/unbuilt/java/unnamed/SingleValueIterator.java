/*
 * Iterator over exactly one value: the first next returns it and marks it consumed, after which
 * hasNext is false.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object obj) {
        super(6);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        boolean z = this.consumed;
        if (!z) {
            this.consumed = true;
            return this.value;
        }
        // Any further call to next goes to throwNoSuchElement.
        ErrorReporter.throwNoSuchElement();
        return null;
    }
}
