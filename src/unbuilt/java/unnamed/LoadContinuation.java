/*
 * Resumption state for a suspended upload. invokeSuspend stores the resumed value, sets the top
 * bit of resultFlags, and re-enters the owner's tryUpload with this same object.
 */
package unnamed;

public final class LoadContinuation extends InterceptedContinuation {

    public Object result;
    public int resultFlags;
    public final LocalDataUploader owner;

    public LoadContinuation(LocalDataUploader localDataUploader, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = localDataUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        return this.owner.tryUpload(this);
    }
}
