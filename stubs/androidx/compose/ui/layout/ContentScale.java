// Stand-in for androidx.compose.ui.layout.ContentScale: the named scalings (carried, not applied).
package androidx.compose.ui.layout;

public interface ContentScale {
    ContentScale Fit = new ContentScale() { };
    ContentScale Crop = new ContentScale() { };
    ContentScale FillBounds = new ContentScale() { };
    ContentScale Inside = new ContentScale() { };
}
