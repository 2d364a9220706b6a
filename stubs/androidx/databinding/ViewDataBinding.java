// Stand-in for androidx.databinding.ViewDataBinding: the views of a data-binding layout, bound again (executeBindings) when a rebind is requested or a registered LiveData changes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private final View root;
    private final LiveData<?>[] registered;
    private final Observer<Object>[] observers;
    private boolean registering;
    private LifecycleOwner lifecycleOwner;
    /** The binding of the layout that includes this one; it does the rebinding. */
    public ViewDataBinding containingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registered = new LiveData<?>[localFieldCount];
        this.observers = new Observer[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void invalidateAll() {
        requestRebind();
    }

    public void executePendingBindings() {
        // This always runs executeBindings, even when hasPendingBindings is false, unlike
        // androidx, which skips the pass when nothing is pending.
        executeBindings();
    }

    /** Binds at once; an included binding leaves it to the binding that includes it. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        // Binds synchronously on the calling thread, unlike androidx, which schedules the rebind
        // for the next frame.
        executePendingBindings();
    }

    /**
     * This only stores the owner: registered LiveData stays observed forever, unlike androidx,
     * which observes it through this owner's lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Follows data under localFieldId; a change that onFieldChange accepts binds again. Returns
     * whether the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, LiveData<?> data) {
        LiveData<?> old = registered[localFieldId];
        if (old == data) {
            return false;
        }
        if (old != null) {
            old.removeObserver(observers[localFieldId]);
        }
        registered[localFieldId] = data;
        observers[localFieldId] = null;
        if (data != null) {
            Observer<Object> observer = value -> {
                if (!registering && onFieldChange(localFieldId, data, 0)) {
                    requestRebind();
                }
            };
            observers[localFieldId] = observer;
            // The value the data already holds is delivered during registration and ignored: the
            // caller is binding it now.
            registering = true;
            try {
                ((LiveData<Object>) data).observeForever(observer);
            } finally {
                registering = false;
            }
        }
        return true;
    }

    /**
     * The layout's views by binding index: a view tagged "binding_N" (or the root, tagged
     * "layout/..._N") goes to N, and a view whose id viewsWithIds maps goes to that index. Included
     * layouts are not bound to bindings of their own here.
     */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (tagText != null && tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
        } else if (isRoot && tagText != null && tagText.startsWith("layout")) {
            index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The layouts included in a data-binding layout, by the binding index of the view holding them. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
