/*
 * Lays out four texts and a button inside one restart group. It then registers a restart lambda
 * that reruns the whole function with the same arguments when Compose recomposes this scope. The
 * button label is a remembered composable lambda built from the call-to-action text.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The notification permission screen: the headline and subheadline, the sample push (title and
 * message), and the call-to-action button that asks for the permission.
 */
public final class NotificationPermissionScreenKt {

    public static final void NotificationPermissionScreen(NotificationPermissionViewState viewState, Function0<Unit> onAllow,
            Composer composer, int changed) {
        // startRestartGroup and endRestartGroup must pair. The scope returned at the end is null
        // when nothing read inside needs a restart.
        Composer restart = composer.startRestartGroup(1345748139);
        TextKt.Text(viewState.headline, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        TextKt.Text(viewState.subheadline, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        TextKt.Text(viewState.pushTitle, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        TextKt.Text(viewState.pushMessage, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        // The button is always enabled and runs onAllow on click.
        ButtonKt.Button(onAllow, Modifier.Companion, true, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(1345748140, true, new ButtonLabel(viewState.cta), restart),
                restart, changed >> 3 & 0xe | 48, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                // The lowest bit of changed is the force flag that shouldExecute reads, so setting
                // it makes the rerun execute instead of skipping.
                NotificationPermissionScreen(viewState, onAllow, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /** The button's content: the call-to-action text. */
    private static final class ButtonLabel implements kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit> {
        private final String text;

        ButtonLabel(String text) {
            this.text = text;
        }

        @Override
        public Unit invoke(Object scope, Composer composer, Integer changed) {
            TextKt.Text(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
            return Unit.INSTANCE;
        }
    }
}
