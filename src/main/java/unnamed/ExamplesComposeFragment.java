/*
 * Builds a fragment that shows examples for one MenuType in a ComposeView, and tracks whether it
 * is currently visible. Companion.newInstance stores the menu type's name in the arguments.
 * onCreate parses that name back into menuType. The view model factory reads menuType only when
 * viewModel is first resolved, so onCreate must run before any access to viewModel. Lifecycle
 * callbacks write the visibility into showingState, and showingFlow exposes it read-only. onResume
 * also refreshes the view model's UI state with the current remaining section count.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import mivirio.cvbuilder.enums.MenuType;

public final class ExamplesComposeFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreate finds the "menuType" argument; the factory passes whatever value it
     * holds at creation time.
     */
    public MenuType menuType;
    /**
     * Resolved from this fragment's ViewModelStore, so the same ExamplesViewModel is returned for
     * the fragment's lifetime in that store rather than being rebuilt on each access.
     */
    public final ViewModelLazy viewModel;
    public final Lazy viewModelLazy;
    public final MutableStateFlow showingState;
    public final StateFlow showingFlow;

    public ExamplesComposeFragment() {
        ExamplesComposeFragment self = this;
        // The view model is made for this fragment's menu type.
        Function0 factoryProducer = () -> new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ExamplesViewModel(self.menuType, Dispatchers.getIO());
            }
        };
        Function0<Fragment> ownerProducer = () -> self;
        // NONE means the owner lookup is not synchronized, so the first resolution should happen
        // on a single thread.
        Lazy<ViewModelStoreOwner> lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ExamplesViewModel.class);
        Function0 storeProducer = () -> lazyOwner.getValue().getViewModelStore();
        Function0 extrasProducer = () -> null;
        this.viewModel = new ViewModelLazy(
                viewModelClass,
                storeProducer, factoryProducer,
                extrasProducer);
        Function0 function0 = () -> self.viewModel.getValue();
        // A second lazy handle that just forwards to viewModel, so both handles yield the same
        // instance.
        this.viewModelLazy = LazyKt.lazy(function0);
        // Starts true. onCreateView, onPause, onResume and onHiddenChanged overwrite it.
        MutableStateFlow mutableStateFlowC = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.showingState = mutableStateFlowC;
        // Read-only view over the same flow, so collectors see every write made through
        // showingState.
        this.showingFlow = FlowKt.asStateFlow(mutableStateFlowC);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments; newInstance
        // always sets them.
        String string = requireArguments().getString("menuType");
        if (string != null) {
            // valueOf throws for a name that is not a MenuType constant rather than returning a
            // fallback.
            MenuType menuTypeValueOf = MenuType.valueOf(string);
            if (menuTypeValueOf != null) {
                this.menuType = menuTypeValueOf;
                return;
            }
        }
        // Reached only when the argument is absent; menuType then stays null.
        ErrorReporter2.reportUnexpectedFailure("ExamplesComposeFragment.onCreate", "menuType missing from ExamplesComposeFragment", MapsKt.emptyMap());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        ComposeView composeView = new ComposeView(requireContext());
        // Disposes the composition when the view tree's lifecycle is destroyed, so it follows the
        // fragment's view rather than the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Resets visibility whenever a new view is created, since a hidden fragment can still get
        // a view.
        Boolean bool = !isHidden();
        MutableStateFlow mutableStateFlow = this.showingState;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(bool);
        ComposeLambda composeLambda = new ComposeLambda(this, 19);
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(-509599480, true, composeLambda));
        return composeView;
    }

    @Override
    public final void onPause() {
        // Cleared before super.onPause so collectors see the fragment as not showing as soon as it
        // starts pausing.
        Boolean bool = Boolean.FALSE;
        MutableStateFlow mutableStateFlow = this.showingState;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(bool);
        super.onPause();
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        // The flag is inverted: hidden true means showing false.
        Boolean bool = !z;
        MutableStateFlow mutableStateFlow = this.showingState;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(bool);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-derived on resume because onPause forced it to false.
        this.showingState.setValue(!isHidden());
        if (isHidden()) {
            return;
        }
        // Only a visible fragment refreshes the view model state; a hidden one returns above.
        ExamplesViewModel examplesViewModel = (ExamplesViewModel) this.viewModel.getValue();
        MutableStateFlow mutableStateFlow = examplesViewModel.get_uiState();
        // Compare-and-set loop: if another writer replaces the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value and retried.
        while (true) {
            Object current = mutableStateFlow.getValue();
            // Builds the new state from the current one and the view model's remaining section
            // count.
            Object updated = ExamplesUiState.copy((ExamplesUiState) current, null, false, false, false, null, null, null, null, false, examplesViewModel.getRemainingSectionCount(),
                    null, 3071);
            if (mutableStateFlow.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final ExamplesComposeFragment newInstance(MenuType menuType) {
            // Fails fast with a NullPointerException on a null menu type.
            menuType.getClass();
            ExamplesComposeFragment examplesComposeFragment = new ExamplesComposeFragment();
            Bundle bundle = new Bundle();
            // Stored by name, and read back through valueOf in onCreate.
            bundle.putString("menuType", menuType.name());
            examplesComposeFragment.setArguments(bundle);
            return examplesComposeFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
