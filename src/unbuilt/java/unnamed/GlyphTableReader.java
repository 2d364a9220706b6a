/*
 * Task whose dispatch looks up a font's "loca" and "hmtx" tables and its glyph count, then sets
 * cancelled to true.
 */
package unnamed;

public final class GlyphTableReader extends Task2 {
    @Override
    public final void dispatch(FontData fontData, DataStream stream) {
        LocaTable loca = (LocaTable) fontData.getTable("loca");
        int glyphCount = fontData.glyphCount();
        if (glyphCount < 5000) {
            ClampFactory[] glyphs = new ClampFactory[glyphCount];
        }

        MetricsTable metrics = (MetricsTable) font.getTable("hmtx");
        this.cancelled = true;
    }

    public GlyphTableReader(FontData fontData) {
        super(fontData);
    }
}
