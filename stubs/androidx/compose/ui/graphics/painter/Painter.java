// Stand-in for androidx.compose.ui.graphics.painter.Painter: what an image or icon draws (the stand-in keeps the drawable).
package androidx.compose.ui.graphics.painter;

import android.graphics.drawable.Drawable;

public abstract class Painter {

    public abstract Drawable getDrawable();
}
