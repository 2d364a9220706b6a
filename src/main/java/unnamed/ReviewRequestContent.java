/*
 * Compose content lambda for the activity: when the composer says to run, it builds or reuses two
 * click callbacks bound to the captured activity and passes them to ReviewRequestScreen; otherwise
 * it skips to the group end and the previous output stays.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;

/** The review request activity's content (ComposeLambda case 4): the screen with the activity's two click handlers. */
public final class ReviewRequestContent implements Function2<Object, Object, Object> {
    public final ReviewRequestActivity captured;

    public ReviewRequestContent(ReviewRequestActivity captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer.Companion composerCompanion = Composer.Companion;
        Unit unit = Unit.INSTANCE;
        ReviewRequestActivity reviewRequestActivity = this.captured;
        ComposerImpl composer = (ComposerImpl) obj;
        int intValue = (Integer) obj2;
        // Traced: changed 2 gives shouldCompose false and i 0, which lets shouldExecute skip;
        // changed 3 gives true and 1, so the body runs.
        boolean shouldCompose = (intValue & 3) != 2;
        int i = intValue & 1;
        if (composer.shouldExecute(shouldCompose, i)) {
            boolean changedActivity = composer.changedInstance(reviewRequestActivity);
            Object onClickLeaveReview = composer.rememberedValue();
            // A new callback is built only when the activity instance changed or the slot is still
            // empty; otherwise the remembered one is reused, so the screen gets the same lambda
            // across recompositions.
            if (changedActivity || onClickLeaveReview == composerCompanion.getEmpty()) {
                Function0<Unit> reference = () -> {
                    reviewRequestActivity.onClickLeaveReview();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(reference);
                onClickLeaveReview = reference;
            }
            Function0<Unit> leaveReviewAction = (Function0<Unit>) onClickLeaveReview;
            boolean changedActivity1 = composer.changedInstance(reviewRequestActivity);
            Object onClickClose = composer.rememberedValue();
            // Same rule for the close callback, in the next remembered slot.
            if (changedActivity1 || onClickClose == composerCompanion.getEmpty()) {
                Function0<Unit> reference = () -> {
                    reviewRequestActivity.onClickClose();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(reference);
                onClickClose = reference;
            }
            ReviewRequestScreenKt.ReviewRequestScreen(leaveReviewAction, (Function0<Unit>) onClickClose, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
