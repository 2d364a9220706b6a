/*
 * Runnable that carries one of two deferred measurement-service calls, with kind set by the
 * constructor used and the Object fields cast back at run time. Kind 0 requires the right thread
 * and an initialized client, fetches app metadata and queues a properties query that reports to
 * the listener. Kind 1 sends default event parameters: it logs an error if no service is bound,
 * uses sendParameters when the feature flag is on, and otherwise makes the remote call directly
 * and logs any RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class DeferredServiceTask implements Runnable {
    public final Object owner;
    public final Object name;
    public final Object extras;
    public final Object payload;
    public final boolean withDefaults;
    public final int kind;

    public DeferredServiceTask(AppMeasurementDynamiteService owner, ResultListener payload, String name, String extras, boolean withDefaults) {
        this.kind = 0;
        this.payload = payload;
        this.name = name;
        this.extras = extras;
        this.withDefaults = withDefaults;
        this.owner = owner;
    }

    /**
     * Unlike the kind 0 constructor, this one rejects a null owner at construction rather than
     * failing later in run.
     */
    public DeferredServiceTask(MeasurementServiceClient owner, AppMetadata payload, boolean withDefaults, EventParams name, Bundle extras) {
        this.kind = 1;
        this.payload = payload;
        this.withDefaults = withDefaults;
        this.name = name;
        this.extras = extras;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementServiceClient client = ((AppMeasurementDynamiteService) this.owner).a.getServiceClient();
                ResultListener listener = (ResultListener) this.payload;
                String nameText = (String) this.name;
                String extraText = (String) this.extras;
                client.checkThread();
                client.checkInitialized();
                // Metadata is read when the task runs, not when it was created.
                AppMetadata metadata = client.getAppMetadata(false);
                client.runOnService(new PropertiesQueryTask(client, nameText, extraText, metadata, this.withDefaults, listener));
                return;
            default:
                MeasurementServiceClient serviceClient = (MeasurementServiceClient) this.owner;
                MeasurementService service = serviceClient.service;
                MeasurementHost host = (MeasurementHost) serviceClient.host;
                if (service == null) {
                    EventLogger logger = host.logger;
                    MeasurementHost.checkComponent(logger);
                    logger.error.log("Failed to send default event parameters to service");
                    return;
                }
                boolean enabled = host.config.isEnabled(null, FeatureFlags.DEFAULT_EVENT_PARAMS);
                AppMetadata appMetadata = (AppMetadata) this.payload;
                if (enabled) {
                    // With the flag on, withDefaults true sends null in place of the held
                    // parameters; false sends them.
                    serviceClient.sendParameters(service, !this.withDefaults ? (EventParams) this.name : null, appMetadata);
                    return;
                }
                try {
                    service.setDefaultEventParameters((Bundle) this.extras, appMetadata);
                    // Reached only after the remote call returns without throwing.
                    serviceClient.markServiceUsed();
                    return;
                } catch (RemoteException e) {
                    EventLogger errorLogger = host.logger;
                    MeasurementHost.checkComponent(errorLogger);
                    errorLogger.error.logWith(e, "Failed to send default event parameters to service");
                    return;
                }
        }
    }
}
