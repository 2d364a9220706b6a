// Stand-in for androidx.viewpager.widget.PagerAdapter: supplies a ViewPager's pages (shipped short names: a() for the count, a(int) for a page title).
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /** getCount */
    public abstract int a();

    /** getPageTitle */
    public CharSequence a(int position) {
        return null;
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
