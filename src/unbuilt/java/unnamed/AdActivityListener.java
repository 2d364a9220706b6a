/*
 * Callback set for the lifecycle of an AdActivity. Only onCreate and onDestroy must be
 * implemented; the event, back-press, configuration, start/stop, pause/resume, restart and
 * user-leave hooks default to doing nothing.
 */
package unnamed;

import kotlin.Unit;

import android.content.res.Configuration;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

public interface AdActivityListener {
    /**
     * Returns Unit.INSTANCE, the completion value of a Kotlin suspend-style call that takes a
     * Continuation, so the default finishes at once.
     */
    default Object onAdEvent(AdEvent event, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void onBackPressed() {
    }

    default void onConfigurationChanged(Configuration configuration) {
    }

    void onCreate(AdActivity activity);

    void onDestroy();

    default void onPause() {
    }

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onUserLeaveHint() {
    }
}
