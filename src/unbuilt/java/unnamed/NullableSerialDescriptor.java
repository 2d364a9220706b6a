/*
 * Wraps a SerialDescriptor to describe the nullable form of the same type. Every query goes to the
 * delegate except isNullable, which always returns true, the serial name, which gains a trailing
 * '?', and the element names, which are computed once in the constructor by
 * ActivityHelper.cachedSerialNames. Two wrappers are equal when their delegates are equal, and the
 * hash is derived from the delegate's, so equal wrappers hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NullableSerialDescriptor implements SerialDescriptor, SerialNamesHolder {
    public final SerialDescriptor delegate;
    public final String serialName;
    public final Set elementNames;

    public NullableSerialDescriptor(SerialDescriptor delegate) {
        // Throws NullPointerException at once for a null delegate.
        delegate.getClass();
        this.delegate = delegate;
        // Example: a delegate named "Item" gives "Item?".
        this.serialName = this.delegate.getSerialName() + '?';
        // Names are read once here, so later calls return the same set.
        this.elementNames = ActivityHelper.cachedSerialNames(this.delegate);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name throws here before the delegate is queried.
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final CoroutineUtils getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NullableSerialDescriptor)) {
            return false;
        } else {
            SerialDescriptor otherDelegate = ((NullableSerialDescriptor) other).delegate;
            return Intrinsics.areEqual(this.delegate, otherDelegate);
        }
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final String getElementName(int index) {
        return this.delegate.getElementName(index);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.delegate.getElementAnnotations(index);
    }

    @Override
    public final int hashCode() {
        // Example: a delegate hash of 7 gives 217.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @Override
    public final String toString() {
        // Uses the delegate's toString, which need not match serialName.
        return this.delegate + "?";
    }
}
