// Stand-in for androidx.compose.ui.layout.MeasurePolicy: how a layout node places its children; the stand-in keeps only the direction.
package androidx.compose.ui.layout;

public interface MeasurePolicy {

    /** True when the children stand side by side (a Row), false when stacked (a Column or Box). */
    default boolean isHorizontal() {
        return false;
    }
}
