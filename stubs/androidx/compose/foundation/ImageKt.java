// Stand-in for androidx.compose.foundation.ImageKt: Image(painter, ...) draws nothing in the stand-in renderer; Image(bitmap, ...) shows the bitmap as an ImageView.
package androidx.compose.foundation;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class ImageKt {
    private ImageKt() {
    }

    /**
     * Its empty body draws nothing, unlike Compose, which lays out and paints the painter.
     */
    public static final void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
    }

    /** Alignment, scale, alpha, filter and quality are taken as given and not applied. */
    public static final void Image(ImageBitmap bitmap, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer, int changed,
            int defaults) {
        ImageView view = ((ComposerImpl) composer).emit(ImageView.class, ImageView::new);
        view.setImageBitmap(AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap));
        view.setContentDescription(contentDescription);
    }
}
