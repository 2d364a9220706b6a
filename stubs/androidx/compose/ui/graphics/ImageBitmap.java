// Stand-in for androidx.compose.ui.graphics.ImageBitmap: an image Compose draws (the stand-in wraps an android.graphics.Bitmap).
package androidx.compose.ui.graphics;

public interface ImageBitmap {
}
