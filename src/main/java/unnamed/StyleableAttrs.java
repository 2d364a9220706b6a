/*
 * Holds constant integer attribute arrays: one with five entries and two with a single entry each.
 */
package unnamed;

public abstract class StyleableAttrs {

    public static final int[] styleableAttrs = {16842755, 2130968578,
            2130969001, 2130969002, 2130969910};
    public static final int[] styleableAttrsB = {2130969624};
    public static final int[] styleableAttrsC = {2130969213};
}
