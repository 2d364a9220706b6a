// Stand-in for androidx.navigation.NavController: switches the host's fragment to the destination of an id or action and keeps a back stack.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.List;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private static final class Entry {
        final NavDestination destination;
        final Bundle arguments;

        Entry(NavDestination destination, Bundle arguments) {
            this.destination = destination;
            this.arguments = arguments;
        }
    }

    private final NavHostFragment host;
    private final List<Entry> backStack = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private NavGraph graph;

    public NavController(NavHostFragment host) {
        this.host = host;
    }

    public NavGraph getGraph() {
        if (graph == null) throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        return graph;
    }

    /**
     * This only reads the graph. The library also navigates to the start destination here, but in
     * this stub nothing is shown until showStartDestination runs.
     */
    public void setGraph(int graphResId) {
        graph = NavGraph.inflate(host.requireContext(), graphResId);
    }

    /**
     * Builds a new entry object on each call, where the library hands back the same entry while it
     * stays on the stack.
     */
    public NavBackStackEntry getCurrentBackStackEntry() {
        if (backStack.isEmpty()) return null;
        Entry top = backStack.get(backStack.size() - 1);
        return new NavBackStackEntry(top.destination, top.arguments);
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1).destination;
    }

    /** Shows the start destination if nothing is shown yet. */
    public void showStartDestination() {
        if (backStack.isEmpty() && graph != null) {
            NavDestination start = NavGraph.findStartDestination(graph);
            if (start != null) push(start, null);
        }
    }

    public void navigate(int resId) {
        navigate(resId, null, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    public void navigate(int resId, Bundle args, NavOptions options) {
        NavDestination current = getCurrentDestination();
        int destinationId = current != null ? current.actionDestination(resId) : getGraph().actionDestination(resId);
        if (destinationId == 0) destinationId = resId;
        NavDestination destination = getGraph().findNode(destinationId);
        if (destination == null) {
            String name = host.getResources().getResourceEntryName(resId);
            throw new IllegalArgumentException("Navigation action/destination " + name
                    + " cannot be found from the current destination " + current);
        }
        if (options != null && options.popUpToId != -1) {
            popUpTo(options.popUpToId, options.popUpToInclusive);
        }
        if (options != null && options.singleTop && current != null && current.id == destinationId
                && getCurrentDestination() == current) {
            backStack.remove(backStack.size() - 1);
        }
        // The action's own argument defaults come under the caller's arguments.
        Bundle actionArgs = (current != null ? current : getGraph()).actionArguments(resId);
        if (actionArgs != null && !actionArgs.isEmpty()) {
            Bundle merged = new Bundle(actionArgs);
            if (args != null) merged.putAll(args);
            args = merged;
        }
        push(destination, args);
    }

    private void popUpTo(int destinationId, boolean inclusive) {
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).destination.id == destinationId) {
                int keep = inclusive ? i : i + 1;
                while (backStack.size() > keep) backStack.remove(backStack.size() - 1);
                return;
            }
        }
    }

    /**
     * This re-creates the previous destination's fragment through push and tells the listeners
     * again. The library instead restores the fragment that the pop uncovers, with its state.
     */
    public boolean popBackStack() {
        if (backStack.size() <= 1) return false;
        backStack.remove(backStack.size() - 1);
        Entry top = backStack.remove(backStack.size() - 1);
        push(top.destination, top.arguments);
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        NavDestination current = getCurrentDestination();
        if (current != null) {
            listener.onDestinationChanged(this, current, backStack.get(backStack.size() - 1).arguments);
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    private void push(NavDestination destination, Bundle args) {
        Bundle arguments = new Bundle(destination.defaultArguments);
        if (args != null) arguments.putAll(args);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create fragment " + destination.className, e);
        }
        fragment.setArguments(arguments);
        backStack.add(new Entry(destination, arguments));
        // As on a device, the listeners hear of the change before the new screen starts (which may retitle the bar).
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, destination, arguments);
        }
        // The replace is not added to the fragment back stack and plays no animations from
        // NavOptions.
        host.getChildFragmentManager().beginTransaction().replace(host.getId(), fragment).commit();
    }
}
