/*
 * Value object for one in-app metric event: a delivery ID, an event type and a parameter map.
 * equals and hashCode both cover all three fields, and toString prints them in the order they are
 * declared.
 */
package unnamed;

import java.util.Map;

public final class TrackInAppMetricEvent extends MetricEventBase {
   public final String deliveryID;
   public final EventType event;
   public final Map params;

   /**
    * The constructor checks nothing, so any field may be null.
    */
   public TrackInAppMetricEvent(EventType event, String deliveryID, Map params) {
      this.deliveryID = deliveryID;
      this.event = event;
      this.params = params;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackInAppMetricEvent)) {
         return false;
      } else {
         TrackInAppMetricEvent metricEvent = (TrackInAppMetricEvent)other;
         // equals tolerates null fields.
         if (!EqualityUtil.isEqual(this.deliveryID, metricEvent.deliveryID)) {
            return false;
         } else if (this.event != metricEvent.event) {
            return false;
         } else {
            return EqualityUtil.isEqual(this.params, metricEvent.params);
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode combines params, deliveryID and event, taking a null field as hash 0. Example: with their hashes 3,
      // 1 and 2, the result is (1*31 + 2)*31 + 3 = 1026.
      return (this.params == null ? 0 : this.params.hashCode())
            + ((this.deliveryID == null ? 0 : this.deliveryID.hashCode()) * 31
            + (this.event == null ? 0 : this.event.hashCode())) * 31;
   }

   @Override
   public final String toString() {
      // StringBuilder.append prints a null field as the text null.
      String id = this.deliveryID;
      EventType eventType = this.event;
      Map eventParams = this.params;
      StringBuilder builder = new StringBuilder();
      builder.append("TrackInAppMetricEvent(deliveryID=");
      builder.append(id);
      builder.append(", event=");
      builder.append(eventType);
      builder.append(", params=");
      builder.append(eventParams);
      builder.append(")");
      return builder.toString();
   }
}
