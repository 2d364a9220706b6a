// Stand-in for Material Components' TabLayout: one tab per page of a ViewPager, titled by its adapter, or one per TabItem of its layout; a tab click shows its page or selects the tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {

    /** One tab: a button in this layout. */
    public static class Tab {
        final TabLayout parent;
        final Button view;
        CharSequence text;

        Tab(TabLayout parent, Button view) {
            this.parent = parent;
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return parent.tabs.indexOf(this);
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> tabListeners = new ArrayList<>();
    private Tab selectedTab;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // These buttons are not Tab objects, so getTabAt, getSelectedTabPosition and the tab
            // listeners never see them, unlike the real TabLayout, which makes a Tab per page.
            Button tab = new Button(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public int getTabCount() {
        return getChildCount();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Other views are added as they are, and setupWithViewPager relies on that; the real
        // TabLayout throws IllegalArgumentException for any child that is not a TabItem.
        if (!(child instanceof TabItem)) {
            super.addView(child, index, params);
            return;
        }
        Button button = new Button(getContext());
        Tab tab = new Tab(this, button).setText(((TabItem) child).text);
        button.setOnClickListener(v -> selectTab(tab));
        tabs.add(tab);
        super.addView(button, -1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selectedTab == null) {
            selectedTab = tab;
            button.setSelected(true);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void removeTabAt(int position) {
        Tab tab = tabs.remove(position);
        removeView(tab.view);
        // The listeners are not told of this change; the real TabLayout picks the same neighbour
        // but through selectTab, which notifies them.
        if (selectedTab == tab) selectedTab = tabs.isEmpty() ? null : tabs.get(Math.max(0, position - 1));
        if (selectedTab != null) select(tabs.indexOf(selectedTab));
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : tabs.indexOf(selectedTab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!tabListeners.contains(listener)) tabListeners.add(listener);
    }

    /** Selects the tab and tells the listeners: reselected, or unselected then selected. */
    public void selectTab(Tab tab) {
        Tab previous = selectedTab;
        // If both are null, the listeners hear a reselect of null, and a null tab also reaches
        // onTabSelected below; the real TabLayout makes neither call.
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(tabListeners)) l.onTabReselected(tab);
            return;
        }
        selectedTab = tab;
        select(tabs.indexOf(tab));
        if (previous != null) for (OnTabSelectedListener l : new ArrayList<>(tabListeners)) l.onTabUnselected(previous);
        for (OnTabSelectedListener l : new ArrayList<>(tabListeners)) l.onTabSelected(tab);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
