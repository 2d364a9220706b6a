/*
 * Composes the permission screen on each pass. It remembers a launch callback keyed on the
 * activity instance, so the screen gets a stable lambda across recompositions. When the inputs are
 * unchanged and skipping is allowed, the whole body is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mivirio.cvbuilder.ui.notification.NotificationPermissionActivity;

/**
 * The notification permission activity's content: the remote push texts of its view model, and a
 * button that asks for POST_NOTIFICATIONS through the activity's launcher.
 */
public final class NotificationPermissionContent implements Function2<Object, Object, Object> {
    public final NotificationPermissionActivity captured;

    public NotificationPermissionContent(NotificationPermissionActivity captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationPermissionActivity activity = this.captured;
        ComposerImpl composer = (ComposerImpl) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onAllow = composer.rememberedValue();
            // A new lambda is built only when the activity instance changed or nothing has been
            // remembered yet. Otherwise the stored lambda is reused.
            if (changedActivity || onAllow == Composer.Companion.getEmpty()) {
                Function0<Unit> reference = () -> {
                    // The launcher takes an array of permission names, here holding only
                    // POST_NOTIFICATIONS.
                    activity.permissionLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(reference);
                onAllow = reference;
            }
            // The view model is fetched from the activity's lazy holder on each pass, and
            // pushContent of its current state feeds the screen.
            OnboardUiState state = (OnboardUiState) ((OnboardViewModel) activity.viewModel.getValue()).uiState.getValue();
            NotificationPermissionScreenKt.NotificationPermissionScreen(state.pushContent, (Function0<Unit>) onAllow, composer, 0);
        } else {
            // Skipping keeps the previous output in place without running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
