/*
 * Tracks one timestamp starting at -1; reportIfPresent reports only when the lookup has an EXPIRY
 * entry.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ExpiryTracker extends TrackerBase {
  public final AtomicLong timestamp = new AtomicLong(-1L);

  static {
    new TrackerDescriptor(3);
  }

  public static void reportIfPresent(ElementLookup lookup) {
    if (lookup.find(LookupKeys.EXPIRY) == null) {
      return;
    }
    Logger4.report();
  }

  @Override
  public final void refresh() {
    AtomicLong value = this.timestamp;
    // Negates and floors at zero: -1 becomes 1, while 5 becomes 0.
    value.set(Math.max(-value.get(), 0L));
  }
}
