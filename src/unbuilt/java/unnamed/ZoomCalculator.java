/*
 * Works out the zoom state that follows one multiplicative zoom step. It checks the current size,
 * tests whether it already sits at the maximum or minimum size the host allows, limits the step at
 * that bound and constrains the scaled size when the bound is a real limit. A valid result gets an
 * offset from the host, computed around the request's focus and then clamped; an invalid old or
 * new size is logged and yields null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomCalculator implements ZoomStrategy {
    public final long endOffset;
    public final float zoomStep;
    public final ZoomState scaleRange;
    public final ViewHost zoomLimits;
    public final long startOffset;

    public ZoomCalculator(ZoomState zoomState, float f, ViewHost viewHost, long j, long j2) {
        this.scaleRange = zoomState;
        this.zoomStep = f;
        this.zoomLimits = viewHost;
        this.startOffset = j;
        this.endOffset = j2;
    }

    @Override
    public final ZoomState computeZoom(ZoomRequest request) {
        long size = request.size;
        ZoomState oldState = this.scaleRange;
        float oldZoom = oldState.zoom;
        ZoomedSize oldSize = new ZoomedSize(size, oldZoom);
        ViewHost host = this.zoomLimits;
        if (ClampFactory.isNonNegativeFinite(oldSize.size())) {
            float zoomDelta = this.zoomStep;
            // A step of exactly 1.0 is neither in nor out, so it is never limited.
            boolean zoomingOut = zoomDelta < 1.0f;
            boolean zoomingIn = zoomDelta > 1.0f;
            ZoomedSizeCompanion sizes = ZoomedSize.Companion;
            // atMax holds when the largest component of the maximum size exceeds the current one
            // by less than 0.001, including when the current one is larger; e.g. 500.0 against
            // 499.9995 leaves 0.0005, so atMax is true.
            boolean atMax = ClampFactory.maxComponent(sizes.maximum_PJ_ytlw(size, host.limits().bounds).size())
                    - ClampFactory.maxComponent(oldSize.size()) < 0.001f;
            boolean atMin = ClampFactory.maxComponent(oldSize.size())
                    - ClampFactory.maxComponent(sizes.minimum_PJ_ytlw(size, host.limits().bounds).size()) < 0.001f;
            // Limit the step when already at the zoom bound in its direction.
            if (zoomingIn && atMax) {
                zoomDelta = ZoomMath.limitFactor(zoomDelta, host.limits().upper.value);
            } else if (zoomingOut && atMin) {
                zoomDelta = ZoomMath.limitFactor(zoomDelta, host.limits().lower.value);
            }
            ZoomedSize scaledSize = new ZoomedSize(size, oldZoom * zoomDelta);
            // Constraining happens only at a bound whose limit is not the no-limits value;
            // otherwise the plainly scaled size is used.
            ZoomedSize newSize = atMax && !Intrinsics.areEqual(host.limits().upper.value, ZoomLimit.Companion.getNoLimits())
                    || atMin && !Intrinsics.areEqual(host.limits().lower.value, ZoomLimit.Companion.getNoLimits())
                    ? scaledSize.constrain(host.limits().bounds, 0.1f, 0.4f) : scaledSize;
            long newPackedSize = newSize.size();
            // The long packs two floats, in the upper and lower 32 bits; both must be above zero,
            // so a size of 0 on either axis is rejected like a non-finite one.
            if (ClampFactory.isNonNegativeFinite(newPackedSize) && Math.min(Float.intBitsToFloat((int) (newPackedSize >> 32)),
                    Float.intBitsToFloat((int) (newPackedSize & 4294967295L))) > 0.0f) {
                OffsetPair anchor = new OffsetPair(request.focus, oldState.offset);
                // The anchor pairs the request's focus with the old offset; the host's computed
                // offset is then clamped against the new size before use.
                long offset = host.clampOffset(host.computeOffset(anchor, this.startOffset, this.endOffset, oldSize, newSize), newSize, request).value;
                return new ZoomState(newSize.zoom, offset, this.startOffset);
            }
            LoggerWrapper.logParts("New zoom is invalid/infinite = ", newSize, ". ",
                    host.describe(new Pair2[]{new Pair2("zoomDelta", Float.valueOf(zoomDelta))}, null));
            // Returns null instead of throwing, so callers must handle null.
            return null;
        }
        Pair2[] pair2Arr = new Pair2[0];
        Logger4.log("Old zoom is invalid/infinite. ".concat(host.describe(pair2Arr, oldState)));
        return null;
    }

}
