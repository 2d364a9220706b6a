// Stand-in for com.google.android.material.navigation.NavigationView: shows its header and its menu items as plain rows that report taps.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.android.internal.view.menu.SubMenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final MenuBuilder menu;
    private final LinearLayout headerContainer;
    private final LinearLayout itemContainer;
    private final List<View> headers = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    private ColorStateList itemIconTintList;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new MenuBuilder(context) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                showItems();
            }

            @Override
            public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
                // A submenu that also redraws the rows when one of its items changes.
                MenuItemImpl item = (MenuItemImpl) add(group, id, categoryOrder, title);
                SubMenuBuilder subMenu = new SubMenuBuilder(getContext(), this, item) {
                    @Override
                    public void onItemsChanged(boolean structureChanged) {
                        super.onItemsChanged(structureChanged);
                        showItems();
                    }
                };
                try {
                    java.lang.reflect.Method setSubMenu = MenuItemImpl.class.getDeclaredMethod("setSubMenu", SubMenuBuilder.class);
                    setSubMenu.setAccessible(true);
                    setSubMenu.invoke(item, subMenu);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return subMenu;
            }
        };
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        column.addView(headerContainer);
        column.addView(itemContainer);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            int headerLayout = attrs.getAttributeResourceValue(APP_NS, "headerLayout", 0);
            if (headerLayout != 0) inflateHeaderView(headerLayout);
            int menuRes = attrs.getAttributeResourceValue(APP_NS, "menu", 0);
            if (menuRes != 0) inflateMenu(menuRes);
        }
    }

    public void inflateMenu(int resId) {
        menu.stopDispatchingItemsChanged();
        new MenuInflater(getContext()).inflate(resId, menu);
        menu.startDispatchingItemsChanged();
        showItems();
    }

    public View inflateHeaderView(int layoutRes) {
        View header = LayoutInflater.from(getContext()).inflate(layoutRes, headerContainer, false);
        headers.add(header);
        headerContainer.addView(header);
        return header;
    }

    public View getHeaderView(int index) {
        // An index out of range throws IndexOutOfBoundsException here, while the real
        // NavigationView returns null.
        return headers.get(index);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        // The tint is only stored and never applied to any row, while the real view tints item
        // icons with it.
        itemIconTintList = tint;
    }

    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) item.setChecked(true);
    }

    private void showItems() {
        if (itemContainer == null) return;
        itemContainer.removeAllViews();
        addRows(menu, 0);
    }

    private void addRows(Menu items, int depth) {
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(32 + depth * 16, 16, 32, 16);
            row.setTag(item.getItemId());
            if (item.hasSubMenu()) {
                itemContainer.addView(row);
                addRows(item.getSubMenu(), depth + 1);
            } else {
                if (item.getItemId() != View.NO_ID) row.setId(item.getItemId());
                row.setActivated(item.isChecked());
                // Rows of disabled items still report taps, and the listener's return value is
                // ignored, so the tapped item is not checked; the real view makes disabled items
                // unclickable and checks the item when the listener returns true.
                row.setOnClickListener(v -> {
                    if (listener != null) listener.onNavigationItemSelected(item);
                });
                itemContainer.addView(row);
            }
        }
    }
}
