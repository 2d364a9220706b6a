/*
 * Fragment listing the CV sections for one menu type, which arrives as a navigation argument.
 * onCreate reads the menu type, and onCreateView needs it to build the SectionsViewModel through
 * SectionsViewModelFactory and bind that model to the layout. onStart then needs the model to set
 * up the buttons, so these lifecycle steps must run in that order. The binding lives only between
 * onCreateView and onDestroyView. On first creation only, onViewCreated records an analytics event
 * chosen by the menu type.
 */
package mivirio.cvbuilder.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.databinding.FragmentSectionsBinding;
import mivirio.cvbuilder.enums.MenuType;

import unnamed.Event;
import unnamed.Analytics;
import unnamed.CvMenuController;
import unnamed.EventTracker;
import unnamed.InsetsHandler;
import unnamed.LazyValueFactory;
import unnamed.SectionsFragmentArgs;
import unnamed.SectionsViewModel;
import unnamed.SectionsViewModelFactory;
import unnamed.ToolbarUtils;

public final class SectionsFragment extends Fragment {
    public FragmentSectionsBinding binding;

    public SectionsViewModel viewModel;

    public MenuType menuType;

    /**
     * Arguments are read lazily on the first getValue; a fragment created without an arguments
     * bundle fails there with IllegalStateException.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SectionsFragmentArgs.class), () -> {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });

    public final Lazy analytics;

    public SectionsFragment() {
        this.analytics = LazyKt.lazy(new LazyValueFactory(13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // menuType is set only here; onCreateView and onViewCreated throw if they run before it is
        // set.
        this.menuType = ((SectionsFragmentArgs) this.navArgs.getValue()).menuType;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mivirio.cvbuilder.R.layout.fragment_sections, container, false);
        FragmentSectionsBinding inflated = FragmentSectionsBinding.bind(view);
        this.binding = inflated;
        if (inflated != null) {
            // Uses the view's lifecycle, so binding observers stop when the view is destroyed
            // rather than when the fragment is.
            inflated.setLifecycleOwner(getViewLifecycleOwner());
            FragmentSectionsBinding current = this.binding;
            if (current != null) {
                View content = current.contentView;
                InsetsHandler insetsListener = new InsetsHandler(5);
                // Window insets applied to contentView are passed to InsetsHandler instead of the
                // default handling.
                ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
                CvMenuController controller = AppServices.fetchRequest;
                MenuType type = this.menuType;
                if (type == null) {
                    throw new IllegalStateException("lateinit property menuType has not been initialized");
                }
                SectionsViewModelFactory factory = new SectionsViewModelFactory(controller, type);
                // ViewModelProvider scoped to this fragment returns the SectionsViewModel already
                // stored for it when there is one, so the factory and its menu type only take
                // effect the first time.
                SectionsViewModel model = this.viewModel = new ViewModelProvider(this, factory).get(SectionsViewModel.class);
                FragmentSectionsBinding bound = this.binding;
                if (bound != null) {
                    // The binding observes the view model's values from here on.
                    bound.setViewModel(model);
                    FragmentSectionsBinding rootBinding = this.binding;
                    if (rootBinding != null) {
                        return rootBinding.root;
                    }
                    throw new IllegalStateException("Required value was null.");
                }
                throw new IllegalStateException("Required value was null.");
            }
            throw new IllegalStateException("Required value was null.");
        }
        throw new IllegalStateException("Required value was null.");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; the next onCreateView
        // creates a new binding.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 8 is View.GONE
        ToolbarUtils.setButtonVisibility(mivirio.cvbuilder.R.id.app_bar_toolbar_resume_scan_button, 8, this);
        // Relies on onCreateView having created the model; setButtons then runs on every start,
        // including when the user returns from another screen, right after the scan button is
        // hidden.
        SectionsViewModel model = this.viewModel;
        if (model == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        model.setButtons();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A null bundle means first creation; after a configuration change or restore it is
        // non-null and no event is logged again.
        if (savedInstanceState == null) {
            MenuType type = this.menuType;
            if (type == null) {
                throw new IllegalStateException("lateinit property menuType has not been initialized");
            }
            // Only ordinals 2, 3, 5, 6 and 8 log an event. For example, ordinal 3 records
            // "education_sections" and returns, while every other ordinal falls to default and
            // logs nothing.
            switch (type.ordinal()) {
                case 2: {
                    EventTracker tracker = ((Analytics) this.analytics.getValue()).getEventTracker();
                    tracker.record(new Event("career_sections", 0));
                    return;
                }
                case 3: {
                    EventTracker tracker = ((Analytics) this.analytics.getValue()).getEventTracker();
                    tracker.record(new Event("education_sections", 0));
                    return;
                }
                case 5: {
                    EventTracker tracker = ((Analytics) this.analytics.getValue()).getEventTracker();
                    tracker.record(new Event("projects_sections", 0));
                    return;
                }
                case 6: {
                    EventTracker tracker = ((Analytics) this.analytics.getValue()).getEventTracker();
                    tracker.record(new Event("user_named_sections", 0));
                    return;
                }
                case 8: {
                    EventTracker tracker = ((Analytics) this.analytics.getValue()).getEventTracker();
                    tracker.record(new Event("references_sections", 0));
                    return;
                }
                default:
                    break;
            }
        }
    }
}
