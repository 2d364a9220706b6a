/*
 * Immutable description of where a popup balloon sits: an anchor view, an alignment side and a
 * placement kind. equals, hashCode and toString are derived from those fields.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class BalloonPlacement {
    public final View anchor;
    public final List subAnchors;
    public final AlignSide align;
    public final PlacementKind type;

    public BalloonPlacement(View view, AlignSide alignSide) {
        // Every instance built by this constructor is of kind ALIGNMENT and has no sub-anchors.
        PlacementKind placementKind = PlacementKind.ALIGNMENT;
        // Throws NullPointerException on a null anchor.
        view.getClass();
        this.anchor = view;
        this.subAnchors = EmptyItems.INSTANCE;
        this.align = alignSide;
        this.type = placementKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalloonPlacement)) {
            return false;
        }
        BalloonPlacement popupAnchor = (BalloonPlacement)obj;
        // The anchor and subAnchors are compared by equality, while align and type are compared by
        // reference.
        return Equality.areEqual(this.anchor, popupAnchor.anchor) && this.subAnchors.equals(popupAnchor.subAnchors) && this.align == popupAnchor.align && this.type == popupAnchor.type;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 and also passes several constant 0 values through
        // StringConcat.combineHash, so placements with equal fields hash alike.
        return Integer.hashCode(0) + StringConcat.combineHash(0, (this.type.hashCode() + StringConcat.combineHash(0, StringConcat.combineHash(0, (this.align.hashCode() + StringConcat.combineHashList(this.subAnchors, this.anchor.hashCode() * 31, 31)) * 31, 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BalloonPlacement(anchor=");
        sb.append(this.anchor);
        sb.append(", subAnchors=");
        sb.append(this.subAnchors);
        sb.append(", align=");
        sb.append(this.align);
        // Offsets and sizes are printed as fixed zeros because they are not stored fields.
        sb.append(", xOff=0, yOff=0, type=");
        sb.append(this.type);
        sb.append(", width=0, height=0)");
        return sb.toString();
    }
}
