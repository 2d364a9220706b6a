/*
 * Wraps a ContentInfoSource and exposes the android ContentInfo it unwraps, throwing
 * NullPointerException if unwrap gives null; toString delegates to the source.
 */
package unnamed;

import android.view.ContentInfo;

import java.util.Objects;

public final class ContentInfoWrapper {
    public final ContentInfoSource delegate;

    public ContentInfoWrapper(ContentInfoSource delegate) {
        this.delegate = delegate;
    }

    public final ContentInfo getContentInfo() {
        ContentInfo info = this.delegate.unwrap();
        Objects.requireNonNull(info);
        return info;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
