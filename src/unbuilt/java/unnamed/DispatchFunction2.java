/*
 * Composable callback that forwards a composer and change mask to one of three SectionContent
 * render functions chosen by kind. Kind 0 renders primary, 1 renders secondary, and any other
 * value renders the fallback. Each receives the same section model and lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int kind;
    public final ComposeLambda second;
    public final SectionModel first;

    public DispatchFunction2(SectionModel first, ComposeLambda lambda, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = lambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        // The second argument must be a boxed Integer; any other type fails the cast.
        int mask = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                return SectionContent.renderPrimary(this.first, this.second, composer, mask);
            case 1:
                return SectionContent.renderSecondary(this.first, this.second, composer, mask);
            default:
                return SectionContent.renderFallback(this.first, this.second, composer, mask);
        }
    }
}
