/*
 * Maps data-binding layout resource ids to binding objects for six layouts of the app. A static
 * table turns each layout id into a case number from 1 to 6, and getDataBinder switches on that
 * number and checks the root view's tag string against the tag expected for that layout. For the
 * simple layouts it constructs the binding directly from the root view. For activity_main and
 * fragment_bottom_nav it first collects the tagged child views with ObservableTarget.mapBindings,
 * wires them into the binding, clears their tags, stores the binding on the root view and requests
 * a rebind. Unknown layouts, missing tags and unexpected tags all end in null.
 */
package mivirio.cvbuilder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObservableTarget;
import unnamed.ActivityMainPortraitBinding;
import unnamed.FragmentBottomNavBinding;
import unnamed.ActivityMainBinding;
import unnamed.FragmentDetailsBinding;
import unnamed.AppBarMainBinding;
import unnamed.Logger4;
import unnamed.FragmentSectionsBinding;
import unnamed.StringUtils;
import unnamed.ErrorReporter;
import unnamed.DataBinderMapper;
import unnamed.CvAssistantBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers that getDataBinder switches on.
     * The capacity of 6 matches the six entries. SparseIntArray.get returns 0 for a missing key,
     * so 0 means "not handled here" and must never be used as a case number.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_ai_assistant, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.app_bar_main, 3);
        layoutIds.put(R.layout.fragment_bottom_nav, 4);
        layoutIds.put(R.layout.fragment_details, 5);
        layoutIds.put(R.layout.fragment_sections, 6);
    }

    @Override
    public final List getDataBinders() {
        // Returns the data binding library's base-adapters mapper as the only other mapper, in a
        // list sized for that one entry.
        ArrayList l = new ArrayList(1);
        l.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return l;
    }

    @Override
    public final ObservableTarget getDataBinder(int layoutId, View view) {
        // For example, R.layout.app_bar_main gives 3. Any layout not put in the static table gives
        // 0, skips the switch and reaches the final return null.
        int t = layoutIds.get(layoutId);
        if (t > 0) {
            // The tag must equal one of the strings compared below. A null tag is logged and
            // rejected before any comparison.
            Object obj = view.getTag();
            if (obj == null) {
                Logger4.error("view must have a tag");
                return null;
            }
            switch (t) {
                case 1: {
                    // Single-class layouts build their binding straight from the root view. A
                    // mismatched tag is passed to ErrorReporter together with the message text,
                    // and the method returns null instead of a binding.
                    if ("layout/activity_ai_assistant_0".equals(obj)) {
                        return new CvAssistantBinding(view);
                    }
                    ErrorReporter.report(StringUtils.withPrefix(obj, "The tag for activity_ai_assistant is invalid. Received: "));
                    return null;
                }
                case 2: {
                    // activity_main has two variants that share case 2. The "layout/" tag builds
                    // ActivityMainPortraitBinding from three mapped views. The
                    // "layout-sw600dp-land/" tag builds ActivityMainBinding from four, with an
                    // extra LinearLayout at index 1. A further variant needs another tag
                    // comparison here, not another table entry.
                    if ("layout/activity_main_0".equals(obj)) {
                        // The slot indices read below follow the includes and viewsWithIds tables
                        // passed in. Changing which views the layout binds means updating those
                        // tables, the slot count and these indices together.
                        Object[] bindings = ObservableTarget.mapBindings(view, 3, ActivityMainPortraitBinding.includes, ActivityMainPortraitBinding.viewsWithIds);
                        AppBarMainBinding appBarBinding = (AppBarMainBinding) bindings[1];
                        DrawerLayout drawer = (DrawerLayout) bindings[0];
                        NavigationView navView = (NavigationView) bindings[2];

                        ActivityMainPortraitBinding binding = new ActivityMainPortraitBinding(view, appBarBinding, drawer, navView);
                        // dirtyFlags is first set to -1, with all bits on, while the views are
                        // wired. It is then set to 2 just before the app bar is invalidated and
                        // the rebind is requested. The second write happens inside synchronized
                        // (binding), so it is ordered with any other code that locks the same
                        // binding.
                        binding.dirtyFlags = -1L;
                        ObservableTarget appBar = binding.appBarMain;
                        // The included app-bar binding is pointed back at its enclosing binding
                        // through containingBinding. The null check skips this when no app-bar
                        // binding was mapped.
                        if (appBar != null) {
                            appBar.containingBinding = binding;
                        }
                        binding.drawerLayout.setTag(null);
                        // The child tags have already been cleared here. The binding is then
                        // stored on the root view under the R.id.dataBinding key.
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        // The whole app-bar binding is invalidated before the outer binding asks
                        // for a rebind.
                        binding.appBarMain.invalidateAll();
                        binding.requestRebind();
                        return binding;
                    }
                    if ("layout-sw600dp-land/activity_main_0".equals(obj)) {
                        Object[] bindings = ObservableTarget.mapBindings(view, 4, ActivityMainBinding.includes, ActivityMainBinding.viewsWithIds);
                        AppBarMainBinding appBarBinding = (AppBarMainBinding) bindings[2];
                        DrawerLayout drawer = (DrawerLayout) bindings[0];
                        NavigationView navView = (NavigationView) bindings[3];

                        ActivityMainBinding binding = new ActivityMainBinding(view, appBarBinding, drawer, navView);
                        binding.dirtyFlags = -1L;
                        ObservableTarget appBar = binding.appBarMain;
                        if (appBar != null) {
                            appBar.containingBinding = binding;
                        }
                        binding.drawerLayout.setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.appBarMain.invalidateAll();
                        binding.requestRebind();
                        return binding;
                    }
                    ErrorReporter.report(StringUtils.withPrefix(obj, "The tag for activity_main is invalid. Received: "));
                    return null;
                }
                case 3: {
                    if ("layout/app_bar_main_0".equals(obj)) {
                        return new AppBarMainBinding(view);
                    }
                    ErrorReporter.report(StringUtils.withPrefix(obj, "The tag for app_bar_main is invalid. Received: "));
                    return null;
                }
                case 4: {
                    if ("layout/fragment_bottom_nav_0".equals(obj)) {
                        // fragment_bottom_nav has no includes, so null is passed for them. Seven
                        // slots are mapped, and slot 0 is the ConstraintLayout whose tag is
                        // cleared below. Unlike activity_main, the final dirty flag here is 1 and
                        // there is no included binding to invalidate.
                        Object[] bindings = ObservableTarget.mapBindings(view, 7, null, FragmentBottomNavBinding.viewsWithIds);
                        TabLayout tabs = (TabLayout) bindings[3];
                        View topSpacer = (View) bindings[2];
                        FragmentContainerView container = (FragmentContainerView) bindings[1];
                        View tabBg = (View) bindings[6];
                        View tabIndicator = (View) bindings[5];
                        View midSpacer = (View) bindings[4];

                        FragmentBottomNavBinding binding = new FragmentBottomNavBinding(view, tabs, topSpacer, tabBg, tabIndicator, midSpacer);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    ErrorReporter.report(StringUtils.withPrefix(obj, "The tag for fragment_bottom_nav is invalid. Received: "));
                    return null;
                }
                case 5: {
                    if ("layout/fragment_details_0".equals(obj)) {
                        return new FragmentDetailsBinding(view);
                    }
                    ErrorReporter.report(StringUtils.withPrefix(obj, "The tag for fragment_details is invalid. Received: "));
                    return null;
                }
                case 6: {
                    if ("layout/fragment_sections_0".equals(obj)) {
                        return new FragmentSectionsBinding(view);
                    }
                    ErrorReporter.report(StringUtils.withPrefix(obj, "The tag for fragment_sections is invalid. Received: "));
                    return null;
                }
            }
        }
        // The switch returns in every case from 1 to 6, so this line runs only for layout ids that
        // are not in the table.
        return null;
    }

    @Override
    public final ObservableTarget getDataBinderForViews(View[] views, int layoutId) {
        // An empty array or an unregistered layout id returns null at once. Otherwise only the
        // first view's tag is inspected.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) return null;

        Object o = views[0].getTag();
        // With a tag on the first view the method returns null here. Without one it logs the same
        // missing-tag error as getDataBinder and also returns null.
        if (o != null) return null;

        Logger4.error("view must have a tag");
        return null;
    }
}
