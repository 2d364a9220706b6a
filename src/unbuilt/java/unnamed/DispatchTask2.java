/*
 * Runs one of five int-argument callbacks on a stored target, chosen by the mode given at
 * construction, so one Runnable type serves each of them. Mode 0 asks a stream's reader for arg
 * more messages inside a tracing scope. Modes 1 to 3, and every other mode, cast the target and
 * pass arg to its handler.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
    public final int mode;
    public final Object target;
    public final int arg;

    public DispatchTask2(Object target, int arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int arg = this.arg;
        Object target = this.target;
        switch (mode) {
            case 0: {
                MessageStreamState task = (MessageStreamState) target;
                try {
                    Tracing.enterTask();
                    TraceScope lock;
                    try {
                        lock = Tracing.activeTask;
                        lock.getClass();
                        MessageReader channel = task.reader;
                        channel.getClass();
                        // A non-positive count throws here and, like any other failure in this
                        // block, goes to task.onReadFailure instead of escaping run.
                        CoroutineUtils.checkArgument("numMessages must be > 0", arg > 0);
                        if (!channel.isClosed()) {
                            // A closed reader is left as it is; otherwise the count is added to
                            // pending deliveries before deliver is called.
                            channel.pendingDeliveries += (long) arg;
                            channel.deliver();
                        }
                    } catch (Throwable error) {
                        try {
                            Tracing.activeTask.getClass();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }
                        throw error;
                    }
                    lock.getClass();
                } catch (Throwable error) {
                    task.onReadFailure(error);
                }
                return;
            }
            case 1:
                ((FileSources) target).handle(arg);
                return;
            case 2:
                ((CallbackHolder) target).callback.onValue(arg);
                return;
            case 3:
                ((IntTarget) target).accept(arg);
                return;
            // Any mode outside 0 to 3 is handled as a status callback.
            default:
                ((StatusListener) target).onStatus(arg);
        }
    }
}
