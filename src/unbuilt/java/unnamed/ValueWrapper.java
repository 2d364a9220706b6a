/*
 * Wraps one fixed Size as a ValueSource whose evaluation ignores the scope and always returns that
 * Size, with equality and hashing taken from the wrapped value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueWrapper implements ValueSource {
    public final Size value;

    public ValueWrapper(Size size) {
        this.value = size;
    }

    @Override
    public final Object evaluate(EvaluationScope scope) {
        // The scope is never read, so every call returns the same stored instance.
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }
        // Equality depends only on the wrapped value, matching hashCode.
        return Intrinsics.areEqual(this.value, ((ValueWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the wrapped Size directly, so a null value is not expected here.
        return this.value.hashCode();
    }
}
