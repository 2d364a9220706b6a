/*
 * Implements a five-argument callback in two forms. Variants 0 and 1 are identical Compose
 * wrappers: they fold change checks for scope, item and callback into the changed bitmask, then
 * either render through TextActionHelper or skip the group. The default variant launches a
 * PROCESS_TEXT activity on the selected text. Every variant returns the unit value wnb.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class TextActionRunner implements gj4 {
    public final int variant;

    public TextActionRunner(int i) {
        this.variant = i;
    }

    /**
     * The arguments are cast by position, so each caller must pass them in the order the chosen
     * variant expects.
     */
    @Override
    public final Object f(Object p1, Object p2, Object p3, Object p4, Object p5) {
        boolean execute = false;
        int unchangedFlag = 128;
        wnb unit = wnb.a;
        switch (this.variant) {
            case 0:
                ScopeContainer scope = (ScopeContainer) p1;
                ValueHolder item = (ValueHolder) p2;
                Callback callback = (Callback) p3;
                Composer composer = (Composer) p4;
                int changed = (Integer) p5;
                // Each parameter owns a bit field: mask 6 for scope, 48 for item and 384 for
                // callback. A field that is still 0 is filled by asking the composer: the higher
                // value (4, 32, 256) means changed and the lower (2, 16, 128) means unchanged.
                if ((changed & 6) == 0) {
                    // When bit 8 is set, scope is compared with changedInstance instead of
                    // changed. The item uses bit 64 the same way.
                    changed |= (((changed & 8) == 0 ? ((ComposerImpl) composer).changed(scope) : ((ComposerImpl) composer).changedInstance(scope)) ? 4 : 2);
                }
                if ((changed & 48) == 0) {
                    changed |= (((changed & 64) == 0 ? ((ComposerImpl) composer).changed(item) : ((ComposerImpl) composer).changedInstance(item)) ? 32 : 16);
                }
                if ((changed & 384) == 0) {
                    // The callback is always compared with changedInstance.
                    changed |= (((ComposerImpl) composer).changedInstance(callback) ? 256 : unchangedFlag);
                }
                // Masked with 1171, the value equals 1170 only when all three parameters report
                // unchanged (2, 16, 128), bit 1024 is set and bit 1 is clear. For example, changed
                // 148 (scope changed) masks to 144, so execute becomes true.
                if ((changed & 1171) != 1170) {
                    execute = true;
                }
                if (((ComposerImpl) composer).shouldExecute(execute, changed & 1)) {
                    int compositionMarker = CompositionConstants.constant;
                    // Mask 1022 forwards bits 1 to 9, the three parameter fields, and drops bits 0
                    // and 10.
                    TextActionHelper.render((ScopeContainerImpl) scope, item, callback, (ComposerImpl) composer, changed & 1022);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            // Same logic as variant 0, with the parameters named for an item scope and a click
            // callback.
            case 1:
                ScopeContainer itemScope = (ScopeContainer) p1;
                ValueHolder item2 = (ValueHolder) p2;
                Callback onClick = (Callback) p3;
                Composer composer2 = (Composer) p4;
                int changed2 = (Integer) p5;
                if ((changed2 & 6) == 0) {
                    changed2 |= (((changed2 & 8) == 0 ? ((ComposerImpl) composer2).changed(itemScope) : ((ComposerImpl) composer2).changedInstance(itemScope)) ? 4 : 2);
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= (((changed2 & 64) == 0 ? ((ComposerImpl) composer2).changed(item2) : ((ComposerImpl) composer2).changedInstance(item2)) ? 32 : 16);
                }
                if ((changed2 & 384) == 0) {
                    changed2 |= (((ComposerImpl) composer2).changedInstance(onClick) ? 256 : unchangedFlag);
                }
                if ((changed2 & 1171) != 1170) {
                    execute = true;
                }
                if (((ComposerImpl) composer2).shouldExecute(execute, changed2 & 1)) {
                    int compositionMarker2 = CompositionConstants.constant;
                    TextActionHelper.render((ScopeContainerImpl) itemScope, item2, onClick, (ComposerImpl) composer2, changed2 & 1022);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
            // Expects a Context, a ResolveInfo, a Boolean readonly flag, the full text and a t6b
            // holding the packed selection.
            default:
                Context context = (Context) p1;
                ResolveInfo resolveInfo = (ResolveInfo) p2;
                boolean readonly = ((Boolean) p3).booleanValue();
                CharSequence text = (CharSequence) p4;
                long selection = ((t6b) p5).a;
                // Only the part of the text between the two offsets taken from the selection is
                // sent.
                String textToProcess = text.subSequence(t6b.f(selection), t6b.e(selection)).toString();
                // Uses the standard PROCESS_TEXT action with the text/plain type. The readonly
                // flag tells the receiving activity whether it may return replacement text.
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readonly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Targets exactly the activity named by resolveInfo, so no chooser is shown.
                Intent intent2 = intent.setClassName(activityInfo.packageName, activityInfo.name);
                intent2.putExtra("android.intent.extra.PROCESS_TEXT", textToProcess);
                context.startActivity(intent2);
                break;
        }
        return unit;
    }
}
