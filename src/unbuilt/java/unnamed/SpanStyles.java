/*
 * Text span style helpers: a merge that lays only the values a caller supplies over an existing
 * SpanStyle, and interpolation for discrete values and packed text units. Null references, a color
 * or background of 16 and text units with zero type bits all count as not supplied.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public abstract class SpanStyles {
    public static final long DefaultFontSize = CharUtils.p(14);
    public static final long ZeroFontSize = CharUtils.p(0);
    public static final long TransparentColor = Color.Companion.getTransparent_0d7_KjU();
    public static final c2b BlackBrush = c2b.a.from_8_81llA(Color.Companion.getBlack_0d7_KjU());

    // Text units keep their type in the bits masked by 0xff00000000L; zero there means unspecified.
    public static final SpanStyle mergeSpanStyle(SpanStyle spanStyle, long color, o11 brush, float alpha, long fontSize, mc4 fontWeight, bc4 fontStyle, fc4 fontSynthesis, qa4 fontFamily, String fontFeatureSettings, long letterSpacing, ns0 baselineShift, e2b textGeometricTransform, p96 localeList, long background, qza textDecoration, yy9 shadow, k28 platformStyle, qd3 drawStyle) {
        // Returns the input spanStyle itself when every supplied value already matches it, so an
        // unchanged style costs no new object. Otherwise it builds a new SpanStyle in which each
        // supplied value replaces the existing one.
        c2b foreground;
        // Fast path: each test passes when the argument is not supplied or equals the current
        // field. The font family is compared by identity, and the color is ignored when a brush is
        // given. The brush must equal the current brush, null included, and alpha is compared only
        // when a brush is given.
        if ((fontSize & 0xff00000000L) == 0 || j4b.a(fontSize, spanStyle.b)) {
            if (brush != null || color == 16 || oib.a(color, spanStyle.a.b())) {
                if ((fontStyle == null || fontStyle.equals(spanStyle.d)) && (fontWeight == null || fontWeight.equals(spanStyle.c)) && (fontFamily == null || fontFamily == spanStyle.f) && ((letterSpacing & 0xff00000000L) == 0 || j4b.a(letterSpacing, spanStyle.h))) {
                    if (textDecoration == null || textDecoration.equals(spanStyle.m)) {
                        if (Checks3.f(brush, spanStyle.a.c())) {
                            if ((brush == null || alpha == spanStyle.a.a()) && (fontSynthesis == null || fontSynthesis.equals(spanStyle.e))) {
                                if (fontFeatureSettings == null || fontFeatureSettings.equals(spanStyle.g)) {
                                    if ((baselineShift == null || baselineShift.equals(spanStyle.i)) && (textGeometricTransform == null || textGeometricTransform.equals(spanStyle.j))) {
                                        if ((localeList == null || localeList.equals(spanStyle.k)) && (background == 16 || oib.a(background, spanStyle.l))) {
                                            if ((shadow == null || shadow.equals(spanStyle.n)) && ((platformStyle == null || platformStyle.equals(spanStyle.o)) && (drawStyle == null || drawStyle.equals(spanStyle.p)))) {
                                                return spanStyle;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A brush with its alpha takes priority over a plain color when the new foreground is
        // built.
        if (brush != null) {
            foreground = c2b.a.from(brush, alpha);
        } else {
            foreground = c2b.a.from_8_81llA(color);
        }
        c2b current = spanStyle.a;
        boolean isBrushStyle = foreground instanceof q11;
        // When the new and current foregrounds are both q11 brush styles, the result keeps the new
        // one's b and combines its c through ch7.f with a k9a over the current foreground.
        if (isBrushStyle && current instanceof q11) {
            q11 brushStyle = (q11) foreground;
            foreground = new q11(brushStyle.b, ch7.f(brushStyle.c, new k9a(current, 2)));
        } else if ((!isBrushStyle || current instanceof q11) && (!isBrushStyle && current instanceof q11 || foreground.equals(b2b.b))) {
            // A non-brush foreground gives way to the current one when the current is a q11 brush
            // style or the new one equals b2b.b. A new brush style over a non-brush current one is
            // kept.
            foreground = current;
        }
        qa4 mergedFontFamily = fontFamily == null ? spanStyle.f : fontFamily;
        // For example, a fontSize whose bits under 0xff00000000L are all zero keeps spanStyle.b
        // unchanged.
        long mergedFontSize = (fontSize & 0xff00000000L) == 0 ? spanStyle.b : fontSize;
        mc4 mergedFontWeight = fontWeight == null ? spanStyle.c : fontWeight;
        bc4 mergedFontStyle = fontStyle == null ? spanStyle.d : fontStyle;
        fc4 mergedFontSynthesis = fontSynthesis == null ? spanStyle.e : fontSynthesis;
        String mergedFeatureSettings = fontFeatureSettings == null ? spanStyle.g : fontFeatureSettings;
        long mergedLetterSpacing = (letterSpacing & 0xff00000000L) == 0 ? spanStyle.h : letterSpacing;
        ns0 mergedBaselineShift = baselineShift == null ? spanStyle.i : baselineShift;
        e2b mergedGeometricTransform = textGeometricTransform == null ? spanStyle.j : textGeometricTransform;
        p96 mergedLocaleList = localeList == null ? spanStyle.k : localeList;
        long mergedBackground = background == 16 ? spanStyle.l : background;
        qza mergedDecoration = textDecoration == null ? spanStyle.m : textDecoration;
        yy9 mergedShadow = shadow == null ? spanStyle.n : shadow;
        // the existing platform style wins; the argument is only used when there is none
        k28 mergedPlatformStyle = spanStyle.o == null ? platformStyle : spanStyle.o;
        // Unlike the platform style, a non-null drawStyle argument replaces the existing one.
        return new SpanStyle(foreground, mergedFontSize, mergedFontWeight, mergedFontStyle, mergedFontSynthesis, mergedFontFamily, mergedFeatureSettings, mergedLetterSpacing, mergedBaselineShift, mergedGeometricTransform, mergedLocaleList, mergedBackground, mergedDecoration, mergedShadow, mergedPlatformStyle, drawStyle == null ? spanStyle.p : drawStyle);
    }

    /**
     * Picks start for fractions below 0.5 and stop from 0.5 upward, so 0.49 gives start and 0.5
     * gives stop.
     */
    public static final Object lerpDiscrete(Object start, Object stop, float fraction) {
        return fraction < 0.5f ? start : stop;
    }

    /**
     * Only when both units carry type bits does it check that their types match, combine their
     * values through FloatFormatter.x and pack the result with the start's type bits.
     */
    public static final long lerpTextUnit(float fraction, long start, long stop) {
        long startType = start & 0xff00000000L;
        if (startType != 0) {
            long stopType = 0xff00000000L & stop;
            if (stopType != 0) {
                if (startType == 0 || stopType == 0) {
                    m85.a("Cannot perform operation for Unspecified type.");
                }
                if (!l4b.a(j4b.b(start), j4b.b(stop))) {
                    m85.a("Cannot perform operation for " + l4b.b(j4b.b(start)) + " and " + l4b.b(j4b.b(stop)));
                }
                return CharUtils.y(FloatFormatter.x(j4b.c(start), j4b.c(stop), fraction), startType);
            }
        }
        // If either unit has zero type bits, it falls back to lerpDiscrete: fraction 0.3 returns
        // start and 0.7 returns stop, wrapped in and unwrapped from j4b.
        return ((j4b) lerpDiscrete(new j4b(start), new j4b(stop), fraction)).a;
    }
}
