/*
 * Describes a font request for the Inter family: a provider, a weight, a style int and variation
 * settings. It also holds an async loading token taken from LoadingStrategy at construction.
 */
package unnamed;

public final class InterFont {
    public final int asyncToken;
    public final VariationSettings variationSettingsInput;
    public final GoogleFontProvider family;
    public final WeightSpec weight;
    public final int style;
    public final VariationSettings fontVariationSettings;

    public InterFont(GoogleFontProvider provider, WeightSpec weightSpec, int i, VariationSettings settings) {
        int n = LoadingStrategy.Companion.getAsync_PKNRLFQ();
        this.asyncToken = n;
        // The same settings object is stored in both variationSettingsInput and
        // fontVariationSettings.
        this.variationSettingsInput = settings;
        this.family = provider;
        this.weight = weightSpec;
        this.style = i;
        this.fontVariationSettings = settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterFont)) {
            return false;
        }
        InterFont other = (InterFont) obj;
        if (!this.family.equals(other.family)) {
            return false;
        }
        if (!Equality.areEqual(this.weight, other.weight)) {
            return false;
        }
        FontSlantCompanion slantCompanion = FontSlant.Companion;
        // asyncToken and variationSettingsInput take no part in equality.
        return this.style == other.style && this.fontVariationSettings.equals(other.fontVariationSettings);
    }

    @Override
    public final int hashCode() {
        // Mixes family, weight.value, style, a constant true and the inner settings value with
        // multiplier 31, covering the same fields that equals compares.
        int hashCode = ((this.family.hashCode() - 2099895612) * 31 + this.weight.value) * 31;
        FontSlantCompanion slantCompanion = FontSlant.Companion;
        int res = StringConcat.combineHashBoolean(StringConcat.combineHash(this.style, hashCode, 31), 31, true);
        return this.fontVariationSettings.settings.hashCode() + res;
    }

    @Override
    public final String toString() {
        String res;
        int i = this.style;
        // Style 0 prints Normal, FontSlant.ITALIC prints Italic, and any other value prints
        // Invalid.
        if (i == 0) {
            FontSlantCompanion slantCompanion = FontSlant.Companion;
            res = "Normal";
        } else {
            res = i == FontSlant.ITALIC ? "Italic" : "Invalid";
        }
        // The family text is a fixed literal and does not read the family field.
        return "Font(GoogleFont(\"Inter\", bestEffort=true), weight=" + this.weight + ", style=" + res + ", fontVariationSettings=" + this.fontVariationSettings + ")";
    }
}
