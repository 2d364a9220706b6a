// Stand-in for Play's hsdp model InlineInstallsDisplayConfig: how an inline install is shown.
package com.google.android.play.core.hsdp.model;

public abstract class InlineInstallsDisplayConfig {
    public abstract BottomSheetDisplayConfig bottomSheet();

    public abstract EngagementPanelDisplayConfig engagementPanel();
}
