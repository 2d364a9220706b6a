/*
 * An immutable log event record holding wall and uptime timestamps, an optional event code,
 * compliance data, a raw extension byte array, a JSON extension string, a timezone offset, network
 * info and experiment IDs. Equality, hashing and toString each cover all nine fields, and the
 * nullable object fields are handled without throwing on null.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {

    /**
     * The Impl-typed arguments are stored in fields of their broader types, and the timewMs
     * argument becomes eventTimeMs.
     */
    public LogEvent(final long timewMs,
                    final Integer eventCode,
                    final ComplianceDataImpl complianceData,
                    final long eventUpTimeMs,
                    final byte[] sourceExtension,
                    final String sourceExtensionJsonProto3,
                    final long timezoneOffsetSecs,
                    final NetworkConnectionInfoImpl networkConnectionInfo,
                    final ExperimentIdsImpl experimentIds) {
        this.eventTimeMs = timewMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUpTimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSecs;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }



    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LogEventBase) {
            final LogEvent impl = (LogEvent) obj;
            // Nullable fields match when both sides are null or equals holds, and the extension
            // bytes are compared by content through Arrays.equals rather than by reference.
            return this.eventTimeMs == impl.eventTimeMs
                    && (this.eventCode != null ? this.eventCode.equals(impl.eventCode) : impl.eventCode == null)
                    && (this.complianceData != null ? this.complianceData.equals(impl.complianceData) : impl.complianceData == null)
                    && this.eventUptimeMs == impl.eventUptimeMs
                    && Arrays.equals(this.sourceExtension, ((impl instanceof LogEvent) ? ((LogEvent) impl).sourceExtension : impl.sourceExtension))
                    && (this.sourceExtensionJsonProto3 != null ? this.sourceExtensionJsonProto3.equals(impl.sourceExtensionJsonProto3) : impl.sourceExtensionJsonProto3 == null)
                    && this.timezoneOffsetSeconds == impl.timezoneOffsetSeconds
                    && (this.networkConnectionInfo != null ? this.networkConnectionInfo.equals(impl.networkConnectionInfo) : impl.networkConnectionInfo == null)
                    && (this.experimentIds != null ? this.experimentIds.equals(impl.experimentIds) : impl.experimentIds == null);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int as value ^ (value >>> 32), so eventTimeMs = 0x100000001
        // folds to 0. The running value is then multiplied by 1000003 and xored with the next
        // field's hash, with null fields adding 0 and the byte array hashed by content. Equal
        // events therefore always hash alike.
        return (((((((((int) (this.eventTimeMs ^ this.eventTimeMs >>> 32) ^ 1000003) * 1000003
                ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003
                ^ (this.complianceData == null ? 0 : this.complianceData.hashCode())) * 1000003
                ^ (int) (this.eventUptimeMs ^ this.eventUptimeMs >>> 32)) * 1000003
                ^ Arrays.hashCode(this.sourceExtension)) * 1000003
                ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003
                ^ (int) (this.timezoneOffsetSeconds ^ this.timezoneOffsetSeconds >>> 32)) * 1000003
                ^ (this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode())) * 1000003
                ^ (this.experimentIds == null ? 0 : this.experimentIds.hashCode());
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the extension bytes themselves instead of the array's identity
        // string.
        return "LogEvent{"
                + "eventTimeMs=" + this.eventTimeMs
                + ", eventCode=" + this.eventCode
                + ", complianceData=" + this.complianceData
                + ", eventUptimeMs=" + this.eventUptimeMs
                + ", sourceExtension=" + Arrays.toString(this.sourceExtension)
                + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3
                + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds
                + ", networkConnectionInfo=" + this.networkConnectionInfo
                + ", experimentIds=" + this.experimentIds
                + "}";
    }

    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * Compared, hashed and printed by content; the array is kept as passed in.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;
}
