/*
 * Holds either shadow drawing state or image output settings, depending on which constructor built
 * it. The no-argument constructor creates the paints and translucent black colours; the
 * six-argument one reuses the same fields for size, format, quality and name parts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holds the paints and gradient data used to draw shadows.
 */
public class ShadowRenderer {
	// Gradient colors and positions
	public static final int[] ambientColors = new int[3];
	public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};
	public static final int[] spotColors = new int[4];
	public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};

	public final int ambientAlpha;
	public final int spotAlpha;
	public final int spotOffsetAlpha;
	public final Object ambientPaint;
	public final Object spotPaint;
	public final Object borderPaint;
	public Object paint;
	public Object path;

	public ShadowRenderer() {
		// Scratch variables
		path = new Path();
		Paint paint = new Paint();
		this.paint = paint;

		this.ambientPaint = new Paint();
		// Clearing the colour bits of black leaves 0, and OR-ing in 68 << 24 gives 0x44000000,
		// which is black at alpha 68 out of 255; the spot colour uses alpha 20 (0x14000000) and
		// the offset colour alpha 0.
		this.ambientAlpha = (Color.BLACK & 0x00FFFFFF) | (68 << 24);
		this.spotAlpha = (Color.BLACK & 0x00FFFFFF) | (20 << 24);
		this.spotOffsetAlpha = (Color.BLACK & 0x00FFFFFF) | (0 << 24);
		((Paint)this.ambientPaint).setColor(this.ambientAlpha);
		paint.setColor(0);
		spotPaint = new Paint(Paint.DITHER_FLAG);
		((Paint) spotPaint).setStyle(Paint.Style.FILL);
		// Copies spotPaint after its style is set, so borderPaint also gets the dither flag and
		// FILL style.
		borderPaint = new Paint((Paint) spotPaint);

	}

	// Stores image output settings in the same fields.
	public ShadowRenderer(int width, int height, Bitmap.CompressFormat format, int quality, String prefix, String suffix) {
		// The paint fields are typed Object so they can hold the format and strings here; code
		// must know which constructor was used before casting them to Paint.
		this.ambientAlpha = width;
		this.spotAlpha = height;
		this.ambientPaint = format;
		this.spotOffsetAlpha = quality;
		this.spotPaint = prefix;
		this.borderPaint = suffix;
	}
}
