/*
 * Mutable record of a positioned element with text, children, attributes and per-character
 * metrics, whose one computed value is their mean positive width.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class Node {
    public String id;
    public String text;
    public FontBox type;
    public String name, path;
    public float x, y, width, height, rotation;
    public final ArrayList items = new ArrayList();
    public ArrayList<CharMetric> weights = new ArrayList();
    public HashMap attributes = new HashMap();

    public Node() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    public final float averageWeight() {
        float f = 0.0f;
        int count = 0;
        for (CharMetric weightEntry : this.weights) {
            if (weightEntry.width > 0.0f) {
                f += weightEntry.width;
                count++;
            }
        }
        // Widths 2, 0 and 4 give 6 / 2 = 3; with no positive width it returns 0 instead of
        // dividing.
        return f > 0.0f ? f / count : 0.0f;
    }
}
