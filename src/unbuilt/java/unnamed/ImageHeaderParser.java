/*
 * Reads one image header from an ImageReader through a fixed order of skips and reads. It keeps
 * v1Header, planes, bpp, compression, imageSizeSpecifier, imageSize and nColors in public fields
 * and discards the other values. After the last read, dispatch sets the inherited cancelled flag.
 */
package unnamed;

public final class ImageHeaderParser extends Task2 {
    public int v1Header;
    public short planes;
    public short bpp;
    public short compression;
    public short imageSizeSpecifier;
    public int imageSize;
    public short nColors;

    public ImageHeaderParser(ImageStream stream) {
        super(stream);
    }

    @Override
    public final void dispatch(ImageStream stream, ImageReader reader) {
        // Every read and skip advances the reader, so their order decides which header bytes each
        // field receives.
        reader.skipInt();
        reader.skipInt();
        reader.skipShort();
        reader.skipShort();
        reader.readInt();
        this.v1Header = reader.readInt();
        reader.skipByte();
        reader.skipByte();
        this.planes = reader.readShort();
        this.bpp = reader.readShort();
        this.compression = reader.readShort();
        this.imageSizeSpecifier = reader.readShort();
        this.imageSize = reader.readInt();
        reader.readInt();
        reader.readShort();
        this.nColors = reader.readShort();
        reader.readShort();
        cancelled = true;
    }
}
