/*
 * Value for one push delivery: a metric plus a non-null delivery id and device token, with the
 * delivery id exposed as its id and the metric as its details. Equality compares the metric by
 * identity and the strings by content.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PushMessage implements LabeledProvider {
    public final MetricType metric;
    public final String deliveryId;
    public final String deviceToken;

    public PushMessage(MetricType metric, String deliveryId, String deviceToken) {
        // These calls throw NullPointerException for a null id or token before any field is set.
        deliveryId.getClass();
        deviceToken.getClass();
        this.metric = metric;
        this.deliveryId = deliveryId;
        this.deviceToken = deviceToken;
    }

    @Override // unnamed.LabeledProvider
    public final String getId() {
        return deliveryId;
    }

    @Override // unnamed.LabeledProvider
    public final MetricType getDetails() {
        return metric;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushMessage)) {
            return false;
        }
        PushMessage pushMessage = (PushMessage) other;
        return this.metric == pushMessage.metric && Intrinsics.areEqual(this.deliveryId, pushMessage.deliveryId) && Intrinsics.areEqual(this.deviceToken, pushMessage.deviceToken);
    }

    @Override
    public final int hashCode() {
        // hashCombine folds in the metric and delivery id, then the device token hash is added
        // last.
        return this.deviceToken.hashCode() + HashUtils.hashCombine(this.metric.hashCode() * 31, 31, this.deliveryId);
    }

    @Override
    public final String toString() {
        return "Push(metric=" + this.metric + ", deliveryId=" + this.deliveryId + ", deviceToken=" + this.deviceToken + ')';
    }
}
