/*
 * Item-content function for a job feed: given the item scope, the item index, a composer and
 * change flags, it builds a padded, rounded, white, animated modifier and draws one job feed item
 * with the state's title and template and the shared callback. The dirty flags it computes decide
 * whether that work runs or the group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.Composer;

import mivirio.cvbuilder.R;

public final class JobFeedItemContent implements Function4 {
    public final JobFeedItemState state;
    public final JobFeedCallback callback;

    public JobFeedItemContent(JobFeedItemState jobFeedItemState, JobFeedCallback jobFeedCallback) {
        this.state = jobFeedItemState;
        this.callback = jobFeedCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ComposeModifierScope composeModifierScope = (ComposeModifierScope) obj;
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Integer) obj4).intValue();
        composeModifierScope.getClass();
        // Bits 6 hold the scope's change state, and the scope is compared only when the caller
        // left them unset, giving 4 if it changed and 2 if not. Bits 48 do the same for the index,
        // using 32 and 16.
        if ((changedFlags & 6) == 0) {
            if (((Composer) composer).changed(composeModifierScope)) {
                i = 4;
            } else {
                i = 2;
            }
            i |= changedFlags;
        } else {
            i = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            i |= ((Composer) composer).changed(intValue) ? 32 : 16;
        }
        Composer composer2 = (Composer) composer;
        // Skips the content when none of the relevant change flags are set
        if (composer2.shouldExecute((i & 147) != 146, i & 1)) {
            String str = this.state.title;
            CvTemplate template = this.state.template;
            Modifier c = ModifierFactory.withPadding(SizeModifiersKt.paddingEnd(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, composer2, 0)), this.state.padding, false);
            // Clipping comes before the background, so the white fill is drawn inside the 2-unit
            // rounded corners.
            Modifier n = ClipKt.clip(c, RoundedCornerShapeKt.RoundedCornerShape(2.0f));
            Modifier q = BackgroundKt.background(n, Color.White, RectangleShapeKt.getRectangleShape());
            Modifier animated = ComposeModifierScope.animateItem(composeModifierScope, q, AnimationSpecs.tween(100, 6, null), AnimationSpecs.tween(100, 6, null), 2);
            // Masking with 112 keeps only bits 16 to 64, the slot where the index's change state
            // was recorded above.
            JobFeedItems.jobFeedItem(str, intValue, template, this.callback, animated, composer2, i & 112);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
