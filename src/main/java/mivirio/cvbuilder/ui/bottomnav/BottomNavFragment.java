/*
 * Hosts a tab bar whose selected index picks one of three child fragments shown in R.id.container:
 * details (or contact info), advice, or examples. Each is found in the child fragment manager by
 * tag, then in fragmentCache, or else built. It is shown by hiding every other visible child,
 * capping their lifecycle at STARTED, and making the chosen one RESUMED and the primary navigation
 * fragment. currentIndex survives recreation through the saved state, and the primary navigation
 * fragment lets currentFragment be recovered. onRelease detaches the current child.
 */
package mivirio.cvbuilder.ui.bottomnav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.databinding.FragmentBottomNavBinding;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.details.DetailsFragment;

import unnamed.ActivityUtils;
import unnamed.Analytics;
import unnamed.BottomNavFragmentArgs;
import unnamed.ComposeAdviceFragment;
import unnamed.CryptoViewHelper;
import unnamed.ContactInfoFragment;
import unnamed.DetailsFragmentArgs;
import unnamed.DispatchWrapper;
import unnamed.TrackerTask;
import unnamed.EventTracker;
import unnamed.ExamplesComposeFragment;
import unnamed.FragmentCallbacks;
import unnamed.LazyValueFactory;
import unnamed.RemoteConfigKt;
import unnamed.TabListener;

public final class BottomNavFragment extends Fragment implements FragmentCallbacks {
    public static final int stable;
    /**
     * Set from the navigation arguments in onCreate; it decides which tab is removed, the toolbar
     * title and the arguments of each child fragment.
     */
    public MenuType menuType;
    public FragmentBottomNavBinding binding;
    /**
     * Selected tab position; restored from saved state and clamped to the real tab count in
     * onViewCreated before use.
     */
    public int currentIndex;
    /**
     * Child fragment on screen now; showFragment compares against it to skip redundant
     * transactions and to hide the previous one.
     */
    public Fragment currentFragment;
    /**
     * Reads the arguments bundle on first getValue, so arguments must be set before onCreate or
     * this throws.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BottomNavFragmentArgs.class), () -> {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });
    public final Lazy analyticsLazy;
    /**
     * Keyed by "details", "advice" or "examples"; consulted only when the child manager has no
     * fragment with that tag, such as while an add is still uncommitted.
     */
    public final LinkedHashMap<String, Fragment> fragmentCache;
    // Fragments added by this host, so a pending add is not repeated before its commit runs.
    public final LinkedHashSet<Fragment> addedFragments;

    static {
        stable = 0;
        new Companion(null);
    }

    public BottomNavFragment() {
        // Analytics is created only when showTabContent runs with animate true.
        this.analyticsLazy = LazyKt.lazy(new LazyValueFactory(13));
        this.fragmentCache = new LinkedHashMap<>();
        this.addedFragments = new LinkedHashSet<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.menuType = ((BottomNavFragmentArgs) this.navArgsLazy.getValue()).menuType;
        // Starts at the first tab on a fresh creation.
        this.currentIndex = savedInstanceState != null ? savedInstanceState.getInt("currentIndex") : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_nav, container, false);
        this.binding = FragmentBottomNavBinding.bind(view);
        FragmentBottomNavBinding binding = this.getBinding();
        View contentView = binding.contentView;
        DispatchWrapper insetsListener = new DispatchWrapper(binding, 7);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);
        View topSpacer = binding.topSpacer;
        ViewCompat.setOnApplyWindowInsetsListener(topSpacer, new CryptoViewHelper(10));
        View bottomSpacer = binding.bottomSpacer;
        ViewCompat.setOnApplyWindowInsetsListener(bottomSpacer, new CryptoViewHelper(11));
        View root = this.getBinding().root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so getBinding throws after the view is gone instead of handing out stale views.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.getContext();
        // The context is cast to Activity; if the layout has no toolbar the title is left
        // unchanged.
        Toolbar toolbar = (Toolbar) ((Activity) context).findViewById(R.id.toolbar);
        if (toolbar != null) {
            Context appContext = MyApplication.companion.getAppContext();
            MenuType menuType = this.menuType;
            toolbar.setTitle(appContext.getString(menuType.getPageTitleId()));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentIndex", this.currentIndex);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = this.getBinding().tabLayout;
        TabLayout.Tab selectedTab = null;
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            String label;
            // The first tab's label depends on a remote config flag.
            if (RemoteConfigKt.isFlagEnabled(AppServices.getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_BOTTOM_NAV_WRITE_TAB)) {
                label = MyApplication.companion.getAppContext().getString(R.string.menu_write);
            } else {
                label = MyApplication.companion.getAppContext().getString(R.string.menu_details);
            }

            firstTab.setText(label);
        }

        MenuType menuType = this.menuType;

        // CONTACT drops the third tab and PROJECTS drops the second, so for PROJECTS position 1 is
        // the former examples tab; other types keep every tab.
        switch (menuType) {
            case CONTACT:
                this.getBinding().tabLayout.removeTabAt(2);
                break;
            case PROJECTS:
                this.getBinding().tabLayout.removeTabAt(1);
                break;
            default:
                break;
        }

        // A saved index can exceed the tabs left, e.g. 2 with CONTACT's two tabs becomes 1;
        // coerceIn throws if no tabs remain, since the upper bound would be -1.
        this.currentIndex = RangesKt.coerceIn(this.currentIndex, 0, this.getBinding().tabLayout.getTabCount() - 1);
        // After recreation the manager still knows the primary navigation fragment set by
        // showFragment, which restores currentFragment so it can be hidden later.
        Fragment current = this.getChildFragmentManager().getPrimaryNavigationFragment();
        if (current == null) {
            // Fall back to the last fragment that is added and visible.
            List fragments = this.getChildFragmentManager().getFragments();
            // Walks from the end so the most recently added visible child wins.
            ListIterator iterator = fragments.listIterator(fragments.size());

            while (true) {
                Object element;
                if (iterator.hasPrevious()) {
                    element = iterator.previous();
                    Fragment candidate = (Fragment) element;
                    if (!candidate.isAdded() || candidate.isHidden()) {
                        continue;
                    }
                } else {
                    // No visible child found, so currentFragment stays null.
                    element = null;
                }

                current = (Fragment) element;
                break;
            }
        }
        this.currentFragment = current;

        TabLayout tabs = this.getBinding().tabLayout;
        int index = this.currentIndex;
        selectedTab = tabs.getTabAt(index);
        if (selectedTab != null) {
            // Selected before the listener is attached, so this initial selection does not reach
            // TabListener.
            selectedTab.select();
        }

        // animate false means no analytics events for the initial display.
        this.showTabContent(false);
        TabLayout listenerTabs = this.getBinding().tabLayout;
        listenerTabs.addOnTabSelectedListener(new TabListener(this));
    }

    @Override
    public final void onRelease() {
        Fragment current = this.currentFragment;
        if (current != null) {
            // Entries are matched by identity, so one fragment stored under several tags is
            // removed from all of them.
            CollectionsKt.removeAll((Iterable<Map.Entry<String, Fragment>>) this.fragmentCache.entrySet(), entry -> entry.getValue() == current);
            this.addedFragments.remove(current);
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.detach(current);
            transaction.commit();
        }

        // Cleared so the next showFragment has no previous fragment to hide.
        this.currentFragment = null;
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public final FragmentBottomNavBinding getBinding() {
        FragmentBottomNavBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Maps currentIndex to a tag, resolves the fragment by manager tag, then cache, then creation,
     * and hands it to showFragment; animate true also logs a viewed event through both logEvent
     * and the event tracker.
     */
    public final void showTabContent(boolean animate) {
        int index = this.currentIndex;
        LinkedHashMap<String, Fragment> cache = this.fragmentCache;
        if (index == 0) {
            // Invoked only when neither the manager nor the cache has a details fragment; CONTACT
            // gets a contact info fragment with no arguments.
            Function0 creator = () -> {
                if (this.menuType == MenuType.CONTACT) {
                    return new ContactInfoFragment();
                }
                Fragment detailsFragment = new DetailsFragment();
                Bundle bundle = new Bundle();
                // The menu type is passed through the args object and stored under "menu_type" for
                // the details fragment.
                bundle.putSerializable("menu_type", new DetailsFragmentArgs(this.menuType).menuType);
                detailsFragment.setArguments(bundle);
                return detailsFragment;
            };
            Fragment fragment = this.getChildFragmentManager().findFragmentByTag("details");
            if (fragment == null) {
                fragment = cache.get("details");
                if (fragment == null) {
                    fragment = (Fragment) creator.invoke();
                    cache.put("details", fragment);
                }
            }

            this.showFragment(fragment, "details");
            return;
        }

        Lazy analyticsLazy = this.analyticsLazy;
        if (index == 1) {
            MenuType menuType = this.menuType;
            // With PROJECTS the advice tab was removed, so index 1 falls through to examples.
            if (menuType != MenuType.PROJECTS) {
                if (animate) {
                    Analytics analytics = (Analytics) analyticsLazy.getValue();
                    MenuType type = this.menuType;
                    String pageTitle = MyApplication.companion.getAppContext().getString(type.getPageTitleId());
                    String menuLabel = Analytics.getMenuLabel(type);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", menuLabel);
                    analytics.logEvent(R.string.analysis_event_advice_viewed, bundle);
                    EventTracker tracker = analytics.getEventTracker();
                    String eventName = Analytics.getLocalizedString(R.string.analysis_event_advice_viewed);
                    // The tracker receives the page title as "section_name", while logEvent
                    // receives the menu label as "item_name".
                    Map map = Collections.singletonMap("section_name", pageTitle);
                    tracker.submit(new TrackerTask(23, eventName, map));
                }

                Fragment fragment = this.getChildFragmentManager().findFragmentByTag("advice");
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

        // Reached for index 2, or for index 1 with PROJECTS.
        if (animate) {
            Analytics analytics = (Analytics) analyticsLazy.getValue();
            MenuType type = this.menuType;
            String pageTitle = MyApplication.companion.getAppContext().getString(type.getPageTitleId());
            String menuLabel = Analytics.getMenuLabel(type);
            Bundle bundle = new Bundle();
            bundle.putString("item_name", menuLabel);
            analytics.logEvent(R.string.analysis_event_examples_viewed, bundle);
            EventTracker tracker = analytics.getEventTracker();
            String eventName = Analytics.getLocalizedString(R.string.analysis_event_examples_viewed);
            Map map = Collections.singletonMap("section_name", pageTitle);
            tracker.submit(new TrackerTask(23, eventName, map));
        }

        Fragment fragment = this.getChildFragmentManager().findFragmentByTag("examples");
        if (fragment == null) {
            fragment = cache.get("examples");
            if (fragment == null) {
                ExamplesComposeFragment.Companion companion = ExamplesComposeFragment.Companion;
                fragment = companion.newInstance(this.menuType);
                cache.put("examples", fragment);
            }
        }

        this.showFragment(fragment, "examples");
    }

    /**
     * Switches the container to fragment in one transaction; returns early when it is already
     * current, added and visible.
     */
    public final void showFragment(Fragment fragment, String tag) {
        if (fragment == this.currentFragment && fragment.isAdded() && !fragment.isHidden()) {
            return;
        }
        // Records the fragment under its tag, so a fragment passed in from elsewhere is cached
        // too.
        this.fragmentCache.put(tag, fragment);
        Fragment previousFragment = this.currentFragment;
        List fragments = this.getChildFragmentManager().getFragments();
        ArrayList fragmentsToHide = new ArrayList<>();
        for (Object element : (Iterable) fragments) {
            Fragment candidate = (Fragment) element;
            // Besides the previous fragment, any other visible child is hidden too, e.g. leftovers
            // restored after recreation; previousFragment is handled separately below so the
            // keyboard is dismissed only when switching away.
            if (candidate != fragment && candidate != previousFragment && candidate.isAdded() && !candidate.isHidden()) {
                fragmentsToHide.add(element);
            }
        }

        // Set before the commit, which runs later, so calls made before then already see the new
        // current fragment.
        this.currentFragment = fragment;
        FragmentManager host = this.getChildFragmentManager();
        FragmentTransaction transaction = host.beginTransaction();
        transaction.setReorderingAllowed(true);
        if (previousFragment != null) {
            // Re-showing the same fragment that was hidden or not yet added must not hide it in
            // the same transaction.
            if (previousFragment == fragment) {
                previousFragment = null;
            }

            if (previousFragment != null) {
                ActivityUtils.dismissKeyboard(this.requireActivity());
                transaction.hide(previousFragment);
                // Hidden children are paused but kept, so their state survives until shown again.
                transaction.setMaxLifecycle(previousFragment, Lifecycle.State.STARTED);
            }
        }

        int size = fragmentsToHide.size();
        for (int i = 0; i < size; i++) {
            Fragment hiddenFragment = (Fragment) fragmentsToHide.get(i);
            transaction.hide(hiddenFragment);
            transaction.setMaxLifecycle(hiddenFragment, Lifecycle.State.STARTED);
        }

        // A detached fragment, e.g. after onRelease, is reattached and shown.
        if (fragment.isDetached()) {
            transaction.attach(fragment);
            transaction.show(fragment);
        } else if (!fragment.isAdded() && !this.addedFragments.contains(fragment)) {
            transaction.add(R.id.container, fragment, tag);
            this.addedFragments.add(fragment);
            transaction.runOnCommit(() -> this.addedFragments.remove(fragment));
        } else {
            // A fragment that belongs to another fragment host cannot be shown here, so show fails
            // instead.
            transaction.show(fragment);
        }

        // The shown child alone is resumed, and marking it primary is what onViewCreated reads
        // back after recreation.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
