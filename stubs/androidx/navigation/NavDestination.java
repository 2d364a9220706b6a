// Stand-in for androidx.navigation.NavDestination: one screen of a navigation graph (id, fragment class, label, argument defaults, actions).
package androidx.navigation;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class NavDestination {
    int id;
    String className;
    CharSequence label;
    NavGraph parent;
    final Bundle defaultArguments = new Bundle();
    /**
     * Actions map only to a target id here; the library's actions also carry navigation options.
     */
    final Map<Integer, Integer> actions = new HashMap<>();
    final Map<Integer, Bundle> actionArguments = new HashMap<>();

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }

    public NavGraph getParent() {
        return parent;
    }

    public String getClassName() {
        return className;
    }

    /** Destination id of the given action of this destination or of its graph, or 0. */
    int actionDestination(int actionId) {
        Integer target = actions.get(actionId);
        if (target != null) return target;
        return parent != null ? parent.actionDestination(actionId) : 0;
    }

    /** Argument defaults the given action of this destination or of its graph adds, or null. */
    Bundle actionArguments(int actionId) {
        if (actions.containsKey(actionId)) return actionArguments.get(actionId);
        return parent != null ? parent.actionArguments(actionId) : null;
    }
}
