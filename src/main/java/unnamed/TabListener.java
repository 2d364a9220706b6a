/*
 * Passes tab selections from a TabLayout to BottomNavFragment: it stores the selected position as
 * the current index and asks the fragment to show that tab's content.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import mivirio.cvbuilder.ui.bottomnav.BottomNavFragment;

/**
 * The bottom navigation's tab listener: a newly selected tab becomes the current index and its
 * screen is shown, with the tab's analytics.
 */
public final class TabListener implements TabLayout.OnTabSelectedListener {
    public final BottomNavFragment fragment;

    public TabListener(BottomNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // showTabContent is given no tab, so the index has to be stored before it runs.
        fragment.currentIndex = tab.getPosition();
        fragment.showTabContent(true);
    }

    /**
     * Leaving or reselecting a tab does nothing, so tapping the current tab again does not redraw
     * its content.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
