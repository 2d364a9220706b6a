// Stand-in for Jetpack Compose's TextRange (androidx.compose.ui.text) in its boxed form: start in the high 32 bits, end in the low 32 bits.
package androidx.compose.ui.text;

public final class TextRange {
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }
}
