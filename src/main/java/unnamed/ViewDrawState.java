/*
 * Mutable per-view drawing values; nothing is validated, and callers change the fields in place.
 */
package unnamed;

public final class ViewDrawState {
    public float positionX;
    public float positionY;
    public int width;
    public int height;
    /**
     * Scale starts at 1; alpha starts at 0 and visible starts false.
     */
    public float scale = 1.0f;
    public float rotation;
    public float alpha;
    public boolean visible;
}
