// Stand-in for androidx.compose.animation.core.CubicBezierEasing: an easing curve by its two control points (animations jump to their end in the stand-ins).
package androidx.compose.animation.core;

/**
 * It has no transform, unlike Compose's Easing implementation.
 */
public final class CubicBezierEasing {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public CubicBezierEasing(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
