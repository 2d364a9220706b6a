/*
 * Builds an immutable set of channel options from a satellite switch, a SecureFlagPolicy and a
 * layout switch. The constructor turns these into an int of OR-combined bit flags plus an inherit
 * flag, and fixes the other fields. equals and hashCode use the same fields, so equal options hash
 * alike.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class ChannelOptions {
    public final int networkHints;
    public final boolean inheritSecurity;
    public final boolean enforceValidation;
    public final boolean allowCached;
    public final boolean allowStale;
    public final int type;

    public ChannelOptions(boolean satellite) {
        // The one-argument form uses Inherit, layout optimization on and 0, so only the satellite
        // base flags end up in networkHints.
        this(satellite, SecureFlagPolicy.Inherit, true, 0);
    }

    public ChannelOptions(boolean satellite, SecureFlagPolicy attributionStrategy, boolean enableLayoutOptimization, int reserved) {
        // Base flags; bit 0x8 is set only when satellite is false
        int networkHints = satellite ? 262144 : 262152;

        // Example: satellite true, SecureOn, optimization off gives 262144 | 0x2000 | 0x200 =
        // 270848.
        if (attributionStrategy == SecureFlagPolicy.SecureOn) networkHints |= 0x2000;
        // Only Inherit sets this; SecureOn and any other policy leave it false.
        boolean inheritSecurity = attributionStrategy == SecureFlagPolicy.Inherit;

        if (!enableLayoutOptimization) networkHints |= 0x200;

        this.networkHints = networkHints;
        this.inheritSecurity = inheritSecurity;
        this.enforceValidation = true;
        this.allowCached = true;
        this.allowStale = true;
        this.type = 1002;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelOptions that)) return false;
        return networkHints == that.networkHints
                && inheritSecurity == that.inheritSecurity
                && enforceValidation == that.enforceValidation
                && allowCached == that.allowCached
                && allowStale == that.allowStale
                && type == that.type;
    }

    @Override
    public int hashCode() {
        int result = networkHints * 31;
        result = (result + Boolean.hashCode(inheritSecurity)) * 31;
        result = (result + Boolean.hashCode(enforceValidation)) * 31;
        result = (result + Boolean.hashCode(allowCached)) * 31;
        result = (result + Boolean.hashCode(allowStale)) * 31;
        // A constant false is folded in, so every instance's hash includes the same extra step.
        result = (result + Boolean.hashCode(false)) * 31;
        return (result + type) * 31;
    }
}
