/*
 * Interpolates between keyframe values of one of three kinds, picked by kind: 0 for gradients, 1
 * for points and 2 for float pairs. The constructor allocates a single scratch object of the
 * matching type, and getValue and interpolatePoint write their result into it and return it. A
 * returned value is therefore overwritten by the next call and must be read or copied first. A
 * value callback, when set and returning non-null, replaces the built-in interpolation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class MultiKeyframeInterpolator extends KeyframeAnimationBase {
    public final int kind;
    /**
     * PointF, FloatPair or GradientColors according to kind; allocated once here and reused by
     * every call.
     */
    public final Object scratch;

    public MultiKeyframeInterpolator(int kind, List list) {
        super(list);
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.scratch = new PointF();
                return;
            }
            case 2: {
                this.scratch = new FloatPair();
                return;
            }
            default: {
                // Size the reusable gradient for the keyframe with the most colors
                int maxColors = 0;
                // Keyframes with a null start value are skipped; if every start value is null,
                // both arrays have length 0.
                for (int i2 = 0; i2 < list.size(); ++i2) {
                    GradientColors gradient = (GradientColors) ((AnimationKeyframe) list.get(i2)).startValue;
                    if (gradient != null) {
                        maxColors = Math.max(maxColors, gradient.colors.length);
                    }
                }
                this.scratch = new GradientColors(new float[maxColors], new int[maxColors]);
                return;
            }
        }
    }

    @Override
    public final Object getValue(AnimationKeyframe keyframe, float f) {
        int n = this.kind;
        Object result = null;
        switch (n) {
            case 1: {
                // Points use the same progress for x and y here; getValueXY passes separate ones.
                return this.interpolatePoint(keyframe, f, f, f);
            }
            default: {
                // Reached for every kind except 0 and 1; a missing start or end value logs a
                // warning and returns null.
                if (keyframe.startValue != null && keyframe.endValue != null) {
                    FloatPair start = (FloatPair) keyframe.startValue;
                    FloatPair end = (FloatPair) keyframe.endValue;
                    ValueCallback callback = this.valueCallback;
                    if (callback != null) {
                        result = (FloatPair) callback.getValueFor(keyframe.startFrame, keyframe.endFrame, start, end, f, this.keyframeProgress(), this.progress);
                        if (result != null) {
                            return result;
                        }
                    }
                    float f4 = Interpolation.lerp(start.first, end.first, f);
                    float f5 = Interpolation.lerp(start.second, end.second, f);
                    FloatPair out = (FloatPair) this.scratch;
                    out.first = f4;
                    out.second = f5;
                    return out;
                }
                AnimationLog.warning("Missing values for keyframe.");
                return result;
            }
            // Kind 0 falls out of the switch into the gradient code below.
            case 0:
        }
        GradientColors gradient = (GradientColors) this.scratch;
        GradientColors start = (GradientColors) keyframe.startValue;
        GradientColors end = (GradientColors) keyframe.endValue;
        float[] positions = gradient.positions;
        int[] colors = gradient.colors;
        // Equal gradients, and progress at or past either end, copy a whole keyframe value instead
        // of blending.
        if (start.equals(end)) {
            gradient.copyFrom(start);
        } else if (f <= 0.0f) {
            gradient.copyFrom(start);
        } else if (f >= 1.0f) {
            gradient.copyFrom(end);
        } else if (start.colors.length == end.colors.length) {
            int n2;
            // Stops are blended pairwise by index, so both gradients must have the same number of
            // colors.
            for (n2 = 0; n2 < start.colors.length; ++n2) {
                positions[n2] = Interpolation.lerp(start.positions[n2], end.positions[n2], f);
                colors[n2] = ColorOps.blend(f, start.colors[n2], end.colors[n2]);
            }
            // Fill the unused tail with the last stop
            for (n2 = start.colors.length; n2 < positions.length; ++n2) {
                // Example: scratch sized for 5 colors with keyframes of 3 colors leaves slots 3
                // and 4 holding the position and color of slot 2.
                positions[n2] = positions[start.colors.length - 1];
                colors[n2] = colors[start.colors.length - 1];
            }
        } else {
            // Mismatched stop counts log an error and return null, leaving the scratch gradient
            // unchanged.
            StringBuilder builder = new StringBuilder("Cannot interpolate between gradients. Lengths vary (").append(start.colors.length).append(" vs ");
            ErrorLog.error(StringOps.appendAndBuild(end.colors.length, ")", builder));
            return null;
        }
        return gradient;
    }

    @Override
    public Object getValueXY(AnimationKeyframe keyframe, float f, float f2, float f3) {
        switch (this.kind) {
            default: {
                // Non-point kinds use the parent's handling of separate x and y progress.
                return super.getValueXY(keyframe, f, f2, f3);
            }
            case 1:
        }
        return this.interpolatePoint(keyframe, f, f2, f3);
    }

    /**
     * x and y each get their own progress, f2 and f3, while f is the value the callback receives.
     */
    public PointF interpolatePoint(AnimationKeyframe keyframe, float f, float f2, float f3) {
        PointF pointF3 = (PointF) this.scratch;
        if (keyframe.startValue != null && keyframe.endValue != null) {
            PointF pointF = (PointF) keyframe.startValue;
            PointF pointF2 = (PointF) keyframe.endValue;
            ValueCallback callback = this.valueCallback;
            if (callback != null) {
                PointF custom = (PointF) callback.getValueFor(keyframe.startFrame, keyframe.endFrame, pointF, pointF2, f, this.keyframeProgress(), this.progress);
                if (custom != null) {
                    return custom;
                }
            }
            float f5 = pointF.x;
            float x = FloatOps.interpolate(pointF2.x, f5, f2, f5);
            float f6 = pointF.y;
            pointF3.set(x, FloatOps.interpolate(pointF2.y, f6, f3, f6));
            return pointF3;
        }
        AnimationLog.warning("Missing values for keyframe.");
        return null;
    }
}
