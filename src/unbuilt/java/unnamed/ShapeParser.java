package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Reads a transform from the token stream and drops each property whose static value is the
 * identity, so a null field stands for the default.
 */
public abstract class ShapeParser {

  /**
   * selectName returns the position in this list, and the switch cases rely on it: "rz" is 3 and
   * "r" is 4. Append new keys, or renumber the cases.
   */
  public static final NameOptions ANIMATED_KEYS =
      NameOptions.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa", "rx", "ry");

  public static final NameOptions KEYFRAME_KEY = NameOptions.of("k");

  public static ShapeContent parseTransform(JsonTokenReader json, LayerContext layerContext) {
    // Token 3 means the transform is wrapped in its own object.
    boolean animated = json.peek() == 3;
    // When the transform is not wrapped, its fields are read from the object the reader is already
    // inside, and that object is left open.
    if (animated) {
      json.beginObject();
    }

    PathKeyframes anchorKeyframes = null;
    ShapeValue position = null;
    AnimatedProperty rotation = null;
    AnimatedValueList scale = null;
    AnimatedProperty startOpacity = null;
    AnimatedProperty endOpacity = null;
    AnimatedProperty skew = null;
    AnimatedProperty skewAxis = null;
    AnimatedProperty rotationX = null;
    AnimatedProperty rotationY = null;
    AnimatedProperty rotationZ = null;
    AnimatedValueList opacity = null;

    while (json.hasNext()) {
      switch (json.selectName(ANIMATED_KEYS)) {
        case 0: // "a" - anchor point
          json.beginObject();
          while (json.hasNext()) {
            // Only "k" is parsed inside the anchor object; any other key there is skipped with its
            // value.
            if (json.selectName(KEYFRAME_KEY) != 0) {
              json.skipName();
              json.skipValue();
            } else {
              anchorKeyframes = PathValueParser.parsePath(json, layerContext);
            }
          }
          json.endObject();
          break;

        case 1: // "p" - position
          position = PathValueParser.parsePathValue(json, layerContext);
          break;

        case 2: // "s" - scale
          scale =
              new AnimatedValueList(
                  4, KeyframeListParser.parse(json, layerContext, 1.0f, ScaleParser.INSTANCE, false));
          break;

        case 3: // "rz" - rotation z
          rotationZ = ValueParsers.parseFloat(json, layerContext, false);
          // Rotations get a first keyframe even from an empty list, so the get(0) in isStaticZero
          // below cannot fail on them.
          ensureDefaultKeyframe(rotationZ, layerContext);
          break;

        case 4: // "r" - rotation
          rotation = ValueParsers.parseFloat(json, layerContext, false);
          ensureDefaultKeyframe(rotation, layerContext);
          break;

        case 5: // "o" - opacity
          opacity = ValueParsers.parseInteger(json, layerContext);
          break;

        case 6: // "so" - start opacity
          startOpacity = ValueParsers.parseFloat(json, layerContext, false);
          break;

        case 7: // "eo" - end opacity
          endOpacity = ValueParsers.parseFloat(json, layerContext, false);
          break;

        case 8: // "sk" - skew
          skew = ValueParsers.parseFloat(json, layerContext, false);
          break;

        case 9: // "sa" - skew axis
          skewAxis = ValueParsers.parseFloat(json, layerContext, false);
          break;

        case 10: // "rx" - rotation x
          rotationX = ValueParsers.parseFloat(json, layerContext, false);
          ensureDefaultKeyframe(rotationX, layerContext);
          break;

        case 11: // "ry" - rotation y
          rotationY = ValueParsers.parseFloat(json, layerContext, false);
          ensureDefaultKeyframe(rotationY, layerContext);
          break;

        // Unknown names are skipped with their values, so extra keys never abort the parse.
        default:
          json.skipName();
          json.skipValue();
          break;
      }
    }

    // Closes only the object opened above, keyed on the same flag, so an unwrapped transform
    // leaves the caller's object open.
    if (animated) {
      json.endObject();
    }

    // Normalize: null out anchor keyframes if it's a static (0, 0).
    if (anchorKeyframes != null
        && anchorKeyframes.isStatic()
        && ((PointF) ((AnimationKeyframe) anchorKeyframes.keyframes.get(0)).startValue).equals(0f, 0f)) {
      anchorKeyframes = null;
    }

    // Normalize: null out position if it's a static (0, 0), but keep split values.
    if (position != null
        && !(position instanceof SplitShapeValue)
        && position.isStatic()
        && ((PointF) ((AnimationKeyframe) position.getKeyframes().get(0)).startValue).equals(0f, 0f)) {
      position = null;
    }

    // Normalize: null out rotation if it's a static 0.
    rotation = isStaticZero(rotation) ? null : rotation;

    // Normalize: null out scale if it's a static (1, 1).
    if (scale != null && scale.isStatic()) {
      ScaleVector scaleValue =
          (ScaleVector) ((AnimationKeyframe) ((List) scale.keyframes).get(0)).startValue;
      // Exact float comparison: a static scale of (1.0000001, 1) is kept.
      if (scaleValue.x == 1f && scaleValue.y == 1f) {
        scale = null;
      }
    }

    // Normalize: null out skew if it's a static 0.
    if (skew != null
        && skew.isStatic()
        && ((Float) ((AnimationKeyframe) ((List) skew.keyframes).get(0)).startValue) == 0f) {
      skew = null;
    }

    // Normalize: null out skewAxis if it's a static 0.
    if (skewAxis != null
        && skewAxis.isStatic()
        && ((Float) ((AnimationKeyframe) ((List) skewAxis.keyframes).get(0)).startValue) == 0f) {
      skewAxis = null;
    }

    // Normalize: null out rotationX if it's a static 0.
    rotationX = isStaticZero(rotationX) ? null : rotationX;

    // Normalize: null out rotationY if it's a static 0.
    rotationY = isStaticZero(rotationY) ? null : rotationY;

    // Normalize: null out rotationZ if it's a static 0.
    rotationZ = isStaticZero(rotationZ) ? null : rotationZ;

    // Scale is passed before rotation here, unlike the declaration order; keep this order when
    // editing.
    return new ShapeContent(
        anchorKeyframes,
        position,
        scale,
        rotation,
        opacity,
        startOpacity,
        endOpacity,
        skew,
        skewAxis,
        rotationX,
        rotationY,
        rotationZ);
  }

  /**
   * Mutates the property's keyframe list in place, so the list must be modifiable and the property
   * non-null. It adds a first keyframe when the list is empty, or replaces a first keyframe whose
   * startValue is null. Later keyframes are never touched.
   */
  public static void ensureDefaultKeyframe(AnimatedProperty property, LayerContext layerContext) {
    List keyframes = (List) property.keyframes;
    if (keyframes.isEmpty()) {
      keyframes.add(
          new AnimationKeyframe(
              layerContext,
              0f,
              0f,
              null,
              0f,
              Float.valueOf(layerContext.endFrame)));
    } else {
      AnimationKeyframe first = (AnimationKeyframe) keyframes.get(0);
      if (first.startValue == null) {
        keyframes.set(
            0,
            new AnimationKeyframe(
                layerContext,
                0f,
                0f,
                null,
                0f,
                Float.valueOf(layerContext.endFrame)));
      }
    }
  }

  /**
   * A null property counts as static zero, so callers map null to null. Unboxed -0f also matches,
   * because == treats it as equal to 0f.
   */
  public static boolean isStaticZero(AnimatedProperty value) {
    return value == null
        || (value.isStatic()
            && ((Float) ((AnimationKeyframe) ((List) value.keyframes).get(0)).startValue) == 0f);
  }
}
