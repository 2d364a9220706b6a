// Stand-in for androidx.fragment.app.Fragment: a LifecycleOwner piece of a screen whose view its FragmentManager creates, attaches to the container and drives through the lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    int containerId;
    String tag;
    boolean hidden;
    boolean detached;
    FragmentManager fragmentManager;
    Fragment parentFragment;
    private FragmentManager childFragmentManager;
    private Bundle arguments;
    private View view;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final androidx.savedstate.SavedStateRegistry savedStateRegistry = new androidx.savedstate.SavedStateRegistry();
    private LifecycleRegistry viewLifecycleRegistry;
    private LifecycleOwner viewLifecycleOwner;

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Makes a view model through its no-argument constructor. */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.Factory() {
        };
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) throw new IllegalStateException("Fragment has no view");
        return viewLifecycleOwner;
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) throw new IllegalStateException("Fragment " + this + " has no arguments");
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return fragmentManager == null ? null : fragmentManager.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity a = getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity");
        return a;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager");
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) childFragmentManager = new FragmentManager(requireActivity(), this);
        return childFragmentManager;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public final boolean isAdded() {
        return fragmentManager != null;
    }

    public final boolean isDetached() {
        return detached;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isVisible() {
        // A view not attached to a window still counts as visible here, while androidx also
        // requires the view to have a window token.
        return isAdded() && !hidden && view != null && view.getVisibility() == View.VISIBLE;
    }

    public final boolean isResumed() {
        return state == RESUMED;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return view;
    }

    /** The launcher registers with the host activity when it is first launched. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Any state is accepted here, unlike androidx, which throws IllegalStateException when
        // registration comes after the fragment is created.
        return new ActivityResultLauncher<I>() {
            private ActivityResultLauncher<I> delegate;

            @Override
            public void launch(I input) {
                if (delegate == null) delegate = requireActivity().registerForActivityResult(contract, callback);
                delegate.launch(input);
            }

            @Override
            public void unregister() {
                if (delegate != null) delegate.unregister();
            }
        };
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    /** The result comes back to this fragment's onActivityResult through its activity. */
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        requireActivity().startActivityFromFragment(this, intent, requestCode, options);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    /** Whether the fragment is being removed from its manager (set while a removal runs). */
    boolean removing;

    public final boolean isRemoving() {
        return removing;
    }

    /** A pager's hint that this page is the current one; the base keeps nothing. */
    public void setMenuVisibility(boolean menuVisible) {
    }

    /**
     * The hint is ignored here, while androidx stores it and returns it from getUserVisibleHint.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    void moveTo(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    onAttach(requireActivity());
                    // Saved state never reaches the fragment: onCreate here, and onCreateView
                    // below, always get null, unlike androidx, which passes the state saved before
                    // a re-creation.
                    onCreate(null);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    state = CREATED;
                    if (fragmentManager != null) fragmentManager.dispatchFragmentCreated(this, false);
                    break;
                case CREATED:
                    createView();
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    onStart();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    if (viewLifecycleRegistry != null) viewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    state = STARTED;
                    break;
                case STARTED:
                    onResume();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    if (viewLifecycleRegistry != null) viewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    state = RESUMED;
                    break;
            }
            if (childFragmentManager != null) childFragmentManager.moveToHostState();
        }
        while (state > target) {
            switch (state) {
                case RESUMED:
                    if (viewLifecycleRegistry != null) viewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    state = STARTED;
                    break;
                case STARTED:
                    if (viewLifecycleRegistry != null) viewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    if (childFragmentManager != null) childFragmentManager.moveToHostState();
                    if (viewLifecycleRegistry != null) viewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroyView();
                    if (view != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                    viewLifecycleOwner = null;
                    viewLifecycleRegistry = null;
                    state = CREATED;
                    break;
                case CREATED:
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    // The store is cleared on every destroy, unlike androidx, which keeps it when
                    // the activity is only being re-created for a configuration change.
                    viewModelStore.clear();
                    onDetach();
                    state = INITIALIZING;
                    break;
            }
            if (childFragmentManager != null && state > CREATED) childFragmentManager.moveToHostState();
        }
    }

    private void createView() {
        ViewGroup container = fragmentManager.findContainer(containerId);
        // As in androidx, the view's owner exists while onCreateView runs (bindings take it there).
        ViewLifecycleOwner owner = new ViewLifecycleOwner();
        viewLifecycleOwner = owner;
        View created = onCreateView(getLayoutInflater(), container, null);
        if (created == null) {
            viewLifecycleOwner = null;
            return;
        }
        view = created;
        viewLifecycleRegistry = owner.registry;
        viewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // A missing container just leaves the view unattached, unlike androidx, which throws
        // IllegalArgumentException when no view has the fragment's container id.
        if (container != null && created.getParent() == null) container.addView(created);
        if (hidden) created.setVisibility(View.GONE);
        onViewCreated(created, null);
    }
}
