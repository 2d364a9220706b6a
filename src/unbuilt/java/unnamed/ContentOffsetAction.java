/*
 * Function object that places a LayoutPlacer's item according to a mode and returns blb.a. The
 * item is shifted up or left by amount, or centered in a square of side amount.
 */
package unnamed;

public final class ContentOffsetAction implements bh4 {
    public final int mode;
    public final PlacedItem bounds;
    public final int amount;

    public ContentOffsetAction(int amount, int mode, PlacedItem bounds) {
        this.mode = mode;
        this.bounds = bounds;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        blb unit = blb.a;
        int amount = this.amount;
        PlacedItem bounds = this.bounds;
        LayoutPlacer target = (LayoutPlacer) o;
        // Mode 0 moves the item up (negative y), mode 1 moves it left (negative x), and any other
        // mode centers it.
        switch (mode) {
            case 0:
                LayoutPlacer.placeWithOffset(target, bounds, 0, -amount);
                return unit;
            case 1:
                LayoutPlacer.placeWithOffset(target, bounds, -amount, 0);
                return unit;
            default:
                {
                    // Throws NullPointerException here when the argument is null.
                    target.getClass();
                    // Centers the item within a square of side "amount".
                    LayoutPlacer.placeAt(target, bounds, (amount - bounds.width) / 2, (amount - bounds.height) / 2);
                    return unit;
                }
        }
    }
}
