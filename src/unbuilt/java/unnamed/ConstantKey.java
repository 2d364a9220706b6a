/*
 * A key whose identity is always Chains.SHARED, so any two ConstantKey instances are equal and
 * share the hash code of Chains.SHARED.
 */
package unnamed;

public final class ConstantKey implements ChainKey {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ConstantKey) {
            return Chains.SHARED == ((ChainKey) other).getKey();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Chains.SHARED.hashCode();
    }

    @Override
    public final Chain getKey() {
        return Chains.SHARED;
    }
}
