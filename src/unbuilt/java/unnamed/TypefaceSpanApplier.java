/*
 * Callback that turns a span style into a typeface span on the held text. The font family, weight,
 * style and synthesis are passed to the resolver, and the resulting Typeface is wrapped in a
 * TypefaceSpanCompat and set between start and end.
 */
package unnamed;

import kotlin.Unit;

import android.graphics.Typeface;
import android.text.Spannable;

public final class TypefaceSpanApplier implements ComposeLambda {

    public final Spannable text;

    public final TypefaceResolver fontResolver;

    public TypefaceSpanApplier(Spannable text, TypefaceResolver fontResolver) {
        this.text = text;
        this.fontResolver = fontResolver;
    }

    @Override
    public final Object invoke(Object style, Object start, Object end) {
        SpanStyleData spanStyle = (SpanStyleData) style;
        // start and end arrive boxed and are unboxed here, so a null value throws a
        // NullPointerException.
        int from = (Integer) start;
        int to = (Integer) end;
        FontFamilyValue fontFamily = spanStyle.fontFamily;
        FontWeightValue fontWeight = spanStyle.fontWeight;
        // A missing weight, style or synthesis falls back to normal, normal and all respectively;
        // the family is passed on as it is, even when null.
        if (fontWeight == null) {
            fontWeight = FontWeightValue.Companion.getNormal();
        }

        FontStyleValue fontStyle = spanStyle.fontStyle;
        int styleValue = fontStyle != null ? fontStyle.value : FontStyleValue.Companion.getNormal___LCdwA();
        FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
        int synthesisValue = fontSynthesis != null ? fontSynthesis.value : FontSynthesisValue.Companion.getAll_GVVA2EU();

        Typeface typeface = (Typeface) fontResolver.resolve(
            fontFamily, fontWeight, new FontStyleValue(styleValue), new FontSynthesisValue(synthesisValue)
        );
        TypefaceSpanCompat span = new TypefaceSpanCompat(typeface);
        text.setSpan(
            span,
            from,
            to,
            33
        );
        // Returns Unit because callers use this callback only for its effect on the text.
        return Unit.INSTANCE;
    }
}
