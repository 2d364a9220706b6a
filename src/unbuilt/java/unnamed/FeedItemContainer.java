/*
 * Composable that renders a visitor inside a feed item container, passing its action, its style
 * and a remembered content lambda. It then registers itself for restart with the same visitor and
 * flags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

public final class FeedItemContainer {
    public static final FeedItemContainer INSTANCE = new FeedItemContainer();

    public final void Content(Visitor visitor, Composer composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(1565826668);
        // Dirty flags are 4 if the visitor changed since the last composition and 2 if not, merged
        // with the caller's flags. With no caller bits, an unchanged visitor gives 2 and the body
        // can be skipped.
        int i2 = (composer2.changed(visitor) ? 4 : 2) | i;
        if (composer2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            int groupMarker = Composition.groupMarker;
            FeedContainers.ItemContainer((Supplier0) visitor.action, (ItemStyle) visitor.style, ComposableLambdaKt.rememberComposableLambda(1163527043, true, new ItemContentLambda(visitor, 1), composer2), composer2, 384, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new RestartGroupLambda(this, i, 10, visitor);
        }
    }
}
