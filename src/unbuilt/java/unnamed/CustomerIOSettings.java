/*
 * Holds an API key and host as a value object. Equality and hashing both use the two fields, so
 * two instances with the same key and host are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SerializableMarker
public final class CustomerIOSettings {
    public static final SerializerCompanion10 Companion = new SerializerCompanion10((DefaultConstructorMarker) null);
    public String apiHost;
    public String apiKey;


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerIOSettings)) {
            return false;
        }
        CustomerIOSettings customerIOSettings = (CustomerIOSettings) obj;
        // Intrinsics.areEqual accepts null on either side, so equals never throws, and two null
        // keys compare equal, unlike hashCode.
        if (!Intrinsics.areEqual(this.apiKey, customerIOSettings.apiKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.apiHost, customerIOSettings.apiHost);
    }

    /**
     * Consistent with equals, since equal key and host strings give equal hashes.
     */
    public final int hashCode() {
        // apiKey is dereferenced directly, so hashCode throws on a null apiKey, while a null
        // apiHost hashes as 0.
        int i = this.apiKey.hashCode() * 31;
        String str = this.apiHost;
        return i + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return HashUtils.concat("CustomerIOSettings(apiKey=", this.apiKey, ", apiHost=", this.apiHost, ")");
    }
}
