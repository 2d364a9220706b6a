/*
 * Wraps an already inflated bottom navigation layout. bind looks up the two spacers and the tab
 * layout once and fails at once if any of them is absent; contentView and root name the same view.
 */
package mivirio.cvbuilder.databinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import mivirio.cvbuilder.R;

/** View binding for res/layout/fragment_bottom_nav.xml. */
public final class FragmentBottomNavBinding {
    public final View root;
    public final View contentView;
    public final View topSpacer;
    public final View bottomSpacer;
    public final TabLayout tabLayout;

    private FragmentBottomNavBinding(View root, View topSpacer, View bottomSpacer, TabLayout tabLayout) {
        this.root = root;
        // contentView is the root itself, not a child, so code using either field works on the
        // same view.
        this.contentView = root;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.tabLayout = tabLayout;
    }

    public static FragmentBottomNavBinding bind(View rootView) {
        View topSpacer = rootView.findViewById(R.id.top_spacer);
        View bottomSpacer = rootView.findViewById(R.id.bottom_spacer);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        // The root is taken as given; only the three children are required, and any missing one
        // throws before a binding exists.
        if (topSpacer == null || bottomSpacer == null || tabLayout == null) {
            throw new NullPointerException("Missing required view in fragment_bottom_nav");
        }
        return new FragmentBottomNavBinding(rootView, topSpacer, bottomSpacer, tabLayout);
    }
}
