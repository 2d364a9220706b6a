// Stand-in for androidx.fragment.app.FragmentManager: keeps the added fragments, attaches their views to their containers and moves them to the host's lifecycle state.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {

    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private final List<FragmentTransaction> backStack = new ArrayList<>();
    private final Map<Fragment, Lifecycle.State> maxStates = new HashMap<>();
    private Fragment primaryNavigationFragment;
    private final Map<String, Bundle> results = new HashMap<>();
    private final Map<String, FragmentResultListener> resultListeners = new HashMap<>();
    private final Map<String, Lifecycle> resultListenerLifecycles = new HashMap<>();

    private final Map<FragmentLifecycleCallbacks, Boolean> lifecycleCallbacks = new HashMap<>();

    /** Told when a fragment of this manager (or, registered recursively, of its children) is created. */
    public abstract static class FragmentLifecycleCallbacks {
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        }
    }

    public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks cb, boolean recursive) {
        lifecycleCallbacks.put(cb, recursive);
    }

    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks cb) {
        lifecycleCallbacks.remove(cb);
    }

    void dispatchFragmentCreated(Fragment f, boolean onlyRecursive) {
        for (Map.Entry<FragmentLifecycleCallbacks, Boolean> e : new ArrayList<>(lifecycleCallbacks.entrySet())) {
            if (!onlyRecursive || e.getValue()) e.getKey().onFragmentCreated(f.fragmentManager, f, null);
        }
        if (parent != null && parent.fragmentManager != null) parent.fragmentManager.dispatchFragmentCreated(f, true);
    }

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    FragmentActivity getActivity() {
        return activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        // Always false, because commits here run at once; the library runs any queued transactions
        // and returns whether there were any.
        return false;
    }

    /**
     * Searches only the added fragments; the library also looks through fragments kept on the back
     * stack.
     */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) return added.get(i);
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) return added.get(i);
        }
        return null;
    }

    public Fragment getPrimaryNavigationFragment() {
        return primaryNavigationFragment;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void popBackStack() {
        // Pops at once; the library only schedules the pop for the main thread.
        popBackStackImmediate();
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        for (int i = t.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = t.ops.get(i);
            // Only add, replace, remove, show and hide are undone; detach, attach,
            // primary-navigation and max-lifecycle changes stay in force after a pop, while the
            // library reverses them.
            switch (op.cmd) {
                case FragmentTransaction.ADD:
                case FragmentTransaction.REPLACE:
                    removeFragment(op.fragment);
                    for (Fragment f : op.removed) addFragment(f, op.containerId, f.tag);
                    break;
                case FragmentTransaction.REMOVE:
                    addFragment(op.fragment, op.containerId, op.fragment.tag);
                    break;
                case FragmentTransaction.SHOW:
                    setHidden(op.fragment, true);
                    break;
                case FragmentTransaction.HIDE:
                    setHidden(op.fragment, false);
                    break;
            }
        }
        return true;
    }

    void execute(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.ops) {
            switch (op.cmd) {
                case FragmentTransaction.ADD:
                    addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.REPLACE:
                    for (Fragment f : new ArrayList<>(added)) {
                        if (f.containerId == op.containerId && f != op.fragment) {
                            op.removed.add(f);
                            removeFragment(f);
                        }
                    }
                    addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.REMOVE:
                    removeFragment(op.fragment);
                    break;
                case FragmentTransaction.SHOW:
                    setHidden(op.fragment, false);
                    break;
                case FragmentTransaction.HIDE:
                    setHidden(op.fragment, true);
                    break;
                case FragmentTransaction.DETACH:
                    removeFragment(op.fragment);
                    op.fragment.detached = true;
                    break;
                case FragmentTransaction.ATTACH:
                    op.fragment.detached = false;
                    addFragment(op.fragment, op.containerId, op.fragment.tag);
                    break;
                case FragmentTransaction.SET_PRIMARY_NAV:
                    primaryNavigationFragment = op.fragment;
                    break;
                case FragmentTransaction.SET_MAX_LIFECYCLE:
                    maxStates.put(op.fragment, op.maxState);
                    if (added.contains(op.fragment)) op.fragment.moveTo(targetState(op.fragment));
                    break;
            }
        }
        if (t.addToBackStack) backStack.add(t);
        for (Runnable r : t.commitRunnables) r.run();
    }

    private void setHidden(Fragment f, boolean hidden) {
        boolean changed = f.hidden != hidden;
        f.hidden = hidden;
        if (f.getView() != null) f.getView().setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (changed) f.onHiddenChanged(hidden);
    }

    private void addFragment(Fragment f, int containerId, String tag) {
        if (added.contains(f)) return;
        f.containerId = containerId;
        if (tag != null) f.tag = tag;
        f.fragmentManager = this;
        f.parentFragment = parent;
        added.add(f);
        f.moveTo(targetState(f));
    }

    private void removeFragment(Fragment f) {
        if (!added.remove(f)) return;
        maxStates.remove(f);
        if (primaryNavigationFragment == f) primaryNavigationFragment = null;
        f.removing = true;
        f.moveTo(Fragment.INITIALIZING);
        f.removing = false;
        f.fragmentManager = null;
    }

    int targetState() {
        Lifecycle.State host = parent != null ? parent.getLifecycle().getCurrentState()
                : activity.hostState();
        if (parent != null && parent.getView() == null && host.isAtLeast(Lifecycle.State.CREATED)) {
            return Fragment.CREATED;
        }
        switch (host) {
            case RESUMED:
                return Fragment.RESUMED;
            case STARTED:
                return Fragment.STARTED;
            case CREATED:
                return Fragment.VIEW_CREATED;
            default:
                return Fragment.INITIALIZING;
        }
    }

    /** The host's state, capped by the fragment's maximum lifecycle if a transaction set one. */
    int targetState(Fragment f) {
        int target = targetState();
        Lifecycle.State max = maxStates.get(f);
        if (max == null) return target;
        int cap = max == Lifecycle.State.RESUMED ? Fragment.RESUMED : max == Lifecycle.State.STARTED ? Fragment.STARTED
                : max == Lifecycle.State.CREATED ? Fragment.CREATED : Fragment.INITIALIZING;
        return Math.min(target, cap);
    }

    void moveToHostState() {
        for (Fragment f : new ArrayList<>(added)) f.moveTo(targetState(f));
    }

    ViewGroup findContainer(int containerId) {
        if (containerId == 0) return null;
        View found = null;
        if (parent != null && parent.getView() != null) found = parent.getView().findViewById(containerId);
        if (found == null && parent == null) found = activity.findViewById(containerId);
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }

    /** Hands the result to the key's listener when its owner is at least STARTED; otherwise keeps it, replacing an earlier one. */
    public final void setFragmentResult(String requestKey, Bundle result) {
        FragmentResultListener listener = resultListeners.get(requestKey);
        Lifecycle lifecycle = resultListenerLifecycles.get(requestKey);
        if (listener != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onFragmentResult(requestKey, result);
        } else {
            results.put(requestKey, result);
        }
    }

    /** A kept result reaches the listener once its owner starts; the listener goes when its owner is destroyed. */
    public final void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                Bundle stored = results.remove(requestKey);
                if (stored != null) listener.onFragmentResult(requestKey, stored);
            }
            if (event == Lifecycle.Event.ON_DESTROY && resultListeners.get(requestKey) == listener) {
                resultListeners.remove(requestKey);
                resultListenerLifecycles.remove(requestKey);
            }
        };
        // A replaced listener keeps its observer on its old lifecycle, so it can still take a kept
        // result when that owner starts; the library removes the replaced listener's observer.
        resultListeners.put(requestKey, listener);
        resultListenerLifecycles.put(requestKey, lifecycle);
        lifecycle.addObserver(observer);
    }
}
