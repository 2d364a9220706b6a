/*
 * Combines three colors through a seed. mix first calls computeSeed on the colors, then passes
 * that seed with the same colors to blend.
 */
package unnamed;

public interface Arithmetic
{
    Color blend(final long seed, final Color first, final Color second, final Color third);
    
    long computeSeed(final Color first, final Color second, final Color third);
    
    Color fade(final long seed, final Color first, final Color second, final Color third);
    
    boolean isEnabled();
    
    /**
     * Implementations only supply blend and computeSeed to get this behavior; fade and isEnabled
     * are not used here.
     */
    default Color mix(final Color color, final Color color2, final Color color3) {
        return this.blend(this.computeSeed(color, color2, color3), color, color2, color3);
    }
}
