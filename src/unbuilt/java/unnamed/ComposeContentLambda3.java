/*
 * Compose content lambda that either provides a themed wrapper around the stored content or skips
 * the group. The seed, the current theme's style and a remembered ContentWrapper over config and
 * content are passed to ActivityHelper.provide.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda3 implements Function2 {
    public final long seed;
    public final ContentConfig config;
    public final ComposeLambda content;

    public ComposeContentLambda3(long j, ContentConfig contentConfig, ComposeLambda composeLambda) {
        this.seed = j;
        this.config = contentConfig;
        this.content = composeLambda;
    }

    /**
     * The first argument is the Composer and the second is the packed change flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer2 = (Composer) composer;
        // The low flag bits decide whether the body must run; when it does not, skipToGroupEnd
        // keeps the previously composed output.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            int color = Composition.key;
            // The theme is read from the ThemeKey composition local. The fixed key lets
            // rememberComposableLambda reuse the same wrapper across recompositions.
            ActivityHelper.provide(this.seed, ((ThemeHolder) composer2.consume(ThemeKey.current)).style, ComposableLambdaKt.rememberComposableLambda(417635459, true, new ContentWrapper(this.config, this.content), composer2), composer2, 384);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
