/*
 * Plays one of two roles, fixed by the constructor used: an owner-backed element, or a collector
 * that passes each emitted value to its holder. In owner mode, equality is identity and the hash
 * follows the owner's state. In collector mode, equals and hashCode both go through
 * toFunctionReference, which names the method emit calls. Kind 0 expects a PainterHolder and calls
 * updateState. Every other kind expects an AtomicReference and sets it.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Built with a StateOwner it is an element whose state is the owner's; built with a holder and a
 * kind it is a collector that hands each value to the holder.
 */
public final class StateAdapter extends AbstractCallbackHolder implements FlowCollector, FunctionProvider {
    public final StateOwner owner;
    public final int kind;
    public final Object holder;

    public StateAdapter(StateOwner stateOwner) {
        this.owner = stateOwner;
        // In owner mode, kind -1 is never read by equals or hashCode, because both return before
        // their kind switch.
        this.kind = -1;
        this.holder = null;
    }

    public StateAdapter(Object obj, int i) {
        this.owner = null;
        this.kind = i;
        this.holder = obj;
    }

    @Override
    public final BaseController getState() {
        // Requires the owner constructor, since owner is null for collectors.
        return this.owner.state;
    }

    @Override
    public final void setState(BaseController baseController) {
        StateNode stateNode = (StateNode) baseController;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.owner != null) {
            // An owner-backed adapter equals only itself.
            return obj == this;
        }
        switch (this.kind) {
            case 0:
                if (obj instanceof FlowCollector) {
                    // The other object must be both a FlowCollector and a FunctionProvider whose
                    // reference equals this one's. Case 0 and the default branch run the same
                    // test.
                    return (obj instanceof FunctionProvider) && toFunctionReference().equals(((FunctionProvider) obj).toFunctionReference());
                }
                return false;
            default:
                if (obj instanceof FlowCollector) {
                    return (obj instanceof FunctionProvider) && toFunctionReference().equals(((FunctionProvider) obj).toFunctionReference());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        if (this.owner != null) {
            return this.owner.state.hashCode();
        }
        switch (this.kind) {
            case 0:
                // A new reference is built on each call, so the hash comes from the same value
                // that equals compares.
                return toFunctionReference().hashCode();
            default:
                return toFunctionReference().hashCode();
        }
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        switch (this.kind) {
            case 0:
                PainterState painterState = (PainterState) obj;
                PainterHolder painterHolder = (PainterHolder) this.holder;
                PainterCompanion painterCompanion = PainterHolder.companion;
                // Returns Unit, never the suspension marker, so emit always completes in one call.
                painterHolder.updateState(painterState);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 keeps only the latest value in the AtomicReference. A
                // value that is not a StateValue throws ClassCastException.
                StateValue stateValue = (StateValue) obj;
                ((AtomicReference) this.holder).set(stateValue);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Chain toFunctionReference() {
        switch (this.kind) {
            case 0:
                // A reference to PainterHolder.updateState bound to this holder, with its JVM
                // signature.
                return new ReflectiveFunction(2, 4, PainterHolder.class, (PainterHolder) this.holder, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V");
            default:
                // Mirrors emit's default branch by naming AtomicReference.set on the holder.
                return new ReflectiveFunction(2, 4, AtomicReference.class, (AtomicReference) this.holder, "set", "set(Ljava/lang/Object;)V");
        }
    }
}
