package mivirio.cvbuilder.ui.bottomnav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

import unnamed.ActivityHelper;
import unnamed.Analytics;
import unnamed.ArgsFactory;
import unnamed.BackStackTransaction;
import unnamed.BaseFragment;
import unnamed.BindingHelper;
import unnamed.BottomNavBinding;
import unnamed.BottomNavFragmentArgs;
import unnamed.ComposeAdviceFragment;
import unnamed.ConfigFlags;
import unnamed.ConstructorMarker;
import unnamed.CryptoViewHelper;
import unnamed.DispatchLambda2;
import unnamed.DispatchLambda3;
import unnamed.DispatchWrapper;
import unnamed.ErrorHelper;
import unnamed.EventRecord;
import unnamed.EventTracker;
import unnamed.ExamplesComposeFragment;
import unnamed.FragmentCallbacks;
import unnamed.Host;
import unnamed.InsetsCompat;
import unnamed.Iterables;
import unnamed.KClassFactory;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.LifecycleState;
import unnamed.Producer;
import unnamed.RemoveRunnable;
import unnamed.RequestUtils;
import unnamed.RequireHelper;
import unnamed.ScreenFragment;
import unnamed.StringResolver;
import unnamed.TabEntry;
import unnamed.TabItemView;
import unnamed.TabListener;
import unnamed.TaggedHolder2;
import unnamed.TaskRunnable;

/**
 * This fragment hosts three child screens, tagged "details", "advice" and "examples". They are
 * switched with child transactions in one container.
 */
public final class BottomNavFragment extends BaseFragment implements FragmentCallbacks {
    public static final int stable;
    public MenuType menuType;
    public BottomNavBinding binding;
    public int currentIndex;
    public ScreenFragment currentFragment;
    public final TaggedHolder2 navArgsLazy = new TaggedHolder2(7, KClassFactory.toKClass(BottomNavFragmentArgs.class), new ArgsFactory(this, 0));
    public final LazyValue analyticsLazy;
    /**
     * Instances are keyed by tag, so a screen that was created but is not yet known to the child
     * host is reused rather than built again.
     */
    public final LinkedHashMap<String, ScreenFragment> fragmentCache;
    // Fragments added by this host, so a pending add is not repeated before its commit runs.
    public final LinkedHashSet<ScreenFragment> addedFragments;

    static {
        stable = 0;
        new Companion(null);
    }

    public BottomNavFragment() {
        this.analyticsLazy = new LazyValue(new LazyInitializer(12));
        this.fragmentCache = new LinkedHashMap<>();
        this.addedFragments = new LinkedHashSet<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.menuType = ((BottomNavFragmentArgs) this.navArgsLazy.getValue()).menuType;
        // The restored index may exceed the tab count. It is clamped in onViewCreated once the
        // tabs are set up.
        this.currentIndex = savedInstanceState != null ? savedInstanceState.getInt("currentIndex") : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        DataBinderMapperImpl mapper = BindingHelper.mapper;
        View view = inflater.inflate(R.layout.fragment_bottom_nav, container, false);
        this.binding = (BottomNavBinding) BindingHelper.mapper.b(R.layout.fragment_bottom_nav, view);
        BottomNavBinding binding = this.getBinding();
        View contentView = binding.contentView;
        DispatchWrapper insetsListener = new DispatchWrapper(binding, 7);
        InsetsCompat.setCompatInsetsListener(contentView, insetsListener);
        View topSpacer = binding.topSpacer;
        InsetsCompat.setCompatInsetsListener(topSpacer, new CryptoViewHelper(10));
        View bottomSpacer = binding.bottomSpacer;
        InsetsCompat.setCompatInsetsListener(bottomSpacer, new CryptoViewHelper(11));
        View root = this.getBinding().root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // getBinding fails from here until the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        this.called = true;
        Context context = this.getContext();
        // The cast assumes the host context is an Activity. A layout without a toolbar leaves the
        // title unchanged.
        Toolbar toolbar = (Toolbar) ((Activity) context).findViewById(R.id.toolbar);
        if (toolbar != null) {
            Context appContext = MyApplication.Companion.getAppContext();
            MenuType menuType = this.menuType;
            toolbar.setTitle(appContext.getString(menuType.getPageTitleId()));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the tab index is saved. The screens are found again by tag in the child host.
        outState.putInt("currentIndex", this.currentIndex);
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        TabLayout tabLayout = this.getBinding().tabLayout;
        TabEntry selectedTab = null;
        TabEntry firstTab = tabLayout.getTabCount() <= 0 ? null : (TabEntry) tabLayout.b.get(0);
        if (firstTab != null) {
            String label;
            // A remote config flag chooses the label for the first tab.
            if (ConfigFlags.isEnabled(AppServices.getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_BOTTOM_NAV_WRITE_TAB)) {
                label = StringResolver.getString(R.string.menu_write);
            } else {
                label = StringResolver.getString(R.string.menu_details);
            }

            // An existing content description is kept. An empty label never replaces it.
            if (TextUtils.isEmpty(firstTab.contentDescription) && !TextUtils.isEmpty(label)) {
                firstTab.view.setContentDescription(label);
            }

            firstTab.text = label;
            TabItemView tabView = firstTab.view;
            if (tabView != null) {
                tabView.update();
            }
        }

        MenuType menuType = this.menuType;

        // This menu-specific step runs before the clamp, so the clamp sees the final tab count.
        switch (menuType) {
            case CONTACT:
                this.getBinding().tabLayout.g(2);
                break;
            case PROJECTS:
                this.getBinding().tabLayout.g(1);
                break;
            default:
                break;
        }

        // The index is kept within the tabs; for example, a saved 2 with two tabs becomes 1.
        this.currentIndex = RequestUtils.clamp(this.currentIndex, 0, this.getBinding().tabLayout.getTabCount() - 1);
        // After recreation the child host may already hold screens, and the primary navigation
        // fragment set by showFragment counts as current.
        ScreenFragment current = this.getFragmentHost().primaryNavigationFragment;
        if (current == null) {
            // Fall back to the last fragment that is added and visible.
            List fragments = this.getFragmentHost().scope.getFragments();
            ListIterator iterator = fragments.listIterator(fragments.size());

            // The list is scanned from the end. The result is null when no fragment is both added
            // and visible.
            while (true) {
                Object element;
                if (iterator.hasPrevious()) {
                    element = iterator.previous();
                    ScreenFragment candidate = (ScreenFragment) element;
                    if (!candidate.isAdded() || candidate.isHidden()) {
                        continue;
                    }
                } else {
                    element = null;
                }

                current = (ScreenFragment) element;
                break;
            }
        }
        this.currentFragment = current;

        TabLayout tabs = this.getBinding().tabLayout;
        int index = this.currentIndex;
        if (index >= 0 && index < tabs.getTabCount()) {
            selectedTab = (TabEntry) tabs.b.get(index);
        }
        // The initial tab is selected before the listener is attached, so this selection does not
        // reach the listener.
        if (selectedTab != null) {
            TabLayout parent = selectedTab.parent;
            if (parent == null) {
                ErrorHelper.fail("Tab not attached to a TabLayout");
                return;
            }
            parent.i(selectedTab);
        }

        // Passing false logs no analytics for the initial or restored display.
        this.showTabContent(false);
        TabLayout listenerTabs = this.getBinding().tabLayout;
        TabListener tabListener = new TabListener(this);
        ArrayList listeners = listenerTabs.M;
        if (!listeners.contains(tabListener)) {
            listeners.add(tabListener);
        }
    }

    @Override
    public final void onRelease() {
        // The current screen is removed from the cache and from the added set, then detached, so
        // this host keeps no reference to it.
        ScreenFragment current = this.currentFragment;
        if (current != null) {
            Iterables.removeAll((Iterable) this.fragmentCache.entrySet(), new DispatchLambda3(current, 15));
            this.addedFragments.remove(current);
            Host host = this.getFragmentHost();
            BackStackTransaction transaction = new BackStackTransaction(host);
            transaction.reorderingAllowed = true;
            transaction.transition = 8194;
            transaction.detach(current);
            transaction.commit();
        }

        // Cleared even when nothing was detached.
        this.currentFragment = null;
    }

    /**
     * Returns a value only between onCreateView and onDestroyView.
     */
    public final BottomNavBinding getBinding() {
        BottomNavBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        RequireHelper.fail("Required value was null.");
        return null;
    }

    /**
     * Index 0 shows details. Index 1 shows advice, except for PROJECTS. Any other index shows
     * examples. Each screen is looked up in the child host by tag, then in the cache, and is
     * created and cached only when both miss. The analytics events are logged only when animate is
     * true.
     */
    public final void showTabContent(boolean animate) {
        int index = this.currentIndex;
        LinkedHashMap<String, ScreenFragment> cache = this.fragmentCache;
        if (index == 0) {
            Producer creator = new DispatchLambda2(this, 10);
            ScreenFragment fragment = this.getFragmentHost().findFragmentByTag("details");
            if (fragment == null) {
                fragment = cache.get("details");
                if (fragment == null) {
                    fragment = (ScreenFragment) creator.invoke();
                    cache.put("details", fragment);
                }
            }

            this.showFragment(fragment, "details");
            return;
        }

        LazyValue analyticsLazy = this.analyticsLazy;
        if (index == 1) {
            MenuType menuType = this.menuType;
            // For PROJECTS, index 1 falls through to the examples screen.
            if (menuType != MenuType.PROJECTS) {
                if (animate) {
                    Analytics analytics = (Analytics) analyticsLazy.getValue();
                    MenuType type = this.menuType;
                    String pageTitle = MyApplication.Companion.getAppContext().getString(type.getPageTitleId());
                    String menuLabel = Analytics.getMenuLabel(type);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", menuLabel);
                    analytics.logEvent(R.string.analysis_event_advice_viewed, bundle);
                    EventTracker tracker = analytics.getEventTracker();
                    String eventName = Analytics.getEventName(R.string.analysis_event_advice_viewed);
                    Map map = Collections.singletonMap("section_name", pageTitle);
                    tracker.submit(new EventRecord(23, eventName, map));
                }

                ScreenFragment fragment = this.getFragmentHost().findFragmentByTag("advice");
                if (fragment == null) {
                    fragment = cache.get("advice");
                    if (fragment == null) {
                        ComposeAdviceFragment.Companion factory = ComposeAdviceFragment.factory;
                        fragment = factory.newInstance(this.menuType);
                        cache.put("advice", fragment);
                    }
                }

                this.showFragment(fragment, "advice");
                return;
            }
        }

        if (animate) {
            Analytics analytics = (Analytics) analyticsLazy.getValue();
            MenuType type = this.menuType;
            String pageTitle = MyApplication.Companion.getAppContext().getString(type.getPageTitleId());
            String menuLabel = Analytics.getMenuLabel(type);
            Bundle bundle = new Bundle();
            bundle.putString("item_name", menuLabel);
            analytics.logEvent(R.string.analysis_event_examples_viewed, bundle);
            EventTracker tracker = analytics.getEventTracker();
            String eventName = Analytics.getEventName(R.string.analysis_event_examples_viewed);
            Map map = Collections.singletonMap("section_name", pageTitle);
            tracker.submit(new EventRecord(23, eventName, map));
        }

        ScreenFragment fragment = this.getFragmentHost().findFragmentByTag("examples");
        if (fragment == null) {
            fragment = cache.get("examples");
            if (fragment == null) {
                ExamplesComposeFragment.Companion companion = ExamplesComposeFragment.companion;
                fragment = companion.newInstance(this.menuType);
                cache.put("examples", fragment);
            }
        }

        this.showFragment(fragment, "examples");
    }

    public final void showFragment(ScreenFragment fragment, String tag) {
        // Nothing happens when the target is already current, added and visible.
        if (fragment == this.currentFragment && fragment.isAdded() && !fragment.isHidden()) {
            return;
        }
        this.fragmentCache.put(tag, fragment);
        ScreenFragment previousFragment = this.currentFragment;
        List fragments = this.getFragmentHost().scope.getFragments();
        ArrayList fragmentsToHide = new ArrayList<>();
        // Other visible screens are collected for hiding. The previous screen is excluded because
        // it is handled separately below.
        for (Object element : (Iterable) fragments) {
            ScreenFragment candidate = (ScreenFragment) element;
            if (candidate != fragment && candidate != previousFragment && candidate.isAdded() && !candidate.isHidden()) {
                fragmentsToHide.add(element);
            }
        }

        this.currentFragment = fragment;
        Host host = this.getFragmentHost();
        BackStackTransaction transaction = new BackStackTransaction(host);
        transaction.reorderingAllowed = true;
        if (previousFragment != null) {
            // A previous screen that is also the target is left as it is.
            if (previousFragment == fragment) {
                previousFragment = null;
            }

            if (previousFragment != null) {
                ActivityHelper.prepare(this.requireActivity());
                transaction.remove(previousFragment);
                // The outgoing screen is capped at STARTED, so only the target stays resumed.
                transaction.setMaxLifecycle(previousFragment, LifecycleState.STARTED);
            }
        }

        int size = fragmentsToHide.size();
        for (int i = 0; i < size; i++) {
            ScreenFragment hiddenFragment = (ScreenFragment) fragmentsToHide.get(i);
            transaction.remove(hiddenFragment);
            transaction.setMaxLifecycle(hiddenFragment, LifecycleState.STARTED);
        }

        // isAdded is false until the commit runs. The added set stops a second add of the same
        // fragment in that gap.
        if (!fragment.isAdded() && !this.addedFragments.contains(fragment)) {
            transaction.add(R.id.container, fragment, tag, 1);
            this.addedFragments.add(fragment);
            transaction.addOnCommit(false, new TaskRunnable(15, this, fragment));
        } else {
            Host fragmentHost = fragment.fragmentHost;
            // A fragment that belongs to another fragment host cannot be shown here, so this fails
            // instead.
            if (fragmentHost != null && fragmentHost != transaction.host) {
                CryptoViewHelper.throwAlreadyAttached(fragment, "Cannot show Fragment attached to a different FragmentManager. Fragment ");
                return;
            }

            transaction.addRunnable(new RemoveRunnable(5, fragment));
        }

        // The target becomes resumed and primary, which lets onViewCreated find it again after
        // recreation.
        transaction.setMaxLifecycle(fragment, LifecycleState.RESUMED);
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
