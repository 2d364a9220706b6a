/*
 * Immutable value object holding setup settings: application, log level, region, flush count,
 * interval and policies, three tracking flags, screen-view mode and modules. equals and hashCode
 * cover every stored field, and toString prints them alongside fixed text for settings this class
 * does not store.
 */
package unnamed;

import android.app.Application;

import java.util.List;

import mivirio.cvbuilder.MyApplication;

public final class CustomerIOConfig {
    public final Application application;
    public final gj1 logLevel;
    public final uu8 region;
    public final int flushAt;
    public final int flushInterval;
    public final List flushPolicies;
    public final boolean autoAddDestination;
    public final boolean trackLifecycle;
    public final boolean trackDeviceAttributes;
    public final vl9 screenViewUse;
    public final List modules;

    public CustomerIOConfig(MyApplication application, gj1 logLevel, uu8 region, int flushAt, int flushInterval, List flushPolicies, boolean autoAddDestination, boolean trackLifecycle, boolean trackDeviceAttributes, vl9 screenView, List modules) {
        // getClass() throws NullPointerException on null, so these five references must be
        // non-null. modules is not checked here, yet equals, hashCode and toString call it, so
        // callers must still pass a non-null list.
        application.getClass();
        logLevel.getClass();
        region.getClass();
        flushPolicies.getClass();
        screenView.getClass();
        this.application = application;
        this.logLevel = logLevel;
        this.region = region;
        this.flushAt = flushAt;
        this.flushInterval = flushInterval;
        this.flushPolicies = flushPolicies;
        this.autoAddDestination = autoAddDestination;
        this.trackLifecycle = trackLifecycle;
        this.trackDeviceAttributes = trackDeviceAttributes;
        this.screenViewUse = screenView;
        this.modules = modules;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerIOConfig)) {
            return false;
        }
        CustomerIOConfig customerIOConfig = (CustomerIOConfig) obj;
        // logLevel is compared by identity, region through fg5.f, and the other references through
        // equals. The ints and flags are compared with ==.
        return this.application.equals(customerIOConfig.application) && this.logLevel == customerIOConfig.logLevel && fg5.f(this.region, customerIOConfig.region) && this.flushAt == customerIOConfig.flushAt && this.flushInterval == customerIOConfig.flushInterval && this.flushPolicies.equals(customerIOConfig.flushPolicies) && this.autoAddDestination == customerIOConfig.autoAddDestination && this.trackLifecycle == customerIOConfig.trackLifecycle && this.trackDeviceAttributes == customerIOConfig.trackDeviceAttributes && this.screenViewUse.equals(customerIOConfig.screenViewUse) && this.modules.equals(customerIOConfig.modules);
    }

    @Override
    public final int hashCode() {
        // Mixes every stored field through the StringConcat helpers, so configs that are equal
        // under equals produce equal hashes. The literal constants and the trailing false are the
        // same for every instance, so only the fields make hashes differ.
        return this.modules.hashCode() + ((this.screenViewUse.hashCode() + StringConcat.mixBoolean(StringConcat.mixBoolean(StringConcat.mixBoolean(StringConcat.mixBoolean(StringConcat.mixObject(this.flushPolicies, StringConcat.mixInt(this.flushInterval, StringConcat.mixInt(this.flushAt, (this.region.hashCode() + ((this.logLevel.hashCode() + (((this.application.hashCode() * 31) - 1417547133) * 31)) * 31)) * 29791, 31), 31), 31), 31, this.autoAddDestination), 31, this.trackLifecycle), 31, this.trackDeviceAttributes), 961, false)) * 31);
    }

    @Override
    public final String toString() {
        // Settings without a field always print as fixed text: a placeholder key, null apiHost and
        // cdnHost, autoTrackActivityScreens=false and migrationSiteId=null. Only the stored fields
        // vary between instances.
        StringBuilder sb = new StringBuilder("CustomerIOConfig(applicationContext=");
        sb.append(this.application);
        sb.append(", cdpApiKey=YOUR_CDP_API_KEY, logLevel=");
        sb.append(this.logLevel);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", apiHost=null, cdnHost=null, flushAt=");
        sb.append(this.flushAt);
        sb.append(", flushInterval=");
        sb.append(this.flushInterval);
        sb.append(", flushPolicies=");
        sb.append(this.flushPolicies);
        sb.append(", autoAddCustomerIODestination=");
        StringConcat.appendFlags(sb, this.autoAddDestination, ", trackApplicationLifecycleEvents=", this.trackLifecycle, ", autoTrackDeviceAttributes=");
        sb.append(this.trackDeviceAttributes);
        sb.append(", autoTrackActivityScreens=false, migrationSiteId=null, screenViewUse=");
        sb.append(this.screenViewUse);
        sb.append(", modules=");
        sb.append(this.modules);
        sb.append(")");
        return sb.toString();
    }
}
