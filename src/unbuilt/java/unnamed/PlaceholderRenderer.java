/*
 * Gives access to PlaceholderLayer's shared placeholder canvas and always reports that software
 * rendering is unavailable.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.graphics.Canvas;

public final class PlaceholderRenderer {
    private PlaceholderRenderer() {
    }

    /**
     * Kotlin's synthetic-constructor form, which only calls the private constructor.
     */
    public PlaceholderRenderer(DefaultConstructorMarker marker) {
        this();
    }

    public final boolean getMayRenderInSoftware() {
        PlaceholderCanvas canvas = PlaceholderLayer.PLACEHOLDER_CANVAS;
        return false;
    }

    public final Canvas getPlaceholderCanvas() {
        return PlaceholderLayer.PLACEHOLDER_CANVAS;
    }
}
