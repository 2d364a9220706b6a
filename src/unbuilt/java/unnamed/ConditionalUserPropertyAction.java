/*
 * A scheduled measurement task with two behaviors chosen by which constructor built it. The Bundle
 * constructor sets kind 0, which clears a conditional user property. The ScionActivityInfo
 * constructor sets kind 1, which sets the current screen. Both read the service listener at
 * execute time, not at construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Objects;

public final class ConditionalUserPropertyAction extends ScionActivityTask
{
    public final int kind;
    /**
     * Holds a Bundle for kind 0 and a ScionActivityInfo for kind 1; execute casts it to the type
     * that matches kind.
     */
    public final Parcelable payload;
    public final ScionService appMeasurement;
    public final String eventName;
    public final String origin;
    
    public ConditionalUserPropertyAction(final ScionService appMeasurement, final String eventName, final String origin, final Bundle payload) {
        super(appMeasurement, true);
        this.kind = 0;
        this.eventName = eventName;
        this.origin = origin;
        this.payload = payload;
        // The null check comes after super has already received the same service, so a null
        // service fails here, once the superclass constructor has run.
        Objects.requireNonNull(this.appMeasurement = appMeasurement);
    }
    
    public ConditionalUserPropertyAction(final ScionService appMeasurement, final ScionActivityInfo scionActivityInfo, final String eventName, final String origin) {
        super(appMeasurement, true);
        this.kind = 1;
        this.payload = scionActivityInfo;
        this.eventName = eventName;
        this.origin = origin;
        Objects.requireNonNull(this.appMeasurement = appMeasurement);
    }
    
    @Override
    public final void execute() {
        switch (this.kind) {
            default: {
                final ScionListener g = this.appMeasurement.listener;
                // The listener must be initialized before use; the check runs on every execute,
                // because the listener is read fresh each time.
                Checks.requireInitialized(g);
                // Passes the timestamp recorded by the superclass, so the screen is tagged with
                // when the task was made, not when it runs.
                g.setCurrentScreenByScionActivityInfo((ScionActivityInfo)this.payload, this.eventName, this.origin, super.timestamp);
                return;
            }
            case 0: {
                final ScionListener g2 = this.appMeasurement.listener;
                Checks.requireInitialized(g2);
                // The stored Bundle goes through unchanged as the property parameters.
                g2.clearConditionalUserProperty(this.eventName, this.origin, (Bundle)this.payload);
                return;
            }
        }
    }
}
