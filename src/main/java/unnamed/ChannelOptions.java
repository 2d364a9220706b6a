package unnamed;

public final class ChannelOptions {
    public final int networkHints;
    public final boolean inheritSecurity;
    public final boolean enforceValidation;
    public final boolean allowCached;
    public final boolean allowStale;
    public final int type;

    public ChannelOptions(boolean satellite) {
        // Defaults to the Inherit policy with layout optimization enabled.
        this(satellite, SecurePolicy.Inherit, true, 0);
    }

    public ChannelOptions(boolean satellite, SecurePolicy attributionStrategy, boolean enableLayoutOptimization, int reserved) {
        ValueMap map = ValueMaps.DEFAULT;

        // Base flags; bit 0x8 is set only when satellite is false
        int networkHints = satellite ? 262144 : 262152;

        // Only SecureOn adds 0x2000. Only Inherit sets inheritSecurity, so any other policy leaves
        // both unset.
        if (attributionStrategy == SecurePolicy.SecureOn) networkHints |= 0x2000;
        boolean inheritSecurity = attributionStrategy == SecurePolicy.Inherit;

        // Example: satellite false, SecureOn and optimization off give 262152 | 0x2000 | 0x200 =
        // 270856.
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
        result = HashUtils.combine(result, 31, inheritSecurity);
        result = HashUtils.combine(result, 31, enforceValidation);
        result = HashUtils.combine(result, 31, allowCached);
        result = HashUtils.combine(result, 31, allowStale);
        // A constant is hashed here. Because it is the same for every instance, equal objects
        // still get equal hashes.
        result = HashUtils.combine(result, 31, false);
        return (result + type) * 31;
    }
}
