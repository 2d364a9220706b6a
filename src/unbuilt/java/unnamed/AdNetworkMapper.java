/*
 * Maps an ad network name to one of the AdNetwork constants after trimming it with
 * StringUtils2.L0. Any input that matches no known name comes back exactly as given, including its
 * surrounding whitespace.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdNetworkMapper {
    private AdNetworkMapper() {
    }

    public /* synthetic */ AdNetworkMapper(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final String fromString_CJOXPJU(String name) {
        String trimmed = StringUtils2.L0(name).toString();
        // Compares the hash first and then the exact text, the usual string-switch shape. The
        // equals check guards against a different string that only happens to share the hash code.
        int hashCode = trimmed.hashCode();
        if (hashCode != 63085501) {
            if (hashCode != 347625656) {
                if (hashCode == 1214795319 && trimmed.equals("AppLovin")) {
                    return getAPP_LOVIN_GyoM_N4();
                }
            } else if (trimmed.equals("LevelPlay")) {
                return getLEVEL_PLAY_GyoM_N4();
            }
        } else if (trimmed.equals("")) {
            return getAD_MOB_GyoM_N4();
        }
        // unrecognized names are passed through unchanged
        return name;
    }

    public final String getAD_MOB_GyoM_N4() {
        return AdNetwork.AD_MOB;
    }

    public final String getAPP_LOVIN_GyoM_N4() {
        return AdNetwork.APP_LOVIN;
    }

    public final String getLEVEL_PLAY_GyoM_N4() {
        return AdNetwork.LEVEL_PLAY;
    }
}
