/*
 * Holds resume state for a suspended runTransaction call on the database and re-enters that call
 * when resumed.
 */
package unnamed;

public final class ResumableContinuation3 extends InterceptedContinuation {
    public TransactionalDatabase L$0;
    public TransactionState L$1;
    public Object result;
    public int label;

    public final TransactionalDatabase body;

    public ResumableContinuation3(TransactionalDatabase database, InterceptedContinuation continuation) {
        super(continuation);
        this.body = database;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells runTransaction this is a resumption rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.body.runTransaction(null, null, this);
    }
}
