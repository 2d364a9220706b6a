/*
 * Contract for writing child positions into outPosition from the child sizes and the total size;
 * the default spacing is 0.
 */
package unnamed;

public interface LayoutArranger {
    void arrange(DensityProvider density, int totalSize, int[] size, LayoutDirectionMode layoutDirection, int[] outPosition);

    default float getSpacing() {
        Color2 color2 = ColorDefaults.DEFAULT;
        return 0.0F;
    }
}
