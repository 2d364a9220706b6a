/*
 * Keeps the push-to-start token registered for each live notification type, skipping types whose
 * stored fingerprint already matches. start runs once: it clears the old namespace, restores the
 * store, then subscribes to token, identify, user-cleared and settings events.
 * syncPushToStartToken reads the volatile token, locale and identified state, which other code
 * sets. Nothing is sent until a user is identified.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Set;

/**
 * Registers the push-to-start token once per live notification type.
 */
public final class LiveNotificationRegistrar {

    public final RegistrationClient client;
    public final RegistrationStore store;
    public volatile boolean started;
    public volatile boolean identified;
    public volatile String pushToStartToken;
    public volatile String locale = "";

    public LiveNotificationRegistrar(RegistrationClient client, RegistrationStore store) {
        this.client = client;
        this.store = store;
    }

    /**
     * Holds the registration while no user is identified. Once one is, each
     * notification type whose stored fingerprint differs from the current
     * token and locale is registered and its fingerprint stored.
     */
    public final void syncPushToStartToken() {
        if (!identified) {
            // Logs only when something would be held, meaning a token exists and at least one type
            // is configured.
            if (pushToStartToken == null || ModuleExtensions.liveNotificationTypes(Modules.INSTANCE).value.isEmpty()) return;
            Modules.INSTANCE.logger().debug("Live Notifications: holding push-to-start registration for " + ModuleExtensions.liveNotificationTypes(Modules.INSTANCE).value.size()
                    + " type(s); no identified user.");
            return;
        }

        // Reads the volatile field once, so the null check and every later use see the same token.
        String token = pushToStartToken;
        if (token == null) return;
        // Example: token "abc" and locale "en" give "abc|en", stored under "reg:" plus the type
        // name.
        String fingerprint = token + "|" + locale;
        for (String notificationType : ModuleExtensions.liveNotificationTypes(Modules.INSTANCE).value) {
            // A type is re-sent only when the token or locale changed since its last successful
            // registration.
            if (Intrinsics.areEqual(store.prefs.getString("reg:".concat(notificationType), null), fingerprint)) continue;
            if (client.register(MapsKt.mapOf(
                    new Pair("registrationType", "push_to_start"),
                    new Pair("notificationType", notificationType),
                    new Pair("platform", "android"),
                    new Pair("deviceId", token),
                    new Pair("pushToStartToken", token)), "Live Notification Token", false)) {
                // The fingerprint is written only when register returns true, so a failed type is
                // tried again on the next sync.
                SharedPreferences.Editor editor = store.prefs.edit();
                editor.putString("reg:".concat(notificationType), fingerprint);
                editor.apply();
            }
        }
    }

    /** Subscribes app-lifecycle collectors exactly once (idempotent). */
    public final synchronized void start() {
        // The synchronized method plus this flag ensure two concurrent callers cannot subscribe
        // twice.
        if (!started) {
            started = true;

            // Clear registrations left under the old namespace.
            int migrated = store.clearLegacy();
            if (migrated > 0) {
                Modules.INSTANCE.logger().debug("Live Notifications: migration cleared " + migrated
                        + " stale registration(s) from the old namespace.");
            }

            // Runs after the legacy clear, so restored state starts from the cleaned store.
            RegistrationStore.restore(store);

            // Token and identify events use RegistrarSyncHandler. User-cleared and settings events
            // use RegistrarStateHandler, each with a different last argument.
            Modules.INSTANCE.events().subscribe(Reflection.getOrCreateKotlinClass(TokenUpdatedEvent.class), new RegistrarSyncHandler(this, null, 0));
            Modules.INSTANCE.events().subscribe(Reflection.getOrCreateKotlinClass(UserIdentifiedEvent.class), new RegistrarSyncHandler(this, null, 1));
            Modules.INSTANCE.events().subscribe(Reflection.getOrCreateKotlinClass(UserClearedEvent.class), new RegistrarStateHandler(this, null, 0));
            Modules.INSTANCE.events().subscribe(Reflection.getOrCreateKotlinClass(SettingsChangedEvent.class), new RegistrarStateHandler(this, null, 1));
        } else {
            Modules.INSTANCE.logger().debug("Live Notifications: registrar already started; ignoring.");
        }
    }
}
