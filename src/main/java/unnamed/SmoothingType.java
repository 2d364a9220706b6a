/*
 * Enumerates two smoothing choices, Lsq2 and Impulse, with ordinals zero and one.
 */
package unnamed;

public enum SmoothingType {
   Lsq2,
   Impulse;
}
