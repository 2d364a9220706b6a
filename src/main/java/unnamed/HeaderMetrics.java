/*
 * Holds the set of templates that place the name by its glyph bounds, and a paint helper that
 * undoes size and alignment changes.
 */
package unnamed;

import android.graphics.Paint;

import java.util.EnumSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** Header measuring helpers. */
public final class HeaderMetrics {
    /** Templates without a photo or title box, whose name is placed by the top of its glyphs. */
    public static final Set<Palette> baselineFromBoundsThemes = EnumSet.of(Palette.Classic, Palette.ClassicNoLines, Palette.GradientBackground,
            Palette.GreenClassic, Palette.LightBlueBoxes, Palette.LightBlueBackground, Palette.LightYellowBackground, Palette.Fernando);

    private HeaderMetrics() {
    }

    /** Runs the block with the paint and gives the paint back its size and alignment afterwards. */
    public static Object withPaint(Paint paint, Function0 block) {
        float textSize = paint.getTextSize();
        Paint.Align align = paint.getTextAlign();
        // The finally block restores both even when the block throws. Any other paint change, such
        // as colour or typeface, stays.
        try {
            return block.invoke();
        } finally {
            paint.setTextSize(textSize);
            paint.setTextAlign(align);
        }
    }
}
