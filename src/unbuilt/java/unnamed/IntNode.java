/*
 * Snapshot record holding one int. assign copies the value from another record, which must be an
 * IntNode or the cast throws. create copies the current value into a new record under the given
 * id.
 */
package unnamed;

public final class IntNode extends SnapshotRecord {

    public int value;

    public IntNode(int value, long id) {
        super(id);
        this.value = value;
    }

    @Override
    public final void assign(SnapshotRecord other) {
        other.getClass();
        this.value = ((IntNode) other).value;
    }

    @Override
    public final SnapshotRecord create(long id) {
        return new IntNode(this.value, id);
    }
}
