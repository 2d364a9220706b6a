/*
 * Four mutable coordinates, all zero until something assigns them.
 */
package unnamed;

/** An AFM font's bounding box (FontBBox): lower-left and upper-right corners. */
public final class FontBox {
    public float llx;
    public float lly;
    public float urx;
    public float ury;
}
