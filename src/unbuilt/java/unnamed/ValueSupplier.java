/*
 * Lazy supplier over a ProcessDetailsProvider: selector 0 returns the value held in its details,
 * and any other selector returns the current process information for its context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int selector;
    public final ProcessDetailsProvider owner;

    public ValueSupplier(ProcessDetailsProvider obj, int selector) {
        this.selector = selector;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ((ProcessDetails) owner.details.getValue()).value;
            default:
                return AppCompatHelper.getCurrentProcessInfo(owner.context);
        }
    }
}
