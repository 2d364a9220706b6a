/*
 * Subclass of BaseMeasurementHelper that only passes its service context up to the base.
 */
package unnamed;

public final class UnaryCallAdapter extends BaseMeasurementHelper {
   public UnaryCallAdapter(ServiceContext context) {
      super(context);
   }
}
