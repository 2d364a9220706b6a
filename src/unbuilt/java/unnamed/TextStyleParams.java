/*
 * A two-argument function that casts its first argument to a CoroutineScope. It passes that scope
 * to SerializationUtil.textWithViewStyle together with the stored text, line limit, font size,
 * color and style, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleParams implements Function2 {

    public final String text;
    public final int maxLines;
    public final float fontSize;
    public final int color;
    public final TextStyle style;

    public TextStyleParams(
            String text,
            int maxLines,
            float fontSize,
            int color,
            TextStyle style,
            int changed
    ) {
        this.text = text;
        this.maxLines = maxLines;
        this.fontSize = fontSize;
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // Throws ClassCastException if the first argument is not a CoroutineScope.
        CoroutineScope $this$EffectFactory = (CoroutineScope) $composer;
        // The flags are derived from the constant 1, not from the second argument of invoke or the
        // constructor's changed value.
        int $changed = IntUtils.updateChangedFlags(1);

        SerializationUtil.textWithViewStyle(
                text, maxLines, fontSize, color, style,
                $this$EffectFactory,
                $changed
        );

        return Unit.INSTANCE;
    }
}
