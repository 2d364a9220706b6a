/*
 * Draws a stroked path with a linear or radial gradient whose colors, start point and end point
 * are animated keyframes. The constructor registers the three animations with the layer and
 * listens to them. At draw time the current progress of each animation is quantized into a cache
 * key, and a shader is built only when the cache for that gradient type has none for the key. A
 * gradient-color value callback, when set, replaces the animated colors in newly built shaders.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends BaseStrokeContent {
    /**
     * Number of buckets that each animation's progress is rounded into for shader caching.
     */
    public final int cacheSteps;
    public ValueCallbackAnimation colorsAnimation;
    public final KeyframeAnimation colors;
    public final GradientCache linearCache;
    public final GradientCache radialCache;
    public final RectF boundsRect = new RectF();
    public final String name;
    public final int gradientType;
    public final boolean hidden;
    public final KeyframeAnimation startPoint;
    public final KeyframeAnimation endPoint;

    public GradientStrokeContent(ShapeDrawable shapeDrawable, BaseLayer baseLayer, GradientStrokeParams gradientStrokeParams) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and anything else to SQUARE. Join ordinal 0 maps
        // to MITER, 1 to ROUND, 2 to BEVEL and anything else to null.
        super(shapeDrawable, baseLayer, CommonHelpers.ordinalOf(gradientStrokeParams.capType) != 0 ? CommonHelpers.ordinalOf(gradientStrokeParams.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT, CommonHelpers.ordinalOf(gradientStrokeParams.joinType) != 0 ? CommonHelpers.ordinalOf(gradientStrokeParams.joinType) != 1 ? CommonHelpers.ordinalOf(gradientStrokeParams.joinType) != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER, gradientStrokeParams.miterLimit, gradientStrokeParams.opacity, gradientStrokeParams.width, gradientStrokeParams.lineDashPattern, gradientStrokeParams.dashOffset);
        this.linearCache = new GradientCache(null);
        this.radialCache = new GradientCache(null);
        this.name = gradientStrokeParams.name;
        this.gradientType = gradientStrokeParams.gradientType;
        this.hidden = gradientStrokeParams.hidden;
        // One step per 32 ms of the composition's duration, truncated: 3000 ms gives 93 steps.
        // Under 32 ms gives 0, so every progress maps to the same key and one shader per type is
        // reused.
        this.cacheSteps = (int) (shapeDrawable.composition.getDuration() / 32.0f);
        // Each animation gets this object as its update listener and is added to the layer, so the
        // layer advances its progress.
        BaseKeyframeAnimation colorsSource = gradientStrokeParams.colors.createAnimation();
        this.colors = (KeyframeAnimation) colorsSource;
        colorsSource.addUpdateListener(this);
        baseLayer.addAnimation(colorsSource);
        BaseKeyframeAnimation startPointSource = gradientStrokeParams.startPoint.createAnimation();
        this.startPoint = (KeyframeAnimation) startPointSource;
        startPointSource.addUpdateListener(this);
        baseLayer.addAnimation(startPointSource);
        BaseKeyframeAnimation endPointSource = gradientStrokeParams.endPoint.createAnimation();
        this.endPoint = (KeyframeAnimation) endPointSource;
        endPointSource.addUpdateListener(this);
        baseLayer.addAnimation(endPointSource);
    }

    /**
     * Without a callback, colorArray is returned unchanged. With one, values of equal length are
     * written over colorArray in place. A different length, such as 4 callback colors for 3 stops,
     * yields a new 4-element array and leaves colorArray untouched.
     */
    public final int[] mapColors(int[] colorArray) {
        ValueCallbackAnimation valueCallbackAnimation = this.colorsAnimation;
        if (valueCallbackAnimation != null) {
            Integer[] dynamicColors = (Integer[]) valueCallbackAnimation.getValue();
            if (colorArray.length == dynamicColors.length) {
                for (int i = 0; i < colorArray.length; i++) {
                    colorArray[i] = dynamicColors[i].intValue();
                }
            } else {
                colorArray = new int[dynamicColors.length];
                for (int i2 = 0; i2 < dynamicColors.length; i2++) {
                    colorArray[i2] = dynamicColors[i2].intValue();
                }
            }
        }
        return colorArray;
    }

    @Override
    public final void setValueCallback(DispatchHolder dispatchHolder, Object obj) {
        super.setValueCallback(dispatchHolder, obj);
        // Only GRADIENT_COLOR is handled here. The previous callback animation is removed from the
        // layer first, so just one stays registered.
        if (obj == LottieProperty.GRADIENT_COLOR) {
            ValueCallbackAnimation valueCallbackAnimation = this.colorsAnimation;
            BaseLayer baseLayer = this.layer;
            if (valueCallbackAnimation != null) {
                baseLayer.removeAnimation(valueCallbackAnimation);
            }
            ValueCallbackAnimation valueCallbackAnimation2 = new ValueCallbackAnimation(dispatchHolder, null);
            this.colorsAnimation = valueCallbackAnimation2;
            valueCallbackAnimation2.addUpdateListener(this);
            baseLayer.addAnimation(this.colorsAnimation);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Rounds each progress times cacheSteps and mixes in the nonzero results. With 93 steps, start
     * 0.5 gives 47 and a hash of 47*527 = 24769, end 1.0 gives 93 and a hash of 24769*31*93, and
     * colors 0 leaves it unchanged. With all three at 0 the key is 17.
     */
    public final int computeCacheKey() {
        int hash;
        int startRound = Math.round(this.startPoint.progress * this.cacheSteps);
        int endRound = Math.round(this.endPoint.progress * this.cacheSteps);
        int colorsRound = Math.round(this.colors.progress * this.cacheSteps);
        if (startRound != 0) {
            hash = startRound * 527;
        } else {
            hash = 17;
        }
        if (endRound != 0) {
            hash = hash * 31 * endRound;
        }
        return colorsRound != 0 ? hash * 31 * colorsRound : hash;
    }

    @Override
    public final void drawGradient(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawOptions drawOptions) {
        Shader shader;
        // Hidden strokes skip both the shader work and the drawing.
        if (this.hidden) {
            return;
        }
        getBounds(this.boundsRect, parentMatrix, false);
        int i = this.gradientType;
        KeyframeAnimation keyframeAnimation = this.colors;
        KeyframeAnimation keyframeAnimation2 = this.endPoint;
        KeyframeAnimation keyframeAnimation3 = this.startPoint;
        // Type 1 builds a LinearGradient from start to end. Any other type builds a RadialGradient
        // centered on start whose radius is the distance to end, so start (0,0) and end (3,4) give
        // a radius of 5.
        if (i == 1) {
            long cacheKey = computeCacheKey();
            GradientCache gradientCache = this.linearCache;
            // Linear and radial shaders use separate caches, so equal keys never mix the two
            // types.
            shader = (LinearGradient) gradientCache.get(cacheKey);
            if (shader == null) {
                PointF start = (PointF) keyframeAnimation3.getValue();
                PointF end = (PointF) keyframeAnimation2.getValue();
                ColorStops colorStops = (ColorStops) keyframeAnimation.getValue();
                int[] gradientColors = mapColors(colorStops.values);
                float[] positions = colorStops.keys;
                float startX = start.x;
                float startY = start.y;
                shader = new LinearGradient(startX, startY, end.x, end.y, gradientColors, positions, Shader.TileMode.CLAMP);
                gradientCache.put(cacheKey, shader);
            }
        } else {
            long cacheKey2 = computeCacheKey();
            GradientCache gradientCache2 = this.radialCache;
            shader = (RadialGradient) gradientCache2.get(cacheKey2);
            if (shader == null) {
                PointF start2 = (PointF) keyframeAnimation3.getValue();
                PointF end2 = (PointF) keyframeAnimation2.getValue();
                ColorStops colorStops2 = (ColorStops) keyframeAnimation.getValue();
                int[] gradientColors2 = mapColors(colorStops2.values);
                float[] positions2 = colorStops2.keys;
                float centerX = start2.x;
                float centerY = start2.y;
                shader = new RadialGradient(centerX, centerY, (float) Math.hypot(end2.x - centerX, end2.y - centerY), gradientColors2, positions2, Shader.TileMode.CLAMP);
                gradientCache2.put(cacheKey2, shader);
            }
        }
        // The shader must be on the paint before the base class draws with it.
        this.paint.setShader(shader);
        super.drawGradient(canvas, parentMatrix, parentAlpha, drawOptions);
    }
}
