// Stand-in for PdfBox-Android's RenderingMode, under the name PdfTextRenderer calls it by.
package unnamed;

public enum TextRenderMode {
    FILL, STROKE, FILL_STROKE, NEITHER, FILL_CLIP, STROKE_CLIP, FILL_STROKE_CLIP, NEITHER_CLIP;

    public static final TextRenderMode[] VALUES = values();
}
