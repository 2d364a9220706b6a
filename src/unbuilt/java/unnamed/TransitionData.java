/*
 * Value type describing a transition as up to four nullable parts, a hold flag and a map of
 * effects, with structural equals, hashCode and toString. A mask-based constructor lets callers
 * omit arguments: each set bit replaces its argument with a default.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final rx3 fade;
    public final h9a slide;
    public final he1 changeSize;
    public final sk9 scale;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(rx3 fade, h9a slide, he1 changeSize, sk9 scale, LinkedHashMap effectsMap, int mask) {
        // Bits 1, 2, 4 and 8 null out fade, slide, changeSize and scale; bit 32 makes hold false,
        // otherwise true; bit 64 swaps effectsMap for zm3.a. E.g. mask 33 gives a null fade and
        // hold false; bit 16 is not read.
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize, (mask & 8) != 0 ? null : scale, (mask & 32) == 0, (mask & 64) != 0 ? zm3.a : effectsMap);
    }

    public TransitionData(rx3 fade, h9a slide, he1 changeSize, sk9 scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        return fg5.f(this.fade, transitionData.fade) && fg5.f(this.slide, transitionData.slide) && fg5.f(this.changeSize, transitionData.changeSize) && fg5.f(this.scale, transitionData.scale) && this.hold == transitionData.hold && fg5.f(this.effectsMap, transitionData.effectsMap);
    }

    public final int hashCode() {
        rx3 fade = this.fade;
        // Each nullable part adds 0 when null, and the running total is multiplied by 31 before
        // the next field is added.
        int hashCode = (fade == null ? 0 : fade.hashCode()) * 31;
        h9a slide = this.slide;
        int hashCode2 = (hashCode + (slide == null ? 0 : slide.hashCode())) * 31;
        he1 changeSize = this.changeSize;
        int hashCode3 = (hashCode2 + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        sk9 scale = this.scale;
        // 961 = 31 * 31 also steps over the always-null veil slot
        return this.effectsMap.hashCode() + StringConcat.hashWithBoolean((hashCode3 + (scale != null ? scale.hashCode() : 0)) * 961, 31, this.hold);
    }

    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
