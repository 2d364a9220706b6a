/*
 * Fixed set of event attribute kinds, from device, language and country traits to monetization and
 * employment details.
 */
package unnamed;

public enum EventSourceEnum {
    DeviceCategory,
    AppLanguage,
    CountryTier,
    ResumeImported,
    UsedAiAssistant,
    HitCvDownloadLimit,
    AndroidSDK,
    AndroidMediaPerformanceClass,
    AndroidDevicePerformanceClass,
    MonetizationTier,
    MonetizationThresholdVariant,
    EmploymentStatus,
    EmploymentLevel
}
