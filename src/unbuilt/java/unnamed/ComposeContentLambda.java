/*
 * Composable content lambda that captures every input of the paywall screen in its constructor.
 * When the composer invokes it, the lambda either renders PaywallComposables.Paywall with those
 * inputs or skips its group, based on the change flags it is given.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;

public final class ComposeContentLambda implements TwoArgFunction {

    public final PaywallData paywallData;

    public final PaywallPackage packageInfo;

    public final OfferState offerState;

    public final PaywallLocale locale;

    public final PaywallAppearance appearance;

    public final long timeoutMillis;

    public final float scale;

    public final PaywallColors colors;

    public ComposeContentLambda(PaywallData paywallData, PaywallPackage packageInfo, OfferState offerState, PaywallLocale locale, PaywallAppearance appearance, long timeoutMillis, float scale, PaywallColors colors) {
        this.paywallData = paywallData;
        this.packageInfo = packageInfo;
        this.offerState = offerState;
        this.locale = locale;
        this.appearance = appearance;
        this.timeoutMillis = timeoutMillis;
        this.scale = scale;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerImpl composer = (ComposerImpl) p0;
        int changed = ((Number) p1).intValue();
        // The low two bits of changed decide whether skipping is allowed. For changed = 2 the
        // first argument is false, so the composer may skip. For changed = 1 it is true, so the
        // content runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PaywallComposables.Paywall(this.paywallData, this.packageInfo, this.offerState, this.locale, this.appearance, this.timeoutMillis, this.scale, this.colors, composer, 384);
        } else {
            // When the composer declines to run the body, it has to jump past this group's
            // recorded content for its bookkeeping to stay consistent.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
