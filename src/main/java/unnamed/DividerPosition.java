/*
 * Computed from the top of the contact block: lineY equals detailsTop and bottom lies 0.9 below
 * it, so 100 gives 100.9.
 */
package unnamed;

/** The thick rule drawn under the name of the BlueClassic header, at the top of its contact lines. */
public final class DividerPosition {
    public final float lineY;
    public final float bottom;

    public DividerPosition(float detailsTop) {
        this.lineY = detailsTop;
        // The rule is 1.8 thick, centred on its line.
        this.bottom = detailsTop + 0.9f;
    }
}
