// Stand-in for androidx.viewpager.widget.ViewPager: holds every page of its adapter and shows the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final List<Object> pages = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = 0; i < pages.size(); i++) adapter.destroyItem(this, i, pages.get(i));
        }
        pages.clear();
        adapter = newAdapter;
        currentItem = 0;
        if (adapter == null) return;
        if (getId() == View.NO_ID) setId(View.generateViewId());
        // Every page is made at once, where the library makes only those within its offscreen
        // limit.
        for (int i = 0; i < adapter.getCount(); i++) pages.add(adapter.instantiateItem(this, i));
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrent();
        if (changed) {
            // Only onPageSelected is ever called. The pages switch at once, so onPageScrolled and
            // onPageScrollStateChanged, which the library calls, never fire.
            for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    private void showCurrent() {
        Object current = currentItem < pages.size() ? pages.get(currentItem) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && adapter.isViewFromObject(child, current)
                    ? View.VISIBLE : View.GONE);
        }
    }
}
