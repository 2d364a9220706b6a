// Stand-in for androidx.core.view.ContentInfoCompat: content handed to a view (a clip and where it came from), with its builders.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfoCompat {
    private final ClipData clip;
    private final int source;

    ContentInfoCompat(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public ClipData getClip() {
        return clip;
    }

    public int getSource() {
        return source;
    }

    public interface BuilderCompat {
        ContentInfoCompat build();

        /** The stand-in's content keeps only its clip and source; the link and extras are dropped. */
        default void setLinkUri(Uri linkUri) {
        }

        default void setExtras(Bundle extras) {
        }
    }

    /** The builder used from API 31. */
    public static final class BuilderCompat31Impl implements BuilderCompat {
        private final ClipData clip;
        private final int source;

        public BuilderCompat31Impl(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(clip, source);
        }
    }

    /** The builder used before API 31; b is the clip and c the source. */
    public static final class BuilderCompatImpl implements BuilderCompat {
        public ClipData b;
        public int c;

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(b, c);
        }
    }
}
