/*
 * Collects composable content entries and renders them in the order they were added.
 * addContent$default wraps a content lambda with the holder, the Modifier companion, an optional
 * key and a lifecycle composable, then appends it to contents; RenderContents calls every entry
 * with the same scope and composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ContentHolder {
    public final fca contents = new fca();

    public static void addContent$default(ContentHolder contentHolder, bj4 content, su1 key, li4 lifecycleComposable,
            int mask) {
        ht6 modifierCompanion = Modifier.Companion;
        // Bit 8 of mask marks the key argument as omitted, so null is used instead.
        su1 actualKey = (mask & 8) != 0 ? null : key;
        fca contents = contentHolder.contents;
        cr9 contentWrapper = new cr9(content, contentHolder, modifierCompanion, actualKey, lifecycleComposable, 1);
        contents.add(new su1(contentWrapper, true, -1789283891));
    }

    public final void RenderContents(a72 scope, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-798501095);
        int dirty = (impl.changed(scope) ? 4 : 2) | changed | (impl.changed(this) ? 32 : 16);
        int index = 0;
        // Work is skipped only when the dirty bits report neither scope nor this holder changed
        // and bit 0 is clear.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            int traceKey = vw1.a;
            fca items = this.contents;
            int size = items.size();
            for (; index < size; index++) {
                ((dj4) items.get(index)).invoke(scope, impl, dirty & 0xe);
            }
        } else {
            impl.skipToGroupEnd();
        }
        jr8 scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.d = new yj(this, changed, 9, scope);
        }
    }
}
