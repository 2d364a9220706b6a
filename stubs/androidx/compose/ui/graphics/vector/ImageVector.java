// Stand-in for androidx.compose.ui.graphics.vector.ImageVector: a vector image (the stand-in draws none).
package androidx.compose.ui.graphics.vector;

public final class ImageVector {
}
