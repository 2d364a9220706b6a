/*
 * A restartable composable written out by hand. content opens a restart group, collects the view
 * model's selected language as State, and draws the instructions and one button per language. It
 * then registers itself to be run again when the group is invalidated. A click calls
 * onLanguageSelected, and the next value from the flow recomposes the group, which moves the check
 * mark.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import mivirio.cvbuilder.R;

/** The CV language screen: the instructions, then one button a language; the chosen one is marked. */
public final class LanguageScreen {

    private LanguageScreen() {
    }

    public static final void content(ChooseLanguageViewModel viewModel, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-925249551);
        // A null value matches no language, so no button is marked.
        State<Language> selected = SnapshotStateKt.collectAsState(viewModel.selectedLanguage, null, restart, 0, 1);
        TextKt.Text(StringResources_androidKt.stringResource(R.string.select_language_instructions, restart, 0),
                Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        for (Language language : viewModel.getLanguages()) {
            // The label is the constant's name, not a translated text. The check mark follows the
            // collected value.
            String label = (language == selected.getValue() ? "✓ " : "") + language.name();
            // Each iteration gets its own group, keyed by the language's ordinal. Every
            // startReplaceGroup must be matched by endReplaceGroup before the next iteration.
            restart.startReplaceGroup(language.ordinal());
            ButtonKt.Button(() -> {
                viewModel.onLanguageSelected(language);
                return Unit.INSTANCE;
            }, Modifier.Companion, true, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1431221, true,
                            (kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit>) (scope, c, ch) -> {
                                TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
                                return Unit.INSTANCE;
                            }, restart),
                    restart, 48, 0);
            restart.endReplaceGroup();
        }
        // endRestartGroup returns null when nothing read inside the group can invalidate it.
        // Otherwise, the lambda given to updateScope is what Compose calls to recompose just this
        // function.
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                // Runs content again with the same view model and composer.
                content(viewModel, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
