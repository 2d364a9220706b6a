/*
 * Runnable that does one of two jobs for a single app id, chosen by kind. Kind 0 handles only apps
 * whose client type is SGTM_CLIENT: it processes event batches up to a configured limit and then
 * schedules an upload at the current time. Any other kind adds one to the dropped-event counter
 * under the reason event_cardinality_exceeded.
 */
package unnamed;

public final class EventBundleTask implements Runnable {
    public final String appId;
    public final MeasurementService host;
    public final int kind;

    public EventBundleTask(MeasurementService measurementService, String str, int i) {
        this.kind = i;
        this.host = measurementService;
        this.appId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = this.host;
                MeasurementStore measurementStore = measurementService.store;
                // The store must be initialized before getAppInfo is read.
                measurementStore.ensureInitialized();
                String str = this.appId;
                if (measurementStore.getAppInfo(str).clientType == ClientType.SGTM_CLIENT) {
                    measurementService.getLogger().debug.log(str, "[sgtm] bundling and queuing sgtm events on retrieving. appId");
                    int iQ = measurementService.getConfig().getInt(str, Flags.SGTM_BATCH_LIMIT);
                    // The loop stops at the configured limit or at the first processBatch call
                    // that returns false. A limit of 0 or less processes nothing, but the upload
                    // is still scheduled.
                    for (int i = 0; i < iQ && measurementService.processBatch(0L, str); i++) {
                    }
                    // getClass only forces a NullPointerException if no clock is present; the time
                    // itself comes from System.currentTimeMillis.
                    measurementService.getClock().getClass();
                    measurementService.scheduleUpload(System.currentTimeMillis(), str);
                }
                return;
            default:
                EventCounter2 event = this.host.eventCounter;
                // The counter is checked for initialization before it is incremented.
                MeasurementService.checkInitialized(event);
                event.incrementCounter(1L, 0L, this.appId, "event_dropped_count", "event_cardinality_exceeded");
                return;
        }
    }
}
