/*
 * Trace sink whose span, event, record, metric and counter callbacks all do nothing and whose
 * sample rate is 0. It can be used wherever an AbstractTraceSink is required while discarding all
 * trace data.
 */
package unnamed;

public final class NoOpTraceSink extends AbstractTraceSink {
    @Override
    public final void onSpanStart(Visitor spanBuilder) {
        // No-op
    }

    @Override
    public final void onSpanEnd(TraceSpan span) {
        // No-op
    }

    @Override
    public final void onEventRecorded(long eventId, EventDescriptor eventDescriptor, EventValues eventValues, TraceRecord span) {
        // No-op
    }

    @Override
    public final void onRecordEnd(TraceRecord record, long flushId, boolean force, boolean lastFlush) {
        // No-op
    }

    @Override
    public final void onMetricRecorded(TraceMetric metric) {
        // No-op
    }

    @Override
    public final void onCounterRecorded(long epoch, CounterPosition position) {
        // No-op
    }

    @Override
    public final long getSampleRate() {
        return 0L;
    }
}
