/*
 * Deferred check that finishes a Waiter2 only while the token captured at creation is still its
 * active token and its condition now evaluates to false. Both type values run the identical check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalRunnable implements Function0 {
    public final int type;
    public final Waiter2 target;
    /**
     * Compared by reference with target.activeToken, so a replaced token makes invoke a no-op.
     */
    public final Object token;

    public ConditionalRunnable(Waiter2 waiter, Object obj, int i) {
        this.type = i;
        this.target = waiter;
        this.token = obj;
    }

    // Finishes the target when this token is still the active one and its condition no longer holds.
    @Override // unnamed.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.token;
        Waiter2 waiter2 = this.target;
        switch (this.type) {
            case 0:
                // The condition is evaluated only after the token matches, and its result is
                // unboxed, so it must return a non-null Boolean.
                if (waiter2.activeToken == obj && !((Boolean) waiter2.condition.invoke()).booleanValue()) {
                    waiter2.finish();
                }
                return unit;
            default:
                if (waiter2.activeToken == obj && !((Boolean) waiter2.condition.invoke()).booleanValue()) {
                    waiter2.finish();
                }
                return unit;
        }
    }
}
