/*
 * Writes a clip to the system clipboard through the provider's ClipboardManager, or clears the
 * clipboard when it is given null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements ClipboardAction {
    public final ClipboardProvider clipboard;

    public ClipboardWriter(ClipboardProvider clipboard) {
        this.clipboard = clipboard;
    }

    @Override // unnamed.ClipboardAction
    public final void copyToClipboard(ClipDataProvider clipDataProvider) {
        // A null provider means clear: from API 28 the helper clears the primary clip, and below
        // 28 the clip is replaced with an empty plain-text clip.
        if (clipDataProvider == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                ClipboardHelper.clearPrimaryClip(this.clipboard.getClipboardManager());
                return;
            } else {
                this.clipboard.getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        this.clipboard.getClipboardManager().setPrimaryClip(clipDataProvider.getClipData());
    }
}
