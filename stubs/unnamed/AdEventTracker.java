// Stand-in for RevenueCat's ad-event tracker (Purchases.adTracker): its sink records the events on this device.
package unnamed;

public final class AdEventTracker {
    public final Object sink = new EventSink();
}
