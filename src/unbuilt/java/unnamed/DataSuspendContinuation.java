/*
 * Resumption frame for DataOwner.process that keeps the three string arguments, the payload, the
 * last result and a label. invokeSuspend stores the resumed value, sets the top bit of label and
 * re-enters process with null arguments and this frame.
 */
package unnamed;

public final class DataSuspendContinuation extends Continuation3 {
    public byte[] payload;

    public String stringArg1;

    public String stringArg2;

    public String stringArg3;
    public Object result;

    public int label;

    public final DataOwner owner;

    public DataSuspendContinuation(DataOwner receiver, Continuation3 continuation) {
        super(continuation);
        this.owner = receiver;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.process(null, null, null, this);
    }
}
