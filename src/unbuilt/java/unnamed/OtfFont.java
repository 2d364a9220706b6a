/*
 * Font file that refuses to give a glyph table once setVersion has marked it as OTF.
 */
package unnamed;

public final class OtfFont extends FontFileBase {
    public boolean otf;

    public OtfFont(FontDataStream data) {
        super(data);
    }

    @Override
    public final GlyphTable getGlyphTable() {
        // When the flag is set the unsupported error is reported and null is returned instead of
        // the parent's table.
        if (otf) {
            Errors.unsupported("OTF fonts do not have a glyf table");
            return null;
        }
        return super.getGlyphTable();
    }

    @Override
    public final void setVersion(float sfntVersion) {
        // The float's exact bit pattern is compared with a fixed value, so only that one version
        // value sets the flag and any other clears it.
        otf = Float.floatToIntBits(sfntVersion) == 1184802985;
    }
}
