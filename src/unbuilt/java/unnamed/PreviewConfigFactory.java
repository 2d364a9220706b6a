/*
 * Builds the preview-mode configuration; the public marker constructor only delegates to the
 * private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreviewConfigFactory {
    public PreviewConfigFactory(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private PreviewConfigFactory() {
    }

    public final PreviewConfig forPreviewMode() {
        return new PreviewConfig(false, false, true, false, false);
    }
}
