package unnamed;

import java.util.Collections;

/**
 * MessagingPushModuleConfig's companion: builds the push module's default settings, with no live
 * notification types.
 */
public final class ConfigCreator {
    public ConfigCreator(Object marker) {
    }

    public final MessagingPushModuleConfig default$messagingpush_release() {
        return new MessagingPushModuleConfig(Collections.emptySet());
    }
}
