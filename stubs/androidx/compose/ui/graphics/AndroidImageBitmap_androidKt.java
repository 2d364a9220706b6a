// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap_androidKt: asImageBitmap / asAndroidBitmap between Bitmap and ImageBitmap.
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;

public final class AndroidImageBitmap_androidKt {

    private AndroidImageBitmap_androidKt() {
    }

    public static final ImageBitmap asImageBitmap(Bitmap bitmap) {
        return new AndroidImageBitmap(bitmap);
    }

    public static final Bitmap asAndroidBitmap(ImageBitmap image) {
        // A foreign ImageBitmap fails the cast with ClassCastException; Compose throws
        // UnsupportedOperationException.
        return ((AndroidImageBitmap) image).bitmap;
    }

    private static final class AndroidImageBitmap implements ImageBitmap {
        final Bitmap bitmap;

        AndroidImageBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
