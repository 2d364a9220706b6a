// Stand-in for androidx.core's ContentInfoCompat.Compat (the implementation behind a ContentInfoWrapper), under the name ContentInfoWrapper calls it by: it hands out the framework ContentInfo it wraps.
package unnamed;

import android.view.ContentInfo;

public interface ContentInfoSource {
    ContentInfo unwrap();
}
