/*
 * Draw callback whose mode is fixed by the constructor used. Kind 0 draws a line across the
 * drawing area half a stroke below its top, and kind 1 forwards the size and colour through un1.b
 * to DrawScope.h0. invoke receives the DrawScope as a plain Object and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class BorderDrawAction implements Mapper {
    public final int kind;
    public final float dpSize;
    public final long color;

    /**
     * The two constructors differ only in parameter order: (float, long) selects kind 0 and (long,
     * float) selects kind 1.
     */
    public BorderDrawAction(float dp, long color) {
        kind = 0;
        dpSize = dp;
        this.color = color;
    }

    public BorderDrawAction(long color, float dp) {
        kind = 1;
        this.color = color;
        dpSize = dp;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                OffsetFormatter offset = OffsetDefaults.FORMATTER;
                float halfDp = drawScope.c0(dpSize) / 2f;
                // Packs two floats into one long, x in the high 32 bits and y in the low 32 bits;
                // here x is 0 and y is half of c0(dpSize), so c0 returning 4f gives the start
                // point (0, 2).
                long borderOffset = ((long) Float.floatToRawIntBits(0.0f) << 32)
                        | (Float.floatToRawIntBits(halfDp) & 0xFFFFFFFFL);


                // The high 32 bits of drawScope.e() are read back as a float and used as the
                // line's end x, so the line spans from x 0 to that width at the same y.
                long canvasSize = drawScope.e();
                float width = Float.intBitsToFloat((int) (canvasSize >> 32));
                float endY = drawScope.c0(dpSize) / 2f;

                // Line runs along the top edge, half a stroke down, over the full width
                long endOffset = ((long) Float.floatToRawIntBits(width) << 32)
                        | (Float.floatToRawIntBits(endY) & 0xFFFFFFFFL);

                float strokeWidth = drawScope.c0(dpSize);

                DrawScope.l0(
                        drawScope, color,
                        borderOffset,
                        endOffset,
                        strokeWidth,
                        0,
                        496
                );


                return Unit.INSTANCE;
            }
            default: {
                // getClass() throws NullPointerException on a null scope before h0 is reached;
                // kind 0 fails on the same null at its first c0 call.
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();

                DrawScope.h0(
                        drawScope,
                        un1.b(dpSize, color),
                        0.0f,
                        0L,
                        null,
                        126
                );
                return Unit.INSTANCE;
            }
        }
    }
}
