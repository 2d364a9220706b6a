package unnamed;

import com.google.firebase.functions.FirebaseFunctionsException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.TimeoutCancellationException;

import android.os.Bundle;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import mivirio.cvbuilder.service.AiFunctionStatusException;

/**
 * Tracks one AI rewrite. The outcome is set at most once, and every logged event starts from the
 * metadata bundle.
 */
public final class RewriteTracker {
    public final AiRewriteMetadata bundleSource;
    public final long startedAtMs;
    public final Function2 eventSink;
    public final Function0 clock;
    public final Function0 idProvider;
    public final boolean logElapsed;
    public volatile String rewriteId;
    public volatile RewriteOutcome outcome;
    public volatile boolean displayed;
    public volatile boolean applied;
    public volatile boolean undone;

    public RewriteTracker(
            AiRewriteMetadata bundleSource,
            long startedAtMs,
            Function2 eventSink,
            Function0 clock,
            Function0 idProvider,
            String rewriteId,
            RewriteOutcome outcome,
            boolean displayed,
            boolean applied,
            boolean undone,
            boolean logElapsed) {
        this.bundleSource = bundleSource;
        this.startedAtMs = startedAtMs;
        this.eventSink = eventSink;
        this.clock = clock;
        this.idProvider = idProvider;
        this.logElapsed = logElapsed;
        this.rewriteId = rewriteId;
        this.outcome = outcome;
        this.displayed = displayed;
        this.applied = applied;
        this.undone = undone;
    }

    /**
     * Maps an exception from a rewrite request to a [RewriteOutcome].
     *
     * This function inspects the type of the provided exception to determine the most
     * accurate outcome, such as a timeout, cancellation, or service error. It handles
     * various custom and standard exceptions to provide detailed tracking data.
     *
     * @param exception The [Exception] that occurred during the rewrite request.
     */
    public final void recordFailure(Exception exception) {
        // The first matching branch wins; a failure arriving after any outcome is recorded,
        // including SUCCESS, is dropped without logging.
        if (exception instanceof TimeoutCancellationException || exception instanceof SocketTimeoutException || exception instanceof TimeoutException) {
            setOutcomeOnce(RewriteOutcome.TIMEOUT);
        }
        else if (exception instanceof CancellationException) {
            setOutcomeOnce(RewriteOutcome.CANCELLED);
        }
        else if (exception instanceof AiFunctionStatusException) {
            String status = ((AiFunctionStatusException) exception).getStatus();
            // Statuses "invalid_response" and "empty" map to their own outcomes; any other status
            // becomes SERVICE_ERROR.
            setOutcomeOnce(Intrinsics.areEqual(status, "invalid_response") ? RewriteOutcome.INVALID_RESPONSE
                    : Intrinsics.areEqual(status, "empty") ? RewriteOutcome.BLANK_RESPONSE
                    : RewriteOutcome.SERVICE_ERROR);
        }
        else if (exception instanceof FirebaseFunctionsException) {
            // Only DEADLINE_EXCEEDED counts as a timeout; other codes are service errors.
            setOutcomeOnce(((FirebaseFunctionsException) exception).getCode() == FirebaseFunctionsException.Code.DEADLINE_EXCEEDED
                    ? RewriteOutcome.TIMEOUT : RewriteOutcome.SERVICE_ERROR);
        }
        else {
            setOutcomeOnce(RewriteOutcome.EXCEPTION);
        }
    }

    /**
     * Atomically sets the rewrite outcome for this tracker if it hasn't already been set.
     *
     * This function ensures that the outcome is recorded only once and that it's not
     * set to [RewriteOutcome.SUCCESS], which is handled by [markSuccess].
     *
     * @param target The [RewriteOutcome] to set.
     * @return `true` if the outcome was successfully set, `false` otherwise.
     */
    public final boolean setOutcomeOnce(RewriteOutcome target) {
        synchronized (this) {
            // SUCCESS is refused here so it can only come from markSuccess, which also assigns the
            // rewrite id. Both use this lock, so exactly one racing outcome wins.
            if (this.outcome == null && target != RewriteOutcome.SUCCESS) {
                this.outcome = target;
                // The sink runs while the lock is held.
                this.logEvent("ai_rewrite_completed", target);
                return true;
            }
            return false;
        }
    }

    /**
     * Marks the current rewrite session as a success.
     *
     * This function atomically determines if a success event should be logged. It ensures
     * that an outcome already recorded is not overwritten by a success event that may
     * arrive later.
     */
    public final synchronized void markSuccess() {
        if (outcome != null) {
            return;
        }
        // The id is assigned before logging so the completion event carries rewrite_id; failure
        // events carry one only if it was given at construction.
        this.rewriteId = (String) this.idProvider.invoke();
        this.outcome = RewriteOutcome.SUCCESS;
        this.logEvent("ai_rewrite_completed", this.outcome);
    }

    /**
     * Marks the rewrite suggestion as displayed to the user.
     *
     * This function ensures that the display event is logged only once for a successful
     * rewrite. It atomically checks if the display has already been recorded.
     *
     * @return `true` if the display was successfully marked, `false` otherwise.
     */
    public final boolean markDisplayed() {
        synchronized (this) {
            // Display counts only after SUCCESS, and only the first call logs.
            if (this.outcome != RewriteOutcome.SUCCESS || this.displayed) {
                return false;
            }
            this.displayed = true;
            this.logEvent("ai_rewrite_displayed", null);
            return true;
        }
    }

    /**
     * Logs a rewrite-related tracking event.
     *
     * This function constructs a [Bundle] of event parameters, including the
     * rewrite ID, outcome, and elapsed time, and passes it to the event sink.
     *
     * @param name The name of the event to log (e.g., 'ai_rewrite_completed').
     * @param resultOutcome An optional [RewriteOutcome] to include in the event parameters.
     */
    public final void logEvent(String name, RewriteOutcome resultOutcome) {
        Bundle bundle = this.bundleSource.toBundle();
        String currentId = this.rewriteId;
        if (currentId != null) {
            bundle.putString("rewrite_id", currentId);
        }
        if (resultOutcome != null) {
            // Events use the outcome's label, whereas toBundle stores its enum name.
            bundle.putString("outcome", resultOutcome.label);
        }
        // Elapsed is clock minus start, e.g. 1500 - 1000 = 500 ms; a negative result, or
        // logElapsed false, leaves the key out.
        long elapsed = ((Number) this.clock.invoke()).longValue() - this.startedAtMs;
        if (logElapsed && elapsed >= 0L) {
            bundle.putLong("elapsed_ms", elapsed);
        }
        this.eventSink.invoke(name, bundle);
    }

    /**
     * Returns whether the rewrite succeeded and was displayed but has not been applied yet.
     */
    public final boolean isPendingApply() {
        return this.outcome == RewriteOutcome.SUCCESS && this.displayed && !this.applied;
    }

    /**
     * Returns a [Bundle] with the metadata and the current tracking state of this rewrite.
     */
    public final synchronized Bundle toBundle() {
        // Holding the lock keeps this snapshot consistent with setOutcomeOnce, markSuccess and
        // markDisplayed.
        Bundle bundle = this.bundleSource.toBundle();
        String currentId = this.rewriteId;
        if (currentId != null) {
            bundle.putString("rewrite_id", currentId);
        }
        RewriteOutcome currentOutcome = this.outcome;
        if (currentOutcome != null) {
            bundle.putString("tracking_outcome", currentOutcome.name());
        }
        bundle.putLong("tracking_started_at", startedAtMs);
        bundle.putBoolean("tracking_displayed", displayed);
        bundle.putBoolean("tracking_applied", applied);
        bundle.putBoolean("tracking_undone", undone);
        return bundle;
    }
}
