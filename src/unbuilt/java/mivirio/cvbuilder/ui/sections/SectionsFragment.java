package mivirio.cvbuilder.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import java.util.WeakHashMap;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.enums.MenuType;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsLogger;
import unnamed.BaseBinding;
import unnamed.BaseFragment;
import unnamed.BindingUtil;
import unnamed.Checks;
import unnamed.CvMenuController;
import unnamed.EventTracker;
import unnamed.Failures;
import unnamed.FragmentProducer;
import unnamed.InsetsListener;
import unnamed.Lazy;
import unnamed.LazyValueFactory;
import unnamed.NullChecks;
import unnamed.SectionsBinding;
import unnamed.SectionsFragmentArgs;
import unnamed.SectionsViewModel;
import unnamed.SectionsViewModelFactory;
import unnamed.TaggedHolder2;
import unnamed.ToolbarUtils;
import unnamed.ViewCompatApi;
import unnamed.ViewCompatState;
import unnamed.ViewModelStoreProvider;

/**
 * Lists the sections for one MenuType, taken from the navigation arguments.
 */
public final class SectionsFragment extends BaseFragment {
    public SectionsBinding binding;

    public SectionsViewModel viewModel;

    public MenuType menuType;

    public final TaggedHolder2 navArgs = new TaggedHolder2(7, Checks.kotlinClass(SectionsFragmentArgs.class), new FragmentProducer(this, 19));

    public final Lazy analytics;

    public SectionsFragment() {
        this.analytics = new Lazy(new LazyValueFactory(13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read in onCreate because onCreateView and onViewCreated both need it. A null
        // value makes them throw an uninitialized-property error.
        this.menuType = ((SectionsFragmentArgs) this.navArgs.getValue()).menuType;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        View view = inflater.inflate(mivirio.cvbuilder.R.layout.fragment_sections, container, false);
        // The binding is looked up for the already inflated view. A null result is reported as an
        // illegal state below.
        SectionsBinding inflated = (SectionsBinding) BindingUtil.mapper.b(mivirio.cvbuilder.R.layout.fragment_sections, view);
        this.binding = inflated;
        if (inflated != null) {
            inflated.setLifecycleOwner(getViewLifecycleOwner());
            SectionsBinding current = this.binding;
            if (current != null) {
                View content = current.contentView;
                InsetsListener insetsListener = new InsetsListener(5);
                WeakHashMap viewTags = ViewCompatState.tagMap;
                // Insets are applied to the content view, not to the binding root.
                ViewCompatApi.setOnApplyWindowInsetsListener(content, insetsListener);
                CvMenuController controller = AppServices.fetchRequest;
                MenuType type = this.menuType;
                if (type == null) {
                    NullChecks.throwUninitializedProperty("menuType");
                    throw null;
                }
                SectionsViewModelFactory factory = new SectionsViewModelFactory(controller, type);
                // The provider is keyed to this fragment rather than its view, so the view model
                // outlives view recreation. The factory passes the controller and the menu type.
                SectionsViewModel model = this.viewModel = (SectionsViewModel) new ViewModelStoreProvider(this, factory).get(Checks.kotlinClass(SectionsViewModel.class));
                SectionsBinding bound = this.binding;
                if (bound != null) {
                    bound.viewModel = model;
                    // Mark the view model binding as dirty before rebinding
                    synchronized (bound) {
                        // Assigning the field directly skips the generated setter. The dirty bit
                        // is set here, under the binding's lock, so the requested rebind
                        // re-evaluates the view model expressions.
                        bound.dirtyFlags |= 0x1000L;
                    }
                    bound.notifyPropertyChanged(3);
                    bound.requestRebind();
                    BaseBinding rootBinding = this.binding;
                    if (rootBinding != null) {
                        return rootBinding.root;
                    }
                    Failures.illegalState("Required value was null.");
                    return null;
                }
                Failures.illegalState("Required value was null.");
                return null;
            }
            Failures.illegalState("Required value was null.");
            return null;
        }
        Failures.illegalState("Required value was null.");
        return null;
    }

    @Override
    public final void onDestroyView() {
        called = true;
        // This drops the binding so it does not hold the destroyed view. onCreateView builds a new
        // one.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        called = true;
        // 8 is View.GONE
        ToolbarUtils.setButtonVisibility(mivirio.cvbuilder.R.id.app_bar_toolbar_resume_scan_button, 8, this);
        // viewModel is assigned in onCreateView, which runs before onStart. Sections are refreshed
        // on every start.
        SectionsViewModel model = this.viewModel;
        if (model == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        model.refreshSections();
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        // Events are logged only on first creation, not on recreation. Matching is by ordinal, so
        // reordering MenuType changes which event is logged. Other ordinals log nothing.
        if (savedInstanceState == null) {
            MenuType type = this.menuType;
            if (type == null) {
                NullChecks.throwUninitializedProperty("menuType");
                throw null;
            }
            switch (type.ordinal()) {
                case 2: {
                    EventTracker tracker = ((AnalyticsLogger) this.analytics.getValue()).getEventTracker();
                    tracker.log(new AnalyticsEvent("career_sections", 0));
                    return;
                }
                case 3: {
                    EventTracker tracker = ((AnalyticsLogger) this.analytics.getValue()).getEventTracker();
                    tracker.log(new AnalyticsEvent("education_sections", 0));
                    return;
                }
                case 5: {
                    EventTracker tracker = ((AnalyticsLogger) this.analytics.getValue()).getEventTracker();
                    tracker.log(new AnalyticsEvent("projects_sections", 0));
                    return;
                }
                case 6: {
                    EventTracker tracker = ((AnalyticsLogger) this.analytics.getValue()).getEventTracker();
                    tracker.log(new AnalyticsEvent("user_named_sections", 0));
                    return;
                }
                case 8: {
                    EventTracker tracker = ((AnalyticsLogger) this.analytics.getValue()).getEventTracker();
                    tracker.log(new AnalyticsEvent("references_sections", 0));
                    return;
                }
                default:
                    break;
            }
        }
    }
}
