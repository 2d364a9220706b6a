/*
 * Keeps a Toolbar's title, subtitle, logo, icon, navigation icon, navigation description and
 * custom view in fields, and shows each one according to a displayOptions bitmask. Bits 1 and 2
 * select the logo, bit 4 the navigation icon and description, bit 8 the title and subtitle, and
 * bit 16 the custom view. The constructor reads the toolbar's current state, then either applies
 * styled action-bar attributes or picks default options. updateDisplayOptions compares the old and
 * new masks and refreshes only the parts whose bits changed, calling updateLogo and
 * updateNavDescription as needed.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import mivirio.cvbuilder.R;

public final class ToolbarDecor implements ToolbarDecoration {
    public Window.Callback windowCallback;
    public boolean titleSet;
    public MenuPresenter menuPresenter;
    public int defaultNavDescRes;
    public final Toolbar toolbar;
    public CharSequence title;
    public CharSequence subtitle;
    public boolean titleFlag;
    public Drawable navIcon;
    public Drawable defaultNavIcon;
    public Drawable logo;
    public Drawable icon;
    public View customView;
    /**
     * Starts at 0, so constructor checks made before updateDisplayOptions runs treat every part as
     * hidden.
     */
    public int displayOptions;
    public CharSequence navDescription;

    public ToolbarDecor(Toolbar toolbar, boolean useStyle) {
        defaultNavDescRes = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // titleFlag records whether any title is known; it also gates setting the tooltip text
        // below.
        this.titleFlag = this.title != null;
        this.navIcon = toolbar.getNavigationIcon();
        StyledAttributes styledAttributes = StyledAttributes.obtain(toolbar.getContext(), null, AttrSet.ACTION_BAR, R.attr.actionBarStyle);
        TypedArray typedArray = (TypedArray) styledAttributes.typedArray;
        this.defaultNavIcon = styledAttributes.getDrawable(15);
        int i = 0;
        if (useStyle) {
            CharSequence charSequence;

            charSequence = typedArray.getText(27);
            if (!TextUtils.isEmpty(charSequence)) {
                this.titleFlag = true;
                this.title = charSequence;
                // The mask is still 0 here, so this branch is skipped; the styled title reaches
                // the toolbar only later, when updateDisplayOptions turns on bit 8.
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setTitle(charSequence);
                    if (this.titleFlag) {
                        ViewTooltips.setText(toolbar.getRootView(), charSequence);
                    }
                }
            }
            charSequence = typedArray.getText(25);
            if (!TextUtils.isEmpty(charSequence)) {
                this.subtitle = charSequence;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(charSequence);
                }
            }
            Drawable logo = styledAttributes.getDrawable(20);
            if (logo != null) {
                this.logo = logo;
                updateLogo();
            }
            Drawable icon = styledAttributes.getDrawable(17);
            if (icon != null) {
                this.icon = icon;
                updateLogo();
            }
            // With bit 4 not yet set, this clears the toolbar's navigation icon; the default icon
            // stored here is shown once updateDisplayOptions enables bit 4.
            if (this.navIcon == null && (icon = this.defaultNavIcon) != null) {
                this.navIcon = icon;
                if ((this.displayOptions & 4) != 0) {
                    toolbar.setNavigationIcon(icon);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }
            i = typedArray.getInt(10, 0);
            // Applies the styled options. For example, a value of 12 shows the navigation icon
            // plus the title and subtitle read above, because both of its bits differ from the
            // starting 0.
            updateDisplayOptions(i);
            i = typedArray.getResourceId(9, 0);
            if (i != 0) {
                View view = LayoutInflater.from(toolbar.getContext()).inflate(i, toolbar, false);
                View oldView = this.customView;
                if (!(oldView == null || (this.displayOptions & 16) == 0)) {
                    toolbar.removeView(oldView);
                }
                this.customView = view;
                if (this.customView != null && (this.displayOptions & 16) != 0) {
                    toolbar.addView(view);
                }
                // Forcing bit 16 adds the view exactly once. If the styled options already had the
                // bit, the block above added the view and the mask does not change; otherwise that
                // block skipped it and this change adds it.
                updateDisplayOptions(this.displayOptions | 16);
            }
            i = typedArray.getLayoutDimension(13, 0);
            // A dimension of zero or less leaves the toolbar's layout height alone.
            if (i > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = i;
                toolbar.setLayoutParams(layoutParams);
            }
            i = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(3, -1);
            // Each offset defaults to -1, meaning unset. If either is set, both are passed on with
            // the unset one as 0, so 16 and -1 become 16 and 0.
            if (i >= 0 || dimensionPixelOffset >= 0) {
                toolbar.d();
                toolbar.t.a(Math.max(i, 0), Math.max(dimensionPixelOffset, 0));
            }
            i = typedArray.getResourceId(28, 0);
            if (i != 0) {
                Context context = toolbar.getContext();
                toolbar.l = i;
                ToolbarTextView titleView = toolbar.b;
                // The text appearance reaches the title view only if that view already exists.
                if (titleView != null) {
                    titleView.setTextAppearance(context, i);
                }
            }
            i = typedArray.getResourceId(26, 0);
            if (i != 0) {
                Context context2 = toolbar.getContext();
                toolbar.m = i;
                ToolbarTextView subtitleView = toolbar.c;
                if (subtitleView != null) {
                    subtitleView.setTextAppearance(context2, i);
                }
            }
            i = typedArray.getResourceId(22, 0);
            if (i != 0) {
                toolbar.setPopupTheme(i);
            }
        } else {
            // Without styling, the mask is 11 (bits 1, 2 and 8). When the toolbar already has a
            // navigation icon, the mask is 15, which adds bit 4 and makes that icon the default.
            // The mask is assigned directly, so nothing on the toolbar is redrawn.
            if (toolbar.getNavigationIcon() != null) {
                i = 15;
                this.defaultNavIcon = toolbar.getNavigationIcon();
            } else {
                i = 11;
            }
            this.displayOptions = i;
        }
        // The attribute array is recycled once all reads are done; no styled value is read after
        // this.
        styledAttributes.recycle();
        // The default up description is applied only when the toolbar has no navigation content
        // description of its own; navDescription then caches whatever the toolbar reports.
        if (R.string.abc_action_bar_up_description != this.defaultNavDescRes) {
            this.defaultNavDescRes = R.string.abc_action_bar_up_description;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                setNavDescriptionRes(this.defaultNavDescRes);
            }
        }
        this.navDescription = toolbar.getNavigationContentDescription();
        // Navigation clicks go to a NavigationClickListener built around this decor.
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    public final void updateDisplayOptions(int newOptions) {
        // XOR leaves only the bits that differ. Old 11 and new 15 give 4, so only the navigation
        // description and icon are refreshed.
        int chg = this.displayOptions ^ newOptions;
        this.displayOptions = newOptions;
        if (chg != 0) {
            if ((chg & 4) != 0) {
                if ((newOptions & 4) != 0) {
                    updateNavDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navIcon;
                    // When no explicit navigation icon is set, the default one is shown.
                    this.toolbar.setNavigationIcon(drawable != null ? drawable : this.defaultNavIcon);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }
            if ((chg & 3) != 0) {
                // Bits 1 and 2 both feed updateLogo, so a change in either one redraws the logo.
                updateLogo();
            }
            if ((chg & 8) != 0) {
                if ((newOptions & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            // Without a custom view, toggling bit 16 changes only the mask.
            if ((chg & 16) != 0) {
                View view = this.customView;
                if (view != null) {
                    if ((newOptions & 16) != 0) {
                        this.toolbar.addView(view);
                    } else {
                        this.toolbar.removeView(view);
                    }
                }
            }
        }
    }

    public final void setNavDescriptionRes(int resId) {
        // Resource id 0 clears the description, after which updateNavDescription falls back to the
        // default resource.
        this.navDescription = resId == 0 ? null : this.toolbar.getContext().getString(resId);
        updateNavDescription();
    }

    public final void updateNavDescription() {
        // Does nothing while bit 4 is off; the description is applied when updateDisplayOptions
        // turns that bit on.
        if ((this.displayOptions & 4) != 0) {
            boolean empty = TextUtils.isEmpty(this.navDescription);
            Toolbar toolbar = this.toolbar;
            if (empty) {
                toolbar.setNavigationContentDescription(this.defaultNavDescRes);
            } else {
                toolbar.setNavigationContentDescription(this.navDescription);
            }
        }
    }

    public final void updateLogo() {
        // With bit 2 off, no logo is shown. Bit 2 alone shows the icon. Bits 2 and 1 together show
        // the logo, or the icon if no logo is set. The result, possibly null, is always set on the
        // toolbar.
        int i = this.displayOptions;
        Drawable drawable = null;
        if ((i & 2) != 0) {
            if ((i & 1) == 0) {
                drawable = this.icon;
            } else {
                drawable = this.logo;
                if (drawable == null) {
                    drawable = this.icon;
                }
            }
        }
        this.toolbar.setLogo(drawable);
    }
}
