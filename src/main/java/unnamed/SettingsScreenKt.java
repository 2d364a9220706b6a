/*
 * Draws the settings screen from SettingsViewModel.uiState inside one restart group. It shows a
 * button whose label tells whether dark mode is on and which toggles it through the view model,
 * then a text with the version. Collecting the state here makes the screen draw again whenever the
 * view model publishes a new state.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import mivirio.cvbuilder.R;

/** The app settings screen: the dark mode switch and the app's version. */
public final class SettingsScreenKt {

    private SettingsScreenKt() {
    }

    public static final void SettingsScreen(SettingsViewModel viewModel, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(194808292);
        State<SettingsUiState> uiState = SnapshotStateKt.collectAsState(viewModel.uiState, null, restart, 0, 1);
        SettingsUiState state = uiState.getValue();
        String darkMode = StringResources_androidKt.stringResource(
                state.isDarkMode ? R.string.settings_dark_mode_on : R.string.settings_dark_mode_off, restart, 0);
        // The click flips the value this composition saw: with isDarkMode true it asks for false.
        ButtonKt.Button(() -> {
            viewModel.onDarkModeChanged(!state.isDarkMode);
            return Unit.INSTANCE;
        }, Modifier.Companion, true, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1217553160, true, (Function3<Object, Composer, Integer, Unit>) (scope, c, ch) -> {
                    TextKt.Text(darkMode, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
                    return Unit.INSTANCE;
                }, restart),
                restart, 48, 0);
        // versionName fills the string's format argument; an empty name still shows the rest of
        // the string.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.settings_version, new Object[] { state.versionName }, restart, 0),
                Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        restart.endRestartGroup();
    }
}
