/*
 * Builds a clickable modifier inside composition. It remembers one EventBuffer in the composer's
 * slot table and applies the indication modifier with that buffer. It then chains a
 * ClickableElement that uses the same buffer, the enabled flag, the semantic role and the action.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda2 implements Function3 {
    public final boolean enabled;
    public final Action onEvent;
    public final IndicationSpec route;
    public final SemanticRole theme;

    public ComposeContentLambda2(IndicationSpec indication, boolean z, SemanticRole role, Action action) {
        this.route = indication;
        this.enabled = z;
        this.theme = role;
        this.onEvent = action;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composerParam = (Composer) obj2;
        ((Number) obj3).intValue();
        Composer composer = (Composer) composerParam;
        composer.startGroup(-1525724089);
        int traceLevel = ComposeTracing.level;
        Object remembered = composer.nextSlot();
        // On first composition the slot holds the empty sentinel, so a new buffer is stored. Later
        // recompositions get the same buffer back instead of making a fresh one.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new EventBuffer();
            composer.updateValue(remembered);
        }
        // Passing the same remembered buffer to both the indication and the clickable element lets
        // them share one event stream.
        Modifier modifierThen = ModifierIndication.apply(Modifier.Companion, (EventBuffer) remembered, this.route).then(new ClickableElement((EventBuffer) remembered, null, false, this.enabled, null, this.theme, this.onEvent));
        composer.endReplaceGroup();
        return modifierThen;
    }
}
