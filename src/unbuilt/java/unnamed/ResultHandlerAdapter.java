package unnamed;

/**
 * Forwards the wrapped result to the handler: a loaded image goes to onSuccess,
 * an error to onError, anything else to Logger2.logUnknown().
 */
public final class ResultHandlerAdapter implements ResultHandler {
    public final ResultData result;
    public final ResultHandlerOwner handler;

    public ResultHandlerAdapter(ResultHandlerOwner handler, ResultData result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void handle() {
        ResultData current = this.result;
        if (current instanceof LoadedImageState) {
            this.handler.onSuccess(((LoadedImageState) current).drawable);
        } else if (current instanceof ErrorResult2) {
            this.handler.onError(((ErrorResult2) current).getError());
        } else {
            Logger2.logUnknown();
        }
    }
}
