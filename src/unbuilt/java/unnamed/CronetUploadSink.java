/*
 * Base upload sink for Cronet that moves work between two executors and tracks a small state
 * machine in an AtomicInteger. Read and rewind results arrive through the UploadDataSink
 * callbacks. Each callback accepts a result only when the state matches the step being awaited,
 * switches the state to 2 and schedules the follow-up on the second executor. Upload work goes
 * through a SerialExecutor built over the first executor. Errors from either side, and rejected
 * submissions, go to the subclass's fail. The success callbacks assume the concrete instance is
 * CronetUploadSinkImpl.
 */
package unnamed;

import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UploadDataSink;

public abstract class CronetUploadSink extends UploadDataSink {
    public final SerialExecutor serialExecutor;
    public final Executor executor;
    public final UploadHandler handler;
    public ByteBuffer buffer;
    /**
     * The state starts at 3; onReadSucceeded proceeds only from 0 and onRewindSucceeded only from
     * 1, and both move the state to 2.
     */
    public final AtomicInteger state = new AtomicInteger(3);
    public int readCount;
    public long length;
    public long position;

    public CronetUploadSink(Executor executor, Executor executor2, UploadHandler handler) {
        this.serialExecutor = new SerialExecutor(this, executor);
        this.executor = executor2;
        // The caller's handler is wrapped in a new UploadHandler rather than stored directly.
        this.handler = new UploadHandler(handler, 3);
    }

    public final void executeOnExecutor(GuardedRunnable body, String label) {
        // The trace section opened here is closed on both paths; when the submission throws, a
        // failure while closing is attached as suppressed, so the original error still propagates.
        TraceSections.begin("JavaUploadDataSinkBase#executeOnExecutor ".concat(label));
        try {
            this.executor.execute(new LabeledRunnable(28, label, body));
        } catch (Throwable th) {
            try {
                Trace.endSection();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Trace.endSection();
    }

    public final void executeOnUploadExecutor(CheckedRunnable body, String label) {
        try {
            TraceSections.begin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor ".concat(label));
            try {
                UploadExecutorTask task = new UploadExecutorTask(16, this, label, body, false);
                this.serialExecutor.execute(task);
            } catch (Throwable th) {
                try {
                    Trace.endSection();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            Trace.endSection();
        } catch (RejectedExecutionException e) {
            fail(e);
        }
    }

    public abstract void fail(Exception exception);

    @Override
    public final void onReadError(Exception e) {
        fail(e);
    }

    @Override
    public final void onReadSucceeded(boolean z) {
        // compareAndSet makes the transition atomic, so a duplicate or late callback finds the
        // state already changed and is only logged.
        if (this.state.compareAndSet(0, 2)) {
            SinkCallback callback = new SinkCallback(this, z, 10);
            // The cast reaches the concrete class's uploadContext; a different subclass would
            // throw ClassCastException here.
            CronetUploadSinkImpl sink = (CronetUploadSinkImpl) this;
            executeOnExecutor(new GuardedRunnable(sink.uploadContext, callback, 0), "onReadSucceeded");
        } else {
            Logger2.report(TextConcat.withNumber(this.state.get(), "onReadSucceeded() called when not awaiting a read result; in state: "));
        }
    }

    @Override
    public final void onRewindError(Exception e) {
        fail(e);
    }

    @Override
    public final void onRewindSucceeded() {
        // Proceeds only when a rewind is awaited (state 1), then schedules the next read on the
        // second executor.
        if (this.state.compareAndSet(1, 2)) {
            SinkAction action = new SinkAction(this, 6);
            CronetUploadSinkImpl sink = (CronetUploadSinkImpl) this;
            executeOnExecutor(new GuardedRunnable(sink.uploadContext, action, 0), "startRead");
        } else {
            Logger2.report(TextConcat.withNumber(this.state.get(), "onRewindSucceeded() called when not awaiting a rewind; in state: "));
        }
    }
}
