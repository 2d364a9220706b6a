/*
 * Supplies one value per instance, chosen by the kind fixed at construction: for kinds 7 to 17
 * invoke parses a fixed hex string with Color.parseColor and returns the packed colour int, boxed
 * because Function0 returns Object. Every other kind throws IllegalStateException naming the kind,
 * so instances must only be built with a supported kind.
 */
package unnamed;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;

/**
 * Returns a different value for each kind; the kinds in the build are the templates' colours (7 to
 * 17, ColorPalette's lazies); the others wait in AppValueSupplierUncalledParts.
 */
public final class AppValueSupplier implements Function0 {
    public final int kind;

    public AppValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                return Color.parseColor("#222222");
            case 8:
                return Color.parseColor("#34BC94");
            case 9:
                return Color.parseColor("#FC840C");
            case 10:
                return Color.parseColor("#30477F");
            case 11:
                return Color.parseColor("#00695C");
            case 12:
                return Color.parseColor("#D32F2F");
            case 13:
                return Color.parseColor("#3C40FF");
            case 14:
                return Color.parseColor("#209CEE");
            case 15:
                return Color.parseColor("#69F0AE");
            case 16:
                return Color.parseColor("#0474EC");
            case 17:
                return Color.parseColor("#BC2C7C");
            default:
                // Negative kinds and kinds above 17 land here too, and nothing is cached, so each
                // call with a bad kind throws again.
                throw new IllegalStateException("AppValueSupplier kind " + this.kind + " is not in the build");
        }
    }
}
