/*
 * Mutable fields with no constructor arguments; numbers start at 0, and the name and list at null,
 * until set.
 */
package unnamed;

import java.util.List;

/**
 * One character of an AFM font-metrics file: its code (-1 when unencoded), advance width (WX),
 * name and ligatures.
 */
public final class CharMetric {
    public int code;
    public float width;
    public String name;
    public List ligatures;
}
