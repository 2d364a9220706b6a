/*
 * Builds serialized default values for two consent-related flags and reads each flag through the
 * inherited getFlag, passing the built text as that flag's default and casting the result to
 * String. fullConsentCheckMap describes stored keys together with the values they must match.
 * consentJsonString lists which stored keys to read and the value type of each. Both defaults are
 * rebuilt on every call.
 */
package unnamed;

public final class ConsentParams extends FlagSource {
    public final String fullConsentCheckMap() {
        NativeMessageBatch fullConsentCheckMapArray = new NativeMessageBatch();
        ads_mobile_sdk.j40 type = ads_mobile_sdk.j40.STRING;
        NativeMessagePayload consentEntry1 = new NativeMessagePayload();
        // Each check entry names a stored key, the text value that key must match and a numeric
        // value type of 1; this first entry requires the cookie-consent key to equal "0".
        consentEntry1.putString("consent_key", "gad_has_consent_for_cookies");
        consentEntry1.putString("consent_value_match", "0");
        consentEntry1.putNumber("consent_value_type", 1);
        fullConsentCheckMapArray.add(consentEntry1);
        NativeMessagePayload consentEntry2 = new NativeMessagePayload();
        consentEntry2.putString("consent_key", "IABTCF_gdprApplies");
        consentEntry2.putString("consent_value_match", "1");
        consentEntry2.putNumber("consent_value_type", 1);
        fullConsentCheckMapArray.add(consentEntry2);
        // Entries serialize in insertion order, so the cookie entry comes before the gdprApplies
        // entry in the default text.
        String value = fullConsentCheckMapArray.toString();
        return (String) getFlag("gads:full_consent_check_map", value, ads_mobile_sdk.as.a$13);
    }

    /**
     * Builds one read descriptor in which bk and sk hold the same key, plus the numeric code a of
     * the given type. For example, IABTCF_CmpSdkID with NUMBER produces bk and sk set to that key
     * and type set to NUMBER.a.
     */
    public static NativeMessagePayload consentEntry(String key, ads_mobile_sdk.j40 type) {
        NativeMessagePayload data = new NativeMessagePayload();
        data.putString("bk", key);
        data.putString("sk", key);
        data.putNumber("type", type.a);
        return data;
    }

    public final String consentJsonString() {
        NativeMessageBatch consentJsonStringArray = new NativeMessageBatch();
        // Eighteen descriptors are added in a fixed order, and the serialized default keeps that
        // order, so moving a line changes the flag's default text.
        consentJsonStringArray.add(consentEntry("IABTCF_AddtlConsent", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("IABConsent_CMPPresent", ads_mobile_sdk.j40.BOOLEAN));
        consentJsonStringArray.add(consentEntry("IABTCF_CmpSdkID", ads_mobile_sdk.j40.NUMBER));
        consentJsonStringArray.add(consentEntry("IABConsent_ConsentString", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("IABTCF_gdprApplies", ads_mobile_sdk.j40.NUMBER));
        consentJsonStringArray.add(consentEntry("IABGPP_HDR_GppString", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("IABGPP_GppSID", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("gad_has_consent_for_cookies", ads_mobile_sdk.j40.NUMBER));
        consentJsonStringArray.add(consentEntry("IABConsent_ParsedPurposeConsents", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("personalized_ad_status", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("IABTCF_PolicyVersion", ads_mobile_sdk.j40.NUMBER));
        consentJsonStringArray.add(consentEntry("IABUSPrivacy_String", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("IABTCF_PurposeConsents", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("gad_rdp", ads_mobile_sdk.j40.NUMBER));
        consentJsonStringArray.add(consentEntry("IABConsent_SubjectToGDPR", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("IABTCF_TCString", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("IABConsent_ParsedVendorConsents", ads_mobile_sdk.j40.STRING));
        consentJsonStringArray.add(consentEntry("UMP_eids", ads_mobile_sdk.j40.STRING));
        String value = consentJsonStringArray.toString();
        return (String) getFlag("gads:sp:json_string", value, ads_mobile_sdk.as.a$13);
    }

    public ConsentParams(SdkContext sdkContext) {
        super(sdkContext);
    }
}
