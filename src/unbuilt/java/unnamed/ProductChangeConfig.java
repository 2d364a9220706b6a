/*
 * Holds the replacement modes for product upgrades and downgrades. The constructor takes a bitmask
 * saying which arguments were supplied and substitutes defaults for the rest. Equality compares
 * both modes, while the hash is built from each mode's value field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Config parameters for product change flows (upgrade/downgrade): the replacement mode for each.
 */
@SerializableMarker
public final class ProductChangeConfig {

    public final ReplacementMode upgradeReplacementMode;

    public final ReplacementMode downgradeReplacementMode;

    public static final SerializableCompanion Companion;

    /**
     * Bit 1 marks the upgrade argument as supplied and bit 2 the downgrade one. For example,
     * bitmask 2 keeps the given downgrade mode and sets upgrade to DEFAULT_UPGRADE, and bitmask 0
     * ignores both arguments.
     */
    public ProductChangeConfig(int bitmask, ReplacementMode upgradeReplacementMode, ReplacementMode downgradeReplacementMode) {
        this.upgradeReplacementMode = (bitmask & 1) == 0 ? ReplacementMode.DEFAULT_UPGRADE : upgradeReplacementMode;
        if ((bitmask & 2) == 0) {
            this.downgradeReplacementMode = ReplacementMode.DEFAULT_DOWNGRADE;
        } else {
            this.downgradeReplacementMode = downgradeReplacementMode;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductChangeConfig)) {
            return false;
        } else if (!Intrinsics.areEqual(
            this.upgradeReplacementMode,
            ((ProductChangeConfig) other).upgradeReplacementMode
        )) {
            return false;
        } else {
            return Intrinsics.areEqual(
                this.downgradeReplacementMode,
                ((ProductChangeConfig) other).downgradeReplacementMode
            );
        }
    }

    @Override
    public final int hashCode() {
        // Hashes each mode's value field rather than the mode itself, as upgrade * 31 + downgrade;
        // for example, value hashes 1 and 2 give 33.
        return ((this.upgradeReplacementMode.value.hashCode() * 31) + this.downgradeReplacementMode.value.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductChangeConfig(upgradeReplacementMode=");
        sb.append(this.upgradeReplacementMode);
        sb.append(", downgradeReplacementMode=");
        return sb.append(this.downgradeReplacementMode).append(')').toString();
    }

    static {
        // The companion is created once, at class load, with a null argument.
        Companion = new SerializableCompanion(null);
    }
}
