/*
 * BaseMeasurementHelper subtype that only forwards its service context to the superclass.
 */
package unnamed;

public final class CallbackAdapter extends BaseMeasurementHelper {
    public CallbackAdapter(ServiceContext measurementService) {
        super(measurementService);
    }
}
