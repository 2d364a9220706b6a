// Stand-in for Jetpack Compose's DelegatingNode (a Modifier.Node that delegates to other nodes) under the name the app's node copies extend; nothing attaches nodes here, so onAttach runs only when a caller calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class CompositeNode extends androidx.compose.ui.Modifier.Node {
    public final List<Object> delegates = new ArrayList<>();
    private CoroutineScope coroutineScope;

    /** Adds a node this one delegates to, and returns it. */
    public <T> T delegate(T node) {
        delegates.add(node);
        return node;
    }

    /** The node's scope: launched work runs on the main dispatcher until the scope is cancelled. */
    public CoroutineScope getCoroutineScope() {
        // Compose needs the node attached before it builds this scope and cancels the scope on
        // detach; here neither happens.
        if (coroutineScope == null) {
            coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        }
        return coroutineScope;
    }

    /** Whether the node is invalidated automatically when its modifier element changes. */
    public boolean canTransition() {
        return true;
    }

    public void onAttach() {
    }
}
