/*
 * Evaluation result that carries a non-null ValueNode. It reports itself as a value, never as an
 * error or as empty, and its equality and hash follow the wrapped node.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluateResultValue extends EvaluateResult {
    public final ValueNode value;

    public EvaluateResultValue(ValueNode value) {
        // getClass throws NullPointerException on null, so a missing node is rejected at
        // construction.
        value.getClass();
        this.value = value;
    }

    @Override
    public final ValueNode value() {
        return this.value;
    }

    @Override
    public final boolean isError() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EvaluateResultValue) {
                // Two instances are equal when their nodes are equal, which matches hashCode
                // delegating to the node.
                return Intrinsics.areEqual(this.value, ((EvaluateResultValue) other).value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "EvaluateResultValue(value=" + this.value + ")";
    }
}
