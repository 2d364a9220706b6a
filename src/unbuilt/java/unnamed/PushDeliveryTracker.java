/*
 * Records delivered push messages. Each delivery id is checked against a short in-memory list of
 * recent ids under the tracker's monitor. A new id is then logged, queued as a pending entry and
 * passed to the listener store.
 */
package unnamed;

public final class PushDeliveryTracker {
	static {
		new NonInstantiable(null);
	}

	public final ModuleConfig analytics;
	public final DispatchLambda2 storage;
	public final PendingDeliveryStore queue;
	public final PendingStore listener;
	public final SyncQueue recentDeliveryIds;

	public PushDeliveryTracker(
		ModuleConfig analytics,
		DispatchLambda2 storage,
		PendingDeliveryStore queue,
		PendingStore listener
	) {
		this.analytics = analytics;
		this.storage = storage;
		this.queue = queue;
		this.listener = listener;
		this.recentDeliveryIds = new SyncQueue();
	}

	public final void trackDeliveredPush(String str, String str2) {
		// Throws NullPointerException on a null second argument before the id is checked or
		// remembered.
		str2.getClass();
		// Skip ids seen recently; only the last 10 are remembered
		synchronized (this) {
			if (this.recentDeliveryIds.contains(str)) {
				return;
			}

			SyncQueue recentDeliveryIds = this.recentDeliveryIds;
			if (recentDeliveryIds.size >= 10) {
				recentDeliveryIds.removeLast();
			}

			// The newest id goes to the front, so the eviction above drops the oldest; an evicted
			// id is tracked again if it recurs.
			this.recentDeliveryIds.addFirst(str);
		}
		Modules module =
			(Modules) this.storage.target;

		StringResources.resolve(module).getClass();
		Logger4 analytics = this.analytics.logger;
		String str3 = "Tracking push message delivered with deliveryId: ".concat(str);
		((LoggerImpl) analytics).log(LogLevel2.DEBUG, str3, "Push", null);
		Logger4 analytics2 = this.analytics.logger;
		String str4 = "appended pending entry key=".concat(str);
		((LoggerImpl) analytics2).log(LogLevel2.INFO, str4, "CIO-Push-Handoff", null);
		// Queues the pending entry before passing the same pair to the listener store.
		this.queue.enqueue(new PendingEntry(str, str2));
		this.listener.trackDeliveredPush(str, str2);
	}
}
