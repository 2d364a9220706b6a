// Stand-in for androidx.compose.ui.graphics.Shape: the outline a background, clip or border is drawn in (the stand-ins lay views out plainly and draw no shapes).
package androidx.compose.ui.graphics;

public interface Shape {
}
