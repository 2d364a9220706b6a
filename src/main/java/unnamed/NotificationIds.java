/*
 * Turns a message id string into a non-negative int for use as a notification id.
 */
package unnamed;

public final class NotificationIds {
    private NotificationIds() {
    }

    public NotificationIds(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final int notificationId$messagingpush_release(String messageId) {
        messageId.getClass();
        // Clearing the sign bit keeps the id non-negative, e.g. a hash of -5 (0xFFFFFFFB) becomes
        // 0x7FFFFFFB, which is 2147483643.
        return messageId.hashCode() & Integer.MAX_VALUE;
    }
}
