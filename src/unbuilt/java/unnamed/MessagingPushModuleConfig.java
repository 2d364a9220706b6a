package unnamed;

import java.util.Set;

public final class MessagingPushModuleConfig implements SdkModuleConfig {
    public static final ConfigCreator Companion = new ConfigCreator(null);
    public final Set liveNotificationTypes;

    public MessagingPushModuleConfig(Set liveNotificationTypes) {
        PushClickBehavior pushClickBehavior = PushClickBehavior.ACTIVITY_PREVENT_RESTART;
        this.liveNotificationTypes = liveNotificationTypes;
    }

    public final String toString() {
        return "MessagingPushModuleConfig(autoTrackPushEvents=true, notificationCallback=null, pushClickBehavior=" + PushClickBehavior.ACTIVITY_PREVENT_RESTART + ", liveNotificationBranding=null, liveNotificationTypes=" + this.liveNotificationTypes + ", liveNotificationCallback=null, backgroundPushCallback=null)";
    }
}
