/*
 * Serializable value pair of a write key and an API host, whose equality, hash and text form are
 * built from both fields. The mask constructor accepts input only when both fields are marked
 * present, and otherwise reports the missing fields through AppUtil.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableMarker
public final class Settings2 {
    public static final SettingsCompanion Companion = new SettingsCompanion(null);

    public final String writeKey;
    public final String apiHost;

    public Settings2(String str, String str2) {
        this.writeKey = str;
        this.apiHost = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 settings2 = (Settings2) obj;
        if (!Intrinsics.areEqual(this.writeKey, settings2.writeKey) || !Intrinsics.areEqual(this.apiHost, settings2.apiHost)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the writeKey hash times 31 plus the apiHost hash, matching equals, which
        // compares both fields.
        return this.apiHost.hashCode() + (this.writeKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Settings(writeKey=", this.writeKey, ", apiHost=", this.apiHost, ")");
    }

    public Settings2(int mask, String str, String str2) {
        // Bits 0 and 1 mark writeKey and apiHost as present. Mask 3 passes, while mask 1 or 2
        // leaves a field unset and is reported as missing.
        if (3 == (mask & 3)) {
            this.writeKey = str;
            this.apiHost = str2;
        } else {
            AppUtil.throwMissingFields(mask, 3, SettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
