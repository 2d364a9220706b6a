/*
 * Applies one of two layouts to the ConstraintScope passed to invoke, using two references fixed
 * at construction. The final type field is read on every call and picks the layout. Values 1, 4,
 * 7, 10 and 15 stretch the element across the parent between the two references and set its width
 * and height. Every other int, including any outside 0 to 15, pins the element to first's top and
 * bottom and to second's start and end. invoke writes no field of the instance, so one applier may
 * be invoked on many scopes.
 */
package unnamed;

import kotlin.Unit;

/**
 * Links a constraint scope to two references. The type chosen at construction selects one of two
 * layouts.
 */
public final class ConstraintApplier implements Mapper {
   /**
    * Decides the layout on every call; because it is final, a given instance always applies the
    * same one.
    */
   public final int type;
   /**
    * Gives top and bottom in the row-and-column layout; in the stretched layout only its bottom is
    * used, as the upper edge of the gap.
    */
   public final ConstrainedRef first;
   /**
    * Gives start and end in the row-and-column layout; in the stretched layout only its top is
    * used, as the lower edge of the gap.
    */
   public final ConstrainedRef second;

   /**
    * The two references come before the type in this parameter list. None is checked here, so a
    * null reference only surfaces when invoke reads its anchors.
    */
   public ConstraintApplier(ConstrainedRef first, ConstrainedRef second, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Throws ClassCastException when the value is not a ConstraintScope. Always returns the unit
    * instance.
    */
   @Override
   public final Object invoke(Object value) {
      // Fields are copied to locals once. The cast of value is done inside each case, so even the
      // default branch casts and can throw.
      int type = this.type;
      // Every branch returns this same singleton, so a caller cannot tell from the result which
      // layout ran.
      Unit unit = Unit.INSTANCE;
      ConstrainedRef second = this.second;
      ConstrainedRef first = this.first;
      switch (type) {
         // Top and bottom follow first, and start and end follow second. The element therefore
         // sits where first's row and second's column meet. Cases 0, 2, 3, 5, 6, 8, 9, 11, 12, 13,
         // 14 and the default all use this layout.
         case 0: {
            ConstraintScope scope = (ConstraintScope)value;
            // Every link in this class passes the same trailing 0.0F and 6. Changing them for one
            // layout means editing each case that uses it.
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         // Spans the parent horizontally and fills the vertical gap between first's bottom and
         // second's top. Width comes from the 0.8 value, and height fills what the links leave.
         // Cases 4, 7, 10 and 15 repeat this layout.
         case 1: {
            ConstraintScope scope = (ConstraintScope)value;
            VerticalAnchor start = scope.start;
            ConstrainedRef parent = scope.parent;
            // Both horizontal edges go to the parent rather than to first or second, so the
            // horizontal placement here ignores the two references.
            VerticalAnchor.linkTo(start, parent.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, parent.end, 0.0F, 6);
            // Here first must sit above second, because this element's top links to first's bottom
            // and its bottom to second's top.
            HorizontalAnchor.linkTo(scope.top, first.bottom, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, second.top, 0.0F, 6);
            DimensionCompanion dimension = DimensionValue.Companion;
            DpCompanion dp = DpValue.Companion;
            // Only the stretched layout sets width and height; the row-and-column cases leave the
            // scope's size untouched.
            scope.setWidth(dimension.value_0680j_4(0.8F));
            // The fill-to-constraints height takes its extent from the top and bottom links made
            // just above, so those links must be in place for the height to mean anything.
            scope.setHeight(dimension.getFillToConstraints());
            return unit;
         }
         // Identical to case 0. Removing it would change nothing, since the default makes the same
         // four links.
         case 2: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         case 3: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         case 4: {
            ConstraintScope scope = (ConstraintScope)value;
            VerticalAnchor start = scope.start;
            ConstrainedRef parent = scope.parent;
            VerticalAnchor.linkTo(start, parent.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, parent.end, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.top, first.bottom, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, second.top, 0.0F, 6);
            DimensionCompanion dimension = DimensionValue.Companion;
            DpCompanion dp = DpValue.Companion;
            scope.setWidth(dimension.value_0680j_4(0.8F));
            scope.setHeight(dimension.getFillToConstraints());
            return unit;
         }
         case 5: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         case 6: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         case 7: {
            ConstraintScope scope = (ConstraintScope)value;
            VerticalAnchor start = scope.start;
            ConstrainedRef parent = scope.parent;
            VerticalAnchor.linkTo(start, parent.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, parent.end, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.top, first.bottom, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, second.top, 0.0F, 6);
            DimensionCompanion dimension = DimensionValue.Companion;
            DpCompanion dp = DpValue.Companion;
            scope.setWidth(dimension.value_0680j_4(0.8F));
            scope.setHeight(dimension.getFillToConstraints());
            return unit;
         }
         case 8: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         // Same links as case 0, made in a different order.
         case 9: {
            ConstraintScope scope = (ConstraintScope)value;
            // Start and end are linked between top and bottom here. The resulting four links match
            // case 0, and only the call order differs.
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            return unit;
         }
         case 10: {
            ConstraintScope scope = (ConstraintScope)value;
            VerticalAnchor start = scope.start;
            ConstrainedRef parent = scope.parent;
            VerticalAnchor.linkTo(start, parent.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, parent.end, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.top, first.bottom, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, second.top, 0.0F, 6);
            DimensionCompanion dimension = DimensionValue.Companion;
            DpCompanion dp = DpValue.Companion;
            scope.setWidth(dimension.value_0680j_4(0.8F));
            scope.setHeight(dimension.getFillToConstraints());
            return unit;
         }
         case 11: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         case 12: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            // As in case 9, bottom is linked last.
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            return unit;
         }
         case 13: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         case 14: {
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
         case 15: {
            // Last of the stretched cases. A type of 16 or more falls to the default and gets the
            // row-and-column layout.
            ConstraintScope scope = (ConstraintScope)value;
            VerticalAnchor start = scope.start;
            ConstrainedRef parent = scope.parent;
            VerticalAnchor.linkTo(start, parent.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, parent.end, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.top, first.bottom, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, second.top, 0.0F, 6);
            DimensionCompanion dimension = DimensionValue.Companion;
            DpCompanion dp = DpValue.Companion;
            scope.setWidth(dimension.value_0680j_4(0.8F));
            scope.setHeight(dimension.getFillToConstraints());
            return unit;
         }
         // Any type not listed, including negatives, gets the row-and-column layout.
         default: {
            // A value that is not a ConstraintScope fails here as in every listed case, whatever
            // the type number.
            ConstraintScope scope = (ConstraintScope)value;
            HorizontalAnchor.linkTo(scope.top, first.top, 0.0F, 6);
            HorizontalAnchor.linkTo(scope.bottom, first.bottom, 0.0F, 6);
            VerticalAnchor.linkTo(scope.start, second.start, 0.0F, 6);
            VerticalAnchor.linkTo(scope.end, second.end, 0.0F, 6);
            return unit;
         }
      }
   }
}
