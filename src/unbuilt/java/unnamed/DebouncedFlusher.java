/*
 * A non-blocking flush strategy that runs a FlushTicker coroutine on the scope and dispatcher of
 * the holder it is given. scheduleFlush only launches when there is no job or the last job is no
 * longer active. cancel stops the job and drops the reference. onEvent and reset change no state.
 */
package unnamed;

public final class DebouncedFlusher implements FlushStrategy {
    public final long timeoutMillis;
    public final WindowInsetsHolder state;
    public Job job;

    public DebouncedFlusher(long timeoutMillis) {
        WindowInsetsHolder state = new WindowInsetsHolder(19);
        this.timeoutMillis = timeoutMillis;
        this.state = state;
    }

    @Override
    public final boolean isBlocking() {
        return false;
    }

    @Override
    public final void scheduleFlush(ScreenStateHolder holder) {
        CoroutineSetup setup = holder.coroutineSetup;

        Job job = this.job;
        // While the current job is still active, repeated calls launch nothing new.
        if (job == null || !job.isActive()) {
            this.job = ActivityHelper.launch((CoroutineScopeHolder) setup.scope, (ExecutorDispatcher) setup.dispatcher, null, new FlushTicker(this, holder, null, 0), 2);
        }
    }

    @Override
    public final void onEvent(com.segment.analytics.kotlin.core.BaseEvent event) {
        event.getClass();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void cancel() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the field lets the next scheduleFlush start a fresh job.
        this.job = null;
    }
}
