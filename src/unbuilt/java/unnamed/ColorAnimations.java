/*
 * Animates a color inside a composable call. It remembers a converter between the color and an
 * animation vector in the composition. It rebuilds that converter only when the color's color
 * space changes, then passes the color value, converter and spec to animateValue under the label
 * "ColorAnimation".
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ColorAnimations {
    static {
        ClampFactory.createAnimationSpec$default(0.0f, 0.0f, null, 7);
    }

    public static final AnimatedState colorAnimation(long longValue, AnimSpec animationSpec, Composer composer) {
        // The key is read here, but nothing later in this method uses it.
        int key = Composition.key;
        ColorSpaceRef colorSpace = ColorValue.colorSpaceOf(longValue);
        ComposerImpl state = (ComposerImpl) composer;
        // changed() and rememberedValue() use the composer's slot order, so these calls must run
        // in the same order on every recomposition.
        boolean changed = state.changed(colorSpace);
        Object remembered = state.rememberedValue();
        // the converter depends on the color space, so it is rebuilt whenever that changes
        if (changed || remembered == Composer.Companion.getEmpty()) {
            ColorSpaceRef space = ColorValue.colorSpaceOf(longValue);
            ColorConverters toVector = ColorConverters.TO_VECTOR;
            ColorSpaceLambda fromVector = new ColorSpaceLambda(space, 7);
            BidirectionalConverter created = new BidirectionalConverter(toVector, fromVector);
            // Storing the new converter means later recompositions reuse it until the color space
            // changes again.
            state.updateRememberedValue(created);
            remembered = created;
        }
        BidirectionalConverter converter = (BidirectionalConverter) remembered;
        // Returns a state that follows longValue over time using animationSpec, starting from its
        // value in earlier compositions.
        return AnimateAsState.animateValue(new ColorValue(longValue), converter, animationSpec, null, "ColorAnimation",
                state, 0, 8);
    }
}
