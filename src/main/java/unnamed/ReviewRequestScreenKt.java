/*
 * Draws two texts and two buttons in one restart group; the click handlers come from the caller,
 * each button's label lambda is remembered under its own key, and the composable registers itself
 * to run again with the same handlers when invalidated.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mivirio.cvbuilder.R;

/** The review request screen: a title, a message, and buttons to leave a review or close. */
public final class ReviewRequestScreenKt {

    public static final void ReviewRequestScreen(Function0<Unit> onClickLeaveReview, Function0<Unit> onClickClose,
            Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-1904163221);
        TextKt.Text(StringResources_androidKt.stringResource(R.string.review_request_title, restart, 0),
                Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        TextKt.Text(StringResources_androidKt.stringResource(R.string.review_request_message, restart, 0),
                Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, restart, 48, 0, 0);
        // Keeps bits 1 to 3 of changed, the first parameter's, and adds fixed bits; for changed 22
        // this passes 22 & 14 | 48 = 54.
        ButtonKt.Button(onClickLeaveReview, Modifier.Companion, true, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1385421318, true, new ButtonLabel(R.string.review_request_leave_review), restart),
                restart, changed & 0xe | 48, 0);
        // The shift brings the second parameter's bits down to where Button reads its onClick
        // bits; for changed 22, (22 >> 3) & 14 | 48 = 50.
        ButtonKt.Button(onClickClose, Modifier.Companion, true, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1385421319, true, new ButtonLabel(R.string.review_request_close), restart),
                restart, changed >> 3 & 0xe | 48, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                ReviewRequestScreen(onClickLeaveReview, onClickClose, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /** A button's content: its label text. */
    private static final class ButtonLabel implements kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit> {
        private final int textRes;

        ButtonLabel(int textRes) {
            this.textRes = textRes;
        }

        @Override
        public Unit invoke(Object scope, Composer composer, Integer changed) {
            // The text is looked up on every composition of the label, not stored.
            TextKt.Text(StringResources_androidKt.stringResource(textRes, composer, 0), null, 0L, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 0);
            return Unit.INSTANCE;
        }
    }
}
