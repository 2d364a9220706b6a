/*
 * Placement callback whose kind chooses how its one PlaceableSize is placed inside the
 * LayoutRenderer passed to invoke, returning Unit in every case. Kinds 0, 4 and any unlisted kind
 * use placeAt at the origin; 2, 5, 6 and 7 use placeRelative at the origin; 3 uses
 * placeRelativeWithLayer; kind 1 places at an offset mirrored for right-to-left.
 */
package unnamed;

import kotlin.Unit;

public final class PlacementAction implements AccountWriteCheck {
    public final int kind;
    public final PlaceableSize placeable;

    public PlacementAction(final PlaceableSize placeable, final int kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(final Object $this$getPlaceAt) {
        final int kind = this.kind;
        final Unit result = Unit.INSTANCE;
        // The argument is cast unchecked, so anything but a LayoutRenderer fails here with
        // ClassCastException.
        final LayoutRenderer scope = (LayoutRenderer) $this$getPlaceAt;

        switch (kind) {
            case 0:
                final PlaceableSize placeable0 = this.placeable;

                LayoutRenderer.placeAt(scope, placeable0, 0, 0);
                return result;
            case 1:
                // Offsets pack x into the high 32 bits and y into the low 32, as the shifts below
                // read them.
                final long zero = OffsetUtils.INSTANCE.getZero_nOcc_ac();
                final LayoutDirection direction = scope.getLayoutDirection();

                // A left-to-right direction or a zero-width scope uses the zero offset as-is.
                if (direction == LayoutDirection.Ltr || scope.getWidth() == 0) {
                    final PlaceableSize placeable6 = this.placeable;

                    // Both branches call placeRelativeBase first, then place at the offset
                    // combined with the placeable's zIndex through offsetBy.
                    scope.placeRelativeBase(placeable6);
                    final PlaceableSize placeable7 = this.placeable;

                    placeable7.place(OffsetUtils.offsetBy(zero, placeable7.zIndex), 0.0F, null);
                } else {
                    // mirror the x position for right-to-left layouts
                    final int right = scope.getWidth() - this.placeable.width - (int) (zero >> 32);
                    final int rawXBits5 = (int) (zero & 4294967295L);
                    // Masking y keeps a negative y from sign-extending into the x half.
                    final long offset = ((long) right << 32) | ((long) rawXBits5 & 4294967295L);

                    final PlaceableSize placeable8 = this.placeable;

                    scope.placeRelativeBase(placeable8);
                    final PlaceableSize placeable9 = this.placeable;

                    placeable9.place(OffsetUtils.offsetBy(offset, placeable9.zIndex), 0.0F, null);
                }
                return result;
            case 2:
                final PlaceableSize placeable10 = this.placeable;

                LayoutRenderer.placeRelative(scope, placeable10, 0, 0);
                return result;
            case 3:
                final PlaceableSize placeable11 = this.placeable;

                LayoutRenderer.placeRelativeWithLayer(scope, placeable11, null, 12);
                return result;
            case 4:
                final PlaceableSize placeable12 = this.placeable;

                LayoutRenderer.placeAt(scope, placeable12, 0, 0);
                return result;
            case 5:
                final PlaceableSize placeable13 = this.placeable;

                LayoutRenderer.placeRelative(scope, placeable13, 0, 0);
                return result;
            case 6:
                final PlaceableSize placeable14 = this.placeable;

                LayoutRenderer.placeRelative(scope, placeable14, 0, 0);
                return result;
            case 7:
                final PlaceableSize placeable15 = this.placeable;

                LayoutRenderer.placeRelative(scope, placeable15, 0, 0);
                return result;
            default:
                final PlaceableSize placeable16 = this.placeable;

                LayoutRenderer.placeAt(scope, placeable16, 0, 0);
                return result;
        }
    }
}
