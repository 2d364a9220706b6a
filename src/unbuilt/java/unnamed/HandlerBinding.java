/*
 * Binds a ContentSource handler to a font and glyph-run flag held by the base class.
 */
package unnamed;

public final class HandlerBinding extends AbstractHandlerBase {

    public final ContentSource handler;

    public HandlerBinding(OtfFont info, ContentSource handler, boolean isGlyphRun) {
        super(info, isGlyphRun, 3);
        this.handler = handler;
    }
}
