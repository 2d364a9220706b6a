/*
 * A value object for one requested font: loader, weight, style code and variation settings, with
 * equality and hashing over these four. asyncKey is read from the async loading strategy once per
 * instance. toString always reports the same family and turns the integer style code into Normal,
 * Italic or Invalid.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontSpec {
    /**
     * Evaluated for each instance at construction, from the loading-strategies companion.
     */
    public final int asyncKey = FontLoadingStrategies.Companion.getAsync_PKNRLFQ();

    public final FontLoader fontLoader;
    public final WeightValue weight;
    public final int style;
    public final VariationSettings variationSettings;
    public final VariationSettings fontFamily;

    public FontSpec(FontLoader fontLoader, WeightValue weight, int style, VariationSettings fontVariationSettings) {
        // fontFamily and variationSettings both receive the same settings argument.
        this.fontFamily = fontVariationSettings;
        this.fontLoader = fontLoader;
        this.weight = weight;
        this.style = style;
        this.variationSettings = fontVariationSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FontSpec)) {
            return false;
        } else {
            FontSpec other = (FontSpec)o;
            if (!this.fontLoader.equals(other.fontLoader)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weight, other.weight)) {
                return false;
            } else {
                FontStyleCompanion companion = FontStyleValues.Companion;
                // Styles are compared as raw integer codes.
                if (!(this.style == other.style)) {
                    return false;
                } else if (!this.variationSettings.equals(other.variationSettings)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Builds the hash with factor 31 from the loader hash (shifted by a constant), the
        // weight's numeric value and the style. It then mixes in a constant true flag and adds the
        // hash of the variation settings list.
        int base = ((this.fontLoader.hashCode() - 2099895612) * 31 + this.weight.value) * 31;
        FontStyleCompanion companion = FontStyleValues.Companion;
        int mixed = EnumUtils.hashBoolean(HashUtils.mixInt(this.style, base, 31), 31, true);
        return this.variationSettings.settings.hashCode() + mixed;
    }

    @Override
    public String toString() {
        String styleName;
        // Style code 0 prints as Normal and the ITALIC code as Italic; any other code prints as
        // Invalid.
        if (this.style == 0) {
            FontStyleCompanion companion = FontStyleValues.Companion;
            styleName = "Normal";
        } else {
            styleName = this.style == FontStyleValues.ITALIC ? "Italic" : "Invalid";
        }

        return "Font(GoogleFont(\"Inter\", bestEffort=true), weight=" + this.weight + ", style=" + styleName + ", fontVariationSettings=" + this.variationSettings + ")";

    }
}
