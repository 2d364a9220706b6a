/*
 * Wraps one EventPayload as a serializable event; equality, hash code and text form all depend
 * only on that payload.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableMarker
public final class WorkflowsEvent extends EventWrapper {
    public final EventPayload event;
    public static final WorkflowsEventCompanion Companion = new WorkflowsEventCompanion(null);

    public WorkflowsEvent(int i, EventPayload event) {
        super();
        // Bit 0 of the mask marks event as present in the decoded input; without it decoding
        // fails.
        if (1 != (i & 1)) {
            // Passes the received mask i, the required mask 1 and the serializer's descriptor so
            // the missing field can be reported.
            AppUtil.throwMissingFields(i, 1, WorkflowsEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.event = event;
    }

    /**
     * Direct construction needs no presence mask.
     */
    public WorkflowsEvent(EventPayload event) {
        this.event = event;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkflowsEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.event, ((WorkflowsEvent) obj).event);
    }

    public final int hashCode() {
        // Uses the payload's own hash, so wrappers that are equal by equals also hash alike.
        return this.event.hashCode();
    }

    public final String toString() {
        return "Workflows(event=" + this.event + ")";
    }
}
