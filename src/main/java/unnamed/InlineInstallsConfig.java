/*
 * Holds an immutable pair of bottom-sheet and engagement-panel display settings and exposes them
 * through the two accessors that InlineInstallsDisplayConfig declares. Either part may be null,
 * and equals, hashCode and toString each handle a null part explicitly. Equality reads the other
 * object through the parent type's accessors, so this object can equal another
 * InlineInstallsDisplayConfig subclass that holds equal parts.
 */
package unnamed;

import com.google.android.play.core.hsdp.model.BottomSheetDisplayConfig;
import com.google.android.play.core.hsdp.model.EngagementPanelDisplayConfig;
import com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig;

public final class InlineInstallsConfig extends InlineInstallsDisplayConfig {
    public final BottomSheetDisplayConfig bottomSheetConfig;
    public final EngagementPanelDisplayConfig engagementPanelConfig;

    /**
     * Neither argument is checked, so either part may be stored as null.
     */
    public InlineInstallsConfig(BottomSheetDisplayConfig bottomSheetDisplayConfig, EngagementPanelDisplayConfig engagementPanelDisplayConfig) {
        this.bottomSheetConfig = bottomSheetDisplayConfig;
        this.engagementPanelConfig = engagementPanelDisplayConfig;
    }

    @Override // com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig
    public final BottomSheetDisplayConfig bottomSheet() {
        return this.bottomSheetConfig;
    }

    @Override // com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig
    public final EngagementPanelDisplayConfig engagementPanel() {
        return this.engagementPanelConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other object need only be an InlineInstallsDisplayConfig, so its parts are read
        // through its accessors rather than its fields.
        if (obj instanceof InlineInstallsDisplayConfig) {
            InlineInstallsDisplayConfig inlineInstallsDisplayConfig = (InlineInstallsDisplayConfig) obj;
            BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheetConfig;
            // Two null bottom sheets count as equal, and a null on only one side fails the match.
            // The engagement panel is compared the same way below.
            if (bottomSheetDisplayConfig == null ? inlineInstallsDisplayConfig.bottomSheet() == null : bottomSheetDisplayConfig.equals(inlineInstallsDisplayConfig.bottomSheet())) {
                EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanelConfig;
                if (engagementPanelDisplayConfig == null ? inlineInstallsDisplayConfig.engagementPanel() == null : engagementPanelDisplayConfig.equals(inlineInstallsDisplayConfig.engagementPanel())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheetConfig;
        // A null part adds 0 to the hash, mirroring the null handling in equals.
        int hashCode = bottomSheetDisplayConfig == null ? 0 : bottomSheetDisplayConfig.hashCode();
        EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanelConfig;
        // The bottom-sheet hash is mixed with 1000003 and multiplied by it before the panel hash
        // is XORed in, so swapping the two parts usually changes the result.
        return ((hashCode ^ 1000003) * 1000003) ^ (engagementPanelDisplayConfig != null ? engagementPanelDisplayConfig.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text names the parent type rather than this class, and a null part is shown as null.
        return "InlineInstallsDisplayConfig{bottomSheet=" + this.bottomSheetConfig + ", engagementPanel=" + this.engagementPanelConfig + "}";
    }
}
