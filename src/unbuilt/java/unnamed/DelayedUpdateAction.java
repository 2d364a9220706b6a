/*
 * Deferred update run against a ThemeAwareNode. Kind 0 keeps the node's delegate in step with the
 * current value of the default shape local. Every other kind reads that value and returns a
 * default trace-sink constant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedUpdateAction implements Function0 {

    public final int kind;
    public final ThemeAwareNode owner;

    public DelayedUpdateAction(ThemeAwareNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                NodeConfiguration configuration = (NodeConfiguration) LocalValues.currentValueOf(owner, StrokeDefaults.defaultShape);
                DelegateNode context = owner.delegateNode;
                // A null value detaches any existing delegate and clears the reference. A value
                // with no delegate yet creates one from the node's updater, live-patch flag and
                // zoom factor, handing it a kind 1 action of its own. A value with a delegate
                // already present changes nothing.
                if (configuration == null) {
                    if (context != null) {
                        owner.removeDelegate(context);
                    }
                    owner.delegateNode = null;
                } else if (context == null) {
                    OwnerValueProvider renderer = new OwnerValueProvider(owner);
                    DelayedUpdateAction delegate = new DelayedUpdateAction(owner, 1);
                    EventBuffer updater = owner.updater;
                    boolean useLivePatch = owner.useLivePatch;
                    float zoomFactor = owner.zoomFactor;
                    DelegateNode strategy = new DelegateNode(updater, useLivePatch, zoomFactor, renderer,
                            delegate);
                    owner.addDelegate(strategy);
                    owner.delegateNode = strategy;
                }
                return Unit.INSTANCE;
            }
            default: {
                LocalValues.currentValueOf(owner, StrokeDefaults.defaultShape);
                return AbstractTraceSink.DEFAULT;
            }
        }

    }
}
