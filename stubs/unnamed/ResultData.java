// Stand-in for Coil's ImageResult (the result of an image request, LoadedImageState's base): the drawable and the request it answers.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ResultData {
    public abstract Drawable getDrawable();

    public abstract ImageRequestInfo getSource();
}
