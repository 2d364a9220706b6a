/*
 * Adds nothing to BaseMeasurementHelper; it only forwards the ServiceContext.
 */
package unnamed;

public final class MeasurementHelper extends BaseMeasurementHelper {

    public MeasurementHelper(ServiceContext serviceContext) {
        super(serviceContext);
    }
}
