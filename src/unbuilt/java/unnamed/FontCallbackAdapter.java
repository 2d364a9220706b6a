/*
 * Forwards font retrieval results to an optional TypefaceCallback. A failure code or a loaded
 * Typeface is passed on unchanged, and both events are dropped without effect when the listener is
 * null.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackAdapter extends FileSources {
    /**
     * May be null. Each method reads it once into a local variable and checks that local.
     */
    public final TypefaceCallback listener;

    public FontCallbackAdapter(TypefaceCallback typefaceCallback) {
        this.listener = typefaceCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        TypefaceCallback typefaceCallback = this.listener;
        if (typefaceCallback != null) {
            typefaceCallback.onFontRetrievalFailed(i);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TypefaceCallback typefaceCallback = this.listener;
        if (typefaceCallback != null) {
            typefaceCallback.onFontRetrieved(typeface);
        }
    }
}
