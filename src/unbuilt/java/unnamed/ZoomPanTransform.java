/*
 * Handles one transform gesture step for the held ViewHost by unpacking four arguments: zoom, pan,
 * rotation and centroid. If any of the values it checks is not finite, it logs them with a
 * description of the host's state and returns null. Otherwise it publishes a new ZoomCalculator,
 * built from the current zoom state, to the host's stateFlow. The rotation value is read but never
 * applied.
 */
package unnamed;

import kotlin.Unit;

public final class ZoomPanTransform extends ContinuationLambdaBase implements ComposableContent2 {
    public final ViewHost $mapState;

    public ZoomPanTransform(ViewHost viewHost) {
        // The 4 passed to the base equals the number of arguments that invoke takes.
        super(4);
        this.$mapState = viewHost;
    }

    @Override // unnamed.ComposableContent2
    public final Object invoke(Object zoomArg, Object panArg, Object rotationArg, Object centroidArg) {
        boolean valid;
        float floatValue = ((Number) zoomArg).floatValue();
        long panDelta = ((OffsetFormatter) panArg).packedValue;
        ((Number) rotationArg).floatValue();
        long centroid = ((OffsetFormatter) centroidArg).packedValue;
        boolean canTransform = false;
        // Math.abs(x) <= Float.MAX_VALUE is false for NaN and for both infinities, so a zoom delta
        // of NaN takes the logging path.
        if (ClampFactory.isFiniteVector(panDelta) && Math.abs(floatValue) <= Float.MAX_VALUE && ClampFactory.isFiniteVector(centroid)) {
            valid = true;
        } else {
            valid = false;
        }
        ViewHost viewHost = this.$mapState;
        if (valid) {
            canTransform = true;
        }
        if (!canTransform) {
            String panText = OffsetFormatter.toDisplayString(panDelta);
            String centroidText = OffsetFormatter.toDisplayString(centroid);
            String stateText = viewHost.describe(new Pair2[0], null);
            Logger4.report(CodeHelpers.concat(new StringBuilder("Can't transform with zoomDelta=").append(floatValue).append(", panDelta=").append(panText).append(", centroid="), centroidText, ". ", stateText));
            return null;
        }
        ZoomState zoomState = viewHost.currentZoomState();
        // With no current zoom state the step is skipped without logging, yet it still returns
        // Unit, unlike the invalid-input path.
        if (zoomState != null) {
            viewHost.stateFlow.setValue(new ZoomCalculator(zoomState, floatValue, viewHost, centroid, panDelta));
        }
        return Unit.INSTANCE;
    }
}
