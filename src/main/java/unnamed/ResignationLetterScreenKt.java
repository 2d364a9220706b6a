/*
 * Compose UI for the resignation letter, switched by the view model's enabled flag: while it is
 * false the screen draws five text fields and one button per tone, and while it is true it draws
 * the letter and an Edit button. The field texts, the tone (level) and the flag all live in
 * MutableState on the view model, so each keystroke or click writes there and the screen
 * recomposes from it.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import mivirio.cvbuilder.R;

/**
 * The resignation letter screen: the letter's fields and its tone (the chosen one marked); Generate shows the letter once
 * every field is filled in, Edit goes back to the fields.
 */
public final class ResignationLetterScreenKt {

    public static final void ResignationLetterScreen(CvEditorViewModel viewModel, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-1523640937);
        if (!(Boolean) viewModel.enabled.getValue()) {
            // Each label is a string resource and each text a view model state: firstName backs
            // the company field, lastName the job title, email the manager's name, phone the
            // user's name and address the last day.
            field(viewModel.firstName, R.string.resignation_letter_company, restart);
            field(viewModel.lastName, R.string.resignation_letter_job_title, restart);
            field(viewModel.email, R.string.resignation_letter_manager_name, restart);
            field(viewModel.phone, R.string.resignation_letter_user_name, restart);
            field(viewModel.address, R.string.resignation_letter_last_day, restart);
            // values() runs in declaration order, so DEFAULT's button comes first, and any tone
            // but PROFESSIONAL gets the default tone's label.
            for (ResignationTone tone : ResignationTone.values()) {
                int label = tone == ResignationTone.PROFESSIONAL ? R.string.resignation_letter_tone_professional : R.string.resignation_letter_tone_default;
                // The mark goes on the button whose tone equals level's current value; tapping
                // writes that tone into level, which moves the mark.
                button(() -> { viewModel.level.setValue(tone); return Unit.INSTANCE; }, label, tone == viewModel.level.getValue() ? "✓ " : "", restart);
            }
            button(() -> {
                // Nothing is shown or saved unless every field is filled in.
                if (viewModel.isComplete()) {
                    // This click path always calls persist() before flipping the flag, then logs
                    // the event with an empty bundle.
                    viewModel.persist();
                    viewModel.enabled.setValue(true);
                    viewModel.stateManager.logEvent(R.string.analysis_event_resignation_generated, new android.os.Bundle());
                }
                return Unit.INSTANCE;
            }, R.string.resignation_letter_generate, "", restart);
        } else {
            text(letter(viewModel.toInput(), restart), restart);
            // Edit only clears the flag; the field states keep their values, so the form reopens
            // filled in.
            button(() -> { viewModel.enabled.setValue(false); return Unit.INSTANCE; }, R.string.resignation_letter_edit, "", restart);
        }
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                ResignationLetterScreen(viewModel, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /** The letter in the chosen tone, from the trimmed fields. */
    public static final String letter(ResignationLetter letter, Composer composer) {
        int body = letter.getTone() == ResignationTone.PROFESSIONAL ? R.string.resignation_letter_body_professional : R.string.resignation_letter_body_default;
        // Each placeholder is replaced everywhere it occurs, in this order; with jobTitle
        // "Analyst", "as {title}" becomes "as Analyst", and a placeholder not in the template
        // changes nothing.
        return StringResources_androidKt.stringResource(body, composer, 0)
                .replace("{manager}", letter.getManagerName())
                .replace("{title}", letter.getJobTitle())
                .replace("{company}", letter.getCompany())
                .replace("{last_day}", letter.getLastDay())
                .replace("{name}", letter.getUserName());
    }

    private static void field(MutableState<String> state, int label, Composer composer) {
        Function2<Composer, Integer, Unit> hint = (c, changed) -> { text(StringResources_androidKt.stringResource(label, c, 0), c); return Unit.INSTANCE; };
        // Each keystroke writes straight into the given state, which comes back as the field's
        // value on the next composition.
        TextFieldKt.TextField(state.getValue(), value -> { state.setValue(value); return Unit.INSTANCE; }, Modifier.Companion, true, hint, composer, 0, 0);
    }

    private static void button(kotlin.jvm.functions.Function0<Unit> onClick, int label, String mark, Composer composer) {
        // The mark is put before the label text, and the content lambda is remembered under the
        // label's resource id as its key.
        Function3<Object, Composer, Integer, Unit> content = (scope, c, changed) -> { text(mark + StringResources_androidKt.stringResource(label, c, 0), c); return Unit.INSTANCE; };
        ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(label, true, content, composer), composer, 48, 0);
    }

    private static void text(String text, Composer composer) {
        TextKt.Text(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
    }
}
