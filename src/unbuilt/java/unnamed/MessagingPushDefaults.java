/*
 * Supplies the default messaging push configuration, built from an empty set passed through
 * stableSetOf. The public constructor accepts a Marker and ignores it, delegating to the private
 * no-argument one.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class MessagingPushDefaults {
   private MessagingPushDefaults() {
   }

   public MessagingPushDefaults(Marker marker) {
      this();
   }

   public final MessagingPushConfig default$messagingpush_release() {
      ActivityRestartMode restartMode = ActivityRestartMode.ACTIVITY_PREVENT_RESTART;
      LinkedHashSet set = new LinkedHashSet<>();
      return new MessagingPushConfig(SortMessageKt.stableSetOf(set));
   }
}
