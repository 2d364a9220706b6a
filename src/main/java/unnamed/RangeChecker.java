/*
 * Declares one test of whether an integer lies within a range.
 */
package unnamed;

public interface RangeChecker {
    boolean isInRange(int value);
}
