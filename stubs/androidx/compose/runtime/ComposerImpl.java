// Stand-in for androidx.compose.runtime.ComposerImpl: runs the content again whenever a state changes, keeps remembered values by group position and shows what it emits as plain Android views.
package androidx.compose.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ComposerImpl implements Composer {

    // Every shown composer runs its whole content again on any state change; Compose reruns only
    // the restart scopes that read the changed state.
    private static final Set<ComposerImpl> shown = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean posted;

    private final ViewGroup root;
    private final Map<CompositionLocal<?>, Object> provided = new HashMap<>();
    private final Map<String, Object> slots = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Parent> parents = new ArrayDeque<>();
    private Function2 content;
    private String lastSlot;
    private boolean composing;
    private boolean invalid;
    private StringBuilder textSink;

    public ComposerImpl(ViewGroup root) {
        this.root = root;
    }

    public final <T> void provide(CompositionLocal<T> local, T value) {
        provided.put(local, value);
    }

    public final void setContent(Function2 content) {
        this.content = content;
        synchronized (shown) {
            shown.add(this);
        }
        compose();
    }

    private void compose() {
        if (composing) {
            invalid = true;
            return;
        }
        composing = true;
        try {
            // A state written while composing composes once more, up to a few passes.
            for (int pass = 0; pass < 10; pass++) {
                invalid = false;
                groups.clear();
                groups.push(new Group(""));
                parents.clear();
                parents.push(new Parent(root));
                if (content != null) content.invoke(this, 0);
                trim(parents.pop());
                if (!invalid) break;
            }
        } finally {
            composing = false;
        }
    }

    static void invalidateAll() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (shown) {
                if (posted) return;
                posted = true;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (shown) {
                    posted = false;
                }
                invalidateAll();
            });
            return;
        }
        ArrayList<ComposerImpl> composers;
        synchronized (shown) {
            composers = new ArrayList<>(shown);
        }
        for (ComposerImpl composer : composers) composer.compose();
    }

    // Views: each emit takes the next place under the current parent, reusing the view there when it is of the same kind.

    public final Context getContext() {
        return root.getContext();
    }

    public final <V extends View> V emit(Class<V> type, Function<Context, V> factory) {
        Parent parent = parents.peek();
        View existing = parent.index < parent.view.getChildCount() ? parent.view.getChildAt(parent.index) : null;
        V view;
        if (existing != null && existing.getClass() == type) {
            view = type.cast(existing);
        } else {
            view = factory.apply(root.getContext());
            if (existing != null) parent.view.removeViewAt(parent.index);
            parent.view.addView(view, parent.index);
        }
        parent.index++;
        return view;
    }

    private static void trim(Parent parent) {
        while (parent.view.getChildCount() > parent.index) parent.view.removeViewAt(parent.index);
    }

    /** Text emitted while collecting goes into the collected string instead of a view (a button's label). */
    public final boolean collectText(String text) {
        if (textSink == null) return false;
        textSink.append(text);
        return true;
    }

    public final String collectTextOf(Runnable content) {
        StringBuilder outer = textSink;
        textSink = new StringBuilder();
        try {
            content.run();
            return textSink.toString();
        } finally {
            textSink = outer;
        }
    }

    // Composer: groups only name the places of remembered values; nothing is skipped.

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return true;
    }

    @Override
    public void skipToGroupEnd() {
    }

    private String nextSlot() {
        Group group = groups.peek();
        lastSlot = group.path + "#" + group.slot++;
        return lastSlot;
    }

    @Override
    public Object rememberedValue() {
        String slot = nextSlot();
        // Values stay in slots even after their group stops being composed, and no
        // RememberObserver callbacks run, whereas Compose forgets a value when its group leaves
        // the composition.
        return slots.containsKey(slot) ? slots.get(slot) : Composer.Companion.getEmpty();
    }

    @Override
    public void updateRememberedValue(Object value) {
        slots.put(lastSlot, value);
    }

    @Override
    public boolean changed(Object value) {
        String slot = nextSlot();
        boolean changed = !slots.containsKey(slot) || !Objects.equals(slots.get(slot), value);
        slots.put(slot, value);
        return changed;
    }

    @Override
    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(int value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(long value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(float value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedInstance(Object value) {
        String slot = nextSlot();
        boolean changed = !slots.containsKey(slot) || slots.get(slot) != value;
        slots.put(slot, value);
        return changed;
    }

    @Override
    public boolean getSkipping() {
        return false;
    }

    /** Defaults are worked out afresh on every pass. */
    @Override
    public boolean getDefaultsInvalid() {
        return true;
    }

    @Override
    public void startDefaults() {
    }

    @Override
    public void endDefaults() {
    }

    private void startGroup(int key) {
        Group group = groups.peek();
        int repeat = group.children.merge(key, 1, Integer::sum);
        groups.push(new Group(group.path + "/" + key + "." + repeat));
    }

    private void endGroup() {
        if (groups.size() > 1) groups.pop();
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    @Override
    public void endReplaceGroup() {
        endGroup();
    }

    @Override
    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    @Override
    public void endReplaceableGroup() {
        endGroup();
    }

    @Override
    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        endGroup();
        // The whole content runs again on a change, so no scope keeps a block.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T consume(CompositionLocal<T> key) {
        // Looks only at values given through provide, which hold for the whole composition;
        // Compose scopes a provided value to the content of its CompositionLocalProvider.
        return provided.containsKey(key) ? (T) provided.get(key) : key.defaultValue();
    }

    // Layout nodes: each shows as a LinearLayout under the current parent and becomes the parent of what it holds.

    private static final CompositionLocalMap LOCALS = new CompositionLocalMap() {
    };

    @Override
    public int getCompoundKeyHash() {
        return groups.peek().path.hashCode();
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        // Always an empty map, whatever has been provided; Compose's map holds the locals in
        // effect at this point.
        return LOCALS;
    }

    /** True when the next node has no view yet. */
    @Override
    public boolean getInserting() {
        Parent parent = parents.peek();
        return parent.index >= parent.view.getChildCount() || !(parent.view.getChildAt(parent.index) instanceof NodeLayout);
    }

    @Override
    public void startNode() {
    }

    @Override
    public void startReusableNode() {
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> factory) {
        // Compose builds the node the factory gives; here the factory is ignored and a NodeLayout
        // is emitted instead.
        useNode();
    }

    @Override
    public void useNode() {
        parents.push(new Parent(emit(NodeLayout.class, NodeLayout::new)));
    }

    @Override
    public <V, T> void apply(V value, kotlin.jvm.functions.Function2<? super T, ? super V, Unit> block) {
        block.invoke((T) parents.peek().view, value);
    }

    @Override
    public void endNode() {
        if (parents.size() > 1) trim(parents.pop());
    }

    /** A Column, Row or Box. */
    public static final class NodeLayout extends android.widget.LinearLayout implements androidx.compose.ui.node.ComposeUiNode {
        public NodeLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        public void setMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy policy) {
            setOrientation(policy.isHorizontal() ? HORIZONTAL : VERTICAL);
        }
    }

    private static final class Group {
        final String path;
        final Map<Integer, Integer> children = new HashMap<>();
        int slot;

        Group(String path) {
            this.path = path;
        }
    }

    private static final class Parent {
        final ViewGroup view;
        int index;

        Parent(ViewGroup view) {
            this.view = view;
        }
    }
}
