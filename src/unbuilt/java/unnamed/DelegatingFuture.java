/*
 * Task that, when run, completes itself with the JsEvaluation held in delegate and does nothing if
 * delegate is null. releaseResources drops that reference, and describeState reports it while it
 * is still set.
 */
package unnamed;

public final class DelegatingFuture extends TaskBase implements Runnable {
    public JsEvaluation delegate;

    @Override // unnamed.TaskBase
    public final void releaseResources() {
        this.delegate = null;
    }

    @Override // unnamed.TaskBase
    public final String describeState() {
        JsEvaluation future = this.delegate;
        if (future != null) {
            return "delegate=[" + future + "]";
        }
        return null;
    }

    public void run() {
        JsEvaluation jsEvaluation = this.delegate;
        if (jsEvaluation != null) {
            complete(jsEvaluation);
        }
    }
}
