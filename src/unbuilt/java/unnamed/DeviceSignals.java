/*
 * Groups a device's signal sections into one value object with field-by-field equality, hashing
 * and a readable string. Both constructors end in the int one, which creates all six sections, so
 * they start non-null. Coarse location, build name and remaining data partition space start null.
 * equals, hashCode and toString walk the same nine fields in the same order, so a new field has to
 * be added to all three.
 */
package unnamed;

public final class DeviceSignals {
    @FieldName("battery")
    public final BatterySignals batterySignals;
    @FieldName("browser")
    public final BrowserSignals browserSignals;
    /**
     * Unlike the other five sections, memory signals is not final and can be replaced after
     * construction.
     */
    @FieldName("android_mem_info")
    public MemorySignals memorySignals;
    @FieldName("device_tier")
    public final DeviceTierSignals deviceTierSignals;
    @FieldName("network")
    public final NetworkSignals networkSignals;
    @FieldName("play_store")
    public final PlayStoreSignals playStoreSignals;
    /**
     * This field and the next two are not final and may be null, and hashCode counts a null one as
     * 0.
     */
    @FieldName("cloc")
    public CoarseLocation coarseLocation;
    @FieldName("build")
    public String buildName;
    @FieldName("remaining_data_partition_space")
    public Long remainingDataPartitionSpaceKilobytes;

    public DeviceSignals() {
        this(0);
    }

    /**
     * Builds a new object for each of the six sections, so no two instances share one, and sets
     * the three optional fields to null.
     */
    public DeviceSignals(int i) {
        BatterySignals battery = new BatterySignals(0);
        BrowserSignals browser = new BrowserSignals(0);
        MemorySignals memorySignals = new MemorySignals(0);
        DeviceTierSignals deviceTier = new DeviceTierSignals(0);
        NetworkSignals network = new NetworkSignals(0);
        PlayStoreSignals playStore = new PlayStoreSignals(0);
        this.batterySignals = battery;
        this.browserSignals = browser;
        this.memorySignals = memorySignals;
        this.deviceTierSignals = deviceTier;
        this.networkSignals = network;
        this.playStoreSignals = playStore;
        this.coarseLocation = null;
        this.buildName = null;
        this.remainingDataPartitionSpaceKilobytes = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof DeviceSignals)) return false;
        DeviceSignals deviceSignals = (DeviceSignals) other;
        // Compares all nine fields in declaration order, and the first mismatch ends the check.
        return EqualityUtils.areEqual(this.batterySignals, deviceSignals.batterySignals) &&
                EqualityUtils.areEqual(this.browserSignals, deviceSignals.browserSignals) &&
                EqualityUtils.areEqual(this.memorySignals, deviceSignals.memorySignals) &&
                EqualityUtils.areEqual(this.deviceTierSignals, deviceSignals.deviceTierSignals) &&
                EqualityUtils.areEqual(this.networkSignals, deviceSignals.networkSignals) &&
                EqualityUtils.areEqual(this.playStoreSignals, deviceSignals.playStoreSignals) &&
                EqualityUtils.areEqual(this.coarseLocation, deviceSignals.coarseLocation) &&
                EqualityUtils.areEqual(this.buildName, deviceSignals.buildName) &&
                EqualityUtils.areEqual(this.remainingDataPartitionSpaceKilobytes, deviceSignals.remainingDataPartitionSpaceKilobytes);
    }

    @Override
    public int hashCode() {
        // Folds the six sections as previous * 31 + next, starting from battery, without null
        // checks, relying on the constructor having filled them. Battery hash 1 and browser hash 2
        // give 1 * 31 + 2 = 33 after the first step.
        int result = this.playStoreSignals.hashCode() + ((this.networkSignals.hashCode() + ((this.deviceTierSignals.hashCode() + ((this.memorySignals.hashCode() + ((this.browserSignals.hashCode() + (this.batterySignals.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
        CoarseLocation cloc = this.coarseLocation;
        // Each optional field adds 0 when null, and the sum is multiplied by 31 before the next
        // field is added. With sections folding to 100 and all optional fields null, the result is
        // 100 * 31 * 31 = 96100.
        int withLocation = (result + (cloc == null ? 0 : cloc.hashCode())) * 31;
        String str = this.buildName;
        int withBuild = (withLocation + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.remainingDataPartitionSpaceKilobytes;
        return withBuild + (l != null ? l.hashCode() : 0);
    }

    @Override
    public String toString() {
        BatterySignals battery = this.batterySignals;
        BrowserSignals browser = this.browserSignals;
        MemorySignals memorySignals = this.memorySignals;
        DeviceTierSignals deviceTier = this.deviceTierSignals;
        NetworkSignals network = this.networkSignals;
        PlayStoreSignals playStore = this.playStoreSignals;
        CoarseLocation cloc = this.coarseLocation;
        String str = this.buildName;
        Long l = this.remainingDataPartitionSpaceKilobytes;
        // A fresh instance prints each section's own toString, and null for the three optional
        // fields.
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceSignals(batterySignals=");
        sb.append(battery);
        sb.append(", browserSignals=");
        sb.append(browser);
        sb.append(", memorySignals=");
        sb.append(memorySignals);
        sb.append(", deviceTierSignals=");
        sb.append(deviceTier);
        sb.append(", networkSignals=");
        sb.append(network);
        sb.append(", playStoreSignals=");
        sb.append(playStore);
        sb.append(", coarseLocation=");
        sb.append(cloc);
        sb.append(", buildName=");
        sb.append(str);
        sb.append(", remainingDataPartitionSpaceKilobytes=");
        sb.append(l);
        sb.append(")");
        return sb.toString();
    }
}
