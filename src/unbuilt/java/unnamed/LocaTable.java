/*
 * Reads the font's loca table into glyphOffsets, choosing the entry format from the head table.
 * cancelled is set to true only after every entry has been read. A missing head table or an
 * unknown format logs an error and returns with cancelled unchanged.
 */
package unnamed;

public final class LocaTable extends Task2 {

    public long[] glyphOffsets;

    public LocaTable(FontReader fontReader) {
        super(fontReader);
    }

    @Override
    public final void dispatch(FontReader fontReader, StreamReader streamReader) {
        ImageHeaderParser headTable = fontReader.getHeadTable();
        if (headTable == null) {
            Logger5.error("Could not get head table");
            return;
        }
        int glyphCount = fontReader.getGlyphCount();
        // The table holds one more offset than there are glyphs, because glyph i ends where glyph
        // i+1 begins.
        this.glyphOffsets = new long[glyphCount + 1];
        for (int i = 0; i < glyphCount + 1; i++) {
            // Format 0 stores half offsets as unsigned shorts, format 1 stores full ints.
            if (headTable.colorCount == 0) {
                // A stored unsigned short of 100 becomes byte offset 200.
                this.glyphOffsets[i] = streamReader.readUnsignedShort() * 2;
            } else if (headTable.colorCount == 1) {
                this.glyphOffsets[i] = streamReader.readInt();
            } else {
                Logger5.error("Error:TTF.loca unknown offset format.");
                return;
            }
        }
        this.cancelled = true;
    }
}
