/*
 * Builds a Modifier when invoked with a Modifier, a Composer and an int, remembering one gx6 per
 * call site so recompositions reuse it. The result chains u75.b, fed that gx6 and the data source,
 * with a qgb element carrying the stored state, visibility, callbacks and content.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ContentWrapper implements dj4 {
    public final y75 dataSource;
    public final uab state;
    public final boolean isVisible;
    public final oc9 callbacks;
    public final li4 content;

    public ContentWrapper(y75 dataSource, uab state, boolean isVisible, oc9 callbacks, li4 content) {
        this.dataSource = dataSource;
        this.state = state;
        this.isVisible = isVisible;
        this.callbacks = callbacks;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier baseModifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group must close before returning so the remembered slot is found at the
        // same position on every recomposition.
        composerImpl.startReplaceGroup(-1525724089);
        int compositionMarker = vw1.a;
        Object rememberedValue = composerImpl.rememberedValue();
        // Only the Empty sentinel means nothing was stored yet; any other value is the gx6 saved
        // earlier.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new gx6();
            composerImpl.updateRememberedValue(rememberedValue);
        }
        gx6 interactionSource = (gx6) rememberedValue;
        Modifier indicated = u75.b(Modifier.Companion, interactionSource, this.dataSource);
        Modifier modifier = indicated.then(new qgb(this.state, interactionSource, null, this.isVisible, this.callbacks, this.content));
        composerImpl.endReplaceGroup();
        return modifier;
    }
}
