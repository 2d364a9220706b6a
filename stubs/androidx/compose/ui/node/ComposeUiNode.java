// Stand-in for androidx.compose.ui.node.ComposeUiNode: a layout node (Column, Row, Box) shown as a LinearLayout; its setters are what composers apply.
package androidx.compose.ui.node;

import android.view.View;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ComposeUiNode {

    Companion Companion = new Companion();

    void setMeasurePolicy(MeasurePolicy policy);

    final class Companion {
        private static final Function0<ComposeUiNode> CONSTRUCTOR = () -> null;
        private static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = (node, policy) -> {
            node.setMeasurePolicy(policy);
            return Unit.INSTANCE;
        };
        /**
         * Drops the locals, unlike Compose, which hands them to the node.
         */
        private static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = (node, locals) -> Unit.INSTANCE;
        /** A clickable modifier is the node view's click listener, a test tag its tag; the rest is not applied. */
        private static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = (node, modifier) -> {
            for (Modifier m = modifier; ; ) {
                if (m instanceof ClickableKt.Clicks) {
                    Function0<Unit> onClick = ((ClickableKt.Clicks) m).onClick;
                    ((View) node).setOnClickListener(view -> onClick.invoke());
                    m = ((ClickableKt.Clicks) m).inner;
                } else if (m instanceof TestTagKt.Tagged) {
                    ((View) node).setTag(((TestTagKt.Tagged) m).tag);
                    m = ((TestTagKt.Tagged) m).inner;
                } else {
                    return Unit.INSTANCE;
                }
            }
        };
        /**
         * Ignores the hash, unlike Compose, which stores it on the node.
         */
        private static final Function2<ComposeUiNode, Integer, Unit> SET_HASH = (node, hash) -> Unit.INSTANCE;

        /** The composer makes the node itself (it needs the view's context), so this factory is only handed back to it. */
        public Function0<ComposeUiNode> getConstructor() {
            return CONSTRUCTOR;
        }

        public Function2<ComposeUiNode, MeasurePolicy, Unit> getSetMeasurePolicy() {
            return SET_MEASURE_POLICY;
        }

        public Function2<ComposeUiNode, CompositionLocalMap, Unit> getSetResolvedCompositionLocals() {
            return SET_LOCALS;
        }

        public Function2<ComposeUiNode, Modifier, Unit> getSetModifier() {
            return SET_MODIFIER;
        }

        public Function2<ComposeUiNode, Integer, Unit> getSetCompositeKeyHash() {
            return SET_HASH;
        }
    }
}
