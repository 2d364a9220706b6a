/*
 * Wraps an input connection so that committed rich content goes first to a dispatch wrapper. Only
 * when the wrapper returns false is the call passed on to the wrapped connection. The wrapper is
 * fixed at construction.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final DispatchWrapper wrapper;

    public ContentCommitConnection(InputConnection inputConnection, DispatchWrapper dispatchWrapper) {
        super(inputConnection, false);
        this.wrapper = dispatchWrapper;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The wrapper gets a null payload when the info is null or the platform is below API 25.
        // In those cases no content info wrapper is built.
        ContentPayload payload = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new ContentPayload(new ContentInfoWrapper(inputContentInfo));
        if (this.wrapper.commitContent(payload, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
