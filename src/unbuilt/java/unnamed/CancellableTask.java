/*
 * Holds a task that run invokes only until cancel clears it, after which run does nothing.
 * onFailure rethrows the given error unchanged, even a checked one.
 */
package unnamed;

public final class CancellableTask extends TaskCallback {
    public ThunkFactory task;

    public CancellableTask(ThunkFactory thunkFactory) {
        this.task = thunkFactory;
    }

    @Override
    public final void cancel() {
        this.task = null;
    }

    @Override
    public final void onFailure(Throwable error) {
        try {
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void run() {
        // Reading the field once into a local means a cancel between the check and the call cannot
        // lead to invoking null.
        ThunkFactory thunkFactory = this.task;
        if (thunkFactory != null) {
            thunkFactory.invoke();
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
