/*
 * Draws a bullet in the leading margin of the line where the span starts and reserves
 * style.leadingMargin pixels of margin on every line. The paint and rects come from static fields
 * in SpanDrawingCache, so all instances share them and each draw overwrites them. A draw copies
 * the line's paint, applies the style's colour and stroke, sizes and places the bullet, and draws
 * a filled oval when bulletShape is 0, a stroked oval when it is 1, and a filled rectangle
 * otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletLeadingMarginSpan implements LeadingMarginSpan {
    // True on API levels 24 and 25, which take the adjusted bullet position below.
    public static final boolean isSdkNOrNMr1;
    public final Paint bulletPaint;
    public final RectF bulletRect;
    public final Rect rect;
    public final BulletStyle spanStyle;
    public final int bulletShape;

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean isFirstLine, Layout layout) {
        RectF rectF = this.bulletRect;
        Rect rect = this.rect;
        // Drawing only on the first line where this span begins means a span covering several
        // paragraphs draws a single bullet.
        if (isFirstLine && text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
            Paint bulletPaint = this.bulletPaint;
            // Copying into the shared paint keeps the colour and style changes off the text paint.
            bulletPaint.set(paint);
            BulletStyle style = this.spanStyle;
            int color = style.bulletColor;
            int availableSpace = style.leadingMargin;
            // A colour of 0 is treated as unset and falls back to the text colour.
            if (color == 0) {
                color = bulletPaint.getColor();
            }

            bulletPaint.setColor(color);
            int strokeWidth = style.strokeWidth;
            if (strokeWidth != 0) {
                bulletPaint.setStrokeWidth(strokeWidth);
            }

            int saveCount = canvas.save();

            try {
                // For example, with leadingMargin 40, ascent -28 and descent 8, the line height is
                // (int) 36.5 = 36. The minimum of 40 and 36 is 36, so width is 18. A bulletWidth
                // of 12 then replaces it, giving 12, and padding is (40 - 12) / 2 = 14.
                int width = Math.min(availableSpace, (int) (bulletPaint.descent() - bulletPaint.ascent() + 0.5F)) / 2;
                int bulletMargin = style.bulletWidth;
                if (bulletMargin != 0 && bulletMargin <= width) {
                    width = bulletMargin;
                }

                int padding = (availableSpace - width) / 2;
                int bulletLeft;
                int bulletRight;
                // On these levels the bullet is shifted by dir times visualShift, which depends on
                // availableSpace times bulletShape relative to x and, for right-to-left text, on
                // the layout width.
                if (isSdkNOrNMr1) {
                    int visualShift;
                    if (dir < 0) {
                        visualShift = x - (layout.getWidth() - availableSpace * bulletShape);
                    } else {
                        visualShift = availableSpace * bulletShape - x;
                    }

                    int ltoR1 = padding * dir + x;
                    int ltoR2 = dir * width + ltoR1;
                    int shift = dir * visualShift;
                    bulletLeft = Math.min(ltoR1, ltoR2) + shift;
                    bulletRight = Math.max(ltoR1, ltoR2) + shift;
                } else {
                    // Continuing the example: with left-to-right text and x = 0, left is 14 and
                    // right is 26. With right-to-left text and x = 1080, left is 1080 - 40 + 14 =
                    // 1054 and right is 1066.
                    bulletLeft = (dir <= 0 ? x - availableSpace : x) + padding;
                    bulletRight = bulletLeft + width;
                }

                // The bullet is centred on the text's vertical midpoint. With baseline 100, (8 -
                // 28) / 2 + 0.5 = -9.5 truncates toward zero to -9, so top is 100 - 9 - 6 = 85 and
                // bottom is 97.
                int bulletTop = baseline + (int) ((bulletPaint.descent() + bulletPaint.ascent()) / 2.0F + 0.5F) - width / 2;
                int bulletBottom = width + bulletTop;
                if (bulletShape != 0 && bulletShape != 1) {
                    rect.set(bulletLeft, bulletTop, bulletRight, bulletBottom);
                    bulletPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(rect, bulletPaint);
                } else {
                    rectF.set(bulletLeft, bulletTop, bulletRight, bulletBottom);
                    bulletPaint.setStyle(bulletShape == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawOval(rectF, bulletPaint);
                }
            } finally {
                // Restoring in finally leaves the canvas save stack balanced even if drawing
                // throws.
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // The same margin applies to first and later lines.
        return this.spanStyle.leadingMargin;
    }

    public BulletLeadingMarginSpan(BulletStyle spanStyle, int bulletShape) {
        this.spanStyle = spanStyle;
        this.bulletShape = bulletShape;
        this.bulletPaint = SpanDrawingCache.sharedPaint;
        this.bulletRect = SpanDrawingCache.sharedRectF;
        this.rect = SpanDrawingCache.sharedRect;
    }

    static {
        int sdk = Build.VERSION.SDK_INT;
        isSdkNOrNMr1 = 24 == sdk || 25 == sdk;
    }
}
