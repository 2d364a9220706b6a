/*
 * Reads an animated property's keyframes from JSON and links neighbours into spans. parseKeyframes
 * scans the object for the "k" name, skipping every other field, and hands each keyframe value to
 * KeyframeReader.parse. linkKeyframes then joins each keyframe to the one after it.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyframeParser {

    public static final ContextHolder keyName = ContextHolder.of("k");

    public static ArrayList parseKeyframes(JsonInput jsonReader, AnimationComposition composition, float scale, ValueParser valueFactory, boolean multiDimensional) {
        ArrayList keyframes = new ArrayList();
        // A value whose peek code is 6 is reported as an unsupported expression and yields an
        // empty list without reading the object.
        if (jsonReader.peek() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.selectName(keyName) != 0) {
                jsonReader.skipValue();
            } else {
                // An array under "k" holds either one value (peek code 7 first, parsed once with
                // the flag false) or a list of keyframes, each parsed with the flag true; a
                // non-array value is a single keyframe.
                if (jsonReader.peek() == 1) {
                    jsonReader.beginArray();
                    if (jsonReader.peek() == 7) {
                        keyframes.add(KeyframeReader.parse(jsonReader, composition, scale, valueFactory, false, multiDimensional));
                    } else {
                        while (jsonReader.hasNext()) {
                            keyframes.add(KeyframeReader.parse(jsonReader, composition, scale, valueFactory, true, multiDimensional));
                        }
                    }
                    jsonReader.endArray();
                } else {
                    keyframes.add(KeyframeReader.parse(jsonReader, composition, scale, valueFactory, false, multiDimensional));
                }
            }
        }
        jsonReader.endObject();
        linkKeyframes(keyframes);
        return keyframes;
    }

    /**
     * Requires a non-empty list, since the last element is always read. Each keyframe ends where
     * the next starts: starts 0, 10, 20 give end frames 10 and 20, and the last keeps its own. A
     * missing end value is taken from the next start, and path keyframes rebuild their path. A
     * final keyframe lacking a start or end value is dropped when others remain.
     */
    public static void linkKeyframes(ArrayList<AnimationKeyframe> keyframes) {
        int i = 0;
        for (int size = keyframes.size() - 1; i < size; ) {
            AnimationKeyframe keyframe = keyframes.get(i);
            int i2 = i + 1;
            AnimationKeyframe next = keyframes.get(i2);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathAnimationKeyframe) {
                    ((PathAnimationKeyframe) keyframe).createPath();
                }
            }
            i = i2;
        }
        AnimationKeyframe last = keyframes.get(i);
        if ((last.startValue == null || last.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(last);
        }
    }
}
