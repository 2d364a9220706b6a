/*
 * Collects an event list and a byte payload, then packs them either into an EventBatch through
 * build or into an EventBatchData through toBatch. build logs the missing property and returns
 * null when no event list was set, while toBatch checks nothing and passes both fields as they
 * are.
 */
package unnamed;

import java.util.ArrayList;

public final class EventBatchBuilder {
    public byte[] payload;
    public ArrayList events;

    public EventBatchBuilder(int some) {
    }

    public EventBatchBuilder() {
    }

    public final void setEvents(ArrayList events) {
        this.events = events;
    }

    public final void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public final EventBatch build() {
        String missing = "";
        if (this.events == null) {
            missing = " events";
        }
        // Only a null list counts as missing; an empty list builds a batch, and a null payload is
        // passed through unchecked.
        if (!missing.isEmpty()) {
            Logger2.log("Missing required properties:".concat(missing));
            return null;
        }
        return new EventBatch(this.events, this.payload);
    }

    /**
     * Writes the same field as setPayload, so whichever setter runs last wins; setEvents and
     * setEventList share a field in the same way.
     */
    public final void setData(byte[] data) {
        this.payload = data;
    }

    public final void setEventList(ArrayList eventList) {
        this.events = eventList;
    }

    public final EventBatchData toBatch() {
        byte[] payload = this.payload;
        ArrayList events = this.events;
        return new EventBatchData(events, payload);
    }
}
