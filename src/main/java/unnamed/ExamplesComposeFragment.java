package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import mivirio.cvbuilder.enums.MenuType;

/**
 * Hosts the examples screen in Compose. showingState tracks whether it is visible and not paused,
 * and is exposed read-only as showingFlow.
 */
public final class ExamplesComposeFragment extends ResourceEntry {
    public static final Companion Companion = new Companion(null);
    public MenuType menuType;
    public final Options viewModel;
    public final LazyHolder viewModelLazy;
    public final StateFlowCell showingState;
    public final ReadOnlyStateFlow showingFlow;

    public ExamplesComposeFragment() {
        FragmentLambda factoryProducer = new FragmentLambda(this, 0);
        ProducerLambda ownerProducer = new ProducerLambda(this, 7);
        LazyRef lazyOwner = ParcelWriter.lazy(LazyThreadSafety.NONE, new ProducerLambda(ownerProducer, 8));
        KotlinClassRef viewModelClass = KotlinClasses.of(ExamplesViewModel.class);
        OwnerLambda storeProducer = new OwnerLambda(lazyOwner, 4);
        OwnerLambda extrasProducer = new OwnerLambda(lazyOwner, 5);
        this.viewModel = new Options(
                viewModelClass,
                storeProducer, factoryProducer,
                extrasProducer);
        FragmentLambda function0 = new FragmentLambda(this, 1);
        this.viewModelLazy = new LazyHolder(function0);
        // Starts true. onCreateView, onPause and onHiddenChanged overwrite it.
        StateFlowCell mutableStateFlowC = FileSources.mutableOf(Boolean.TRUE);
        this.showingState = mutableStateFlowC;
        this.showingFlow = FlowAdapters.asReadOnly(mutableStateFlowC);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // menuType must be supplied through Companion.newInstance. An unknown name makes valueOf
        // throw, and a missing one is reported, leaving menuType null.
        String string = requireArguments().getString("menuType");
        if (string != null) {
            MenuType menuTypeValueOf = MenuType.valueOf(string);
            if (menuTypeValueOf != null) {
                this.menuType = menuTypeValueOf;
                return;
            }
        }
        ErrorReporter.error("menuType missing from ExamplesComposeFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Visibility is reseeded each time the view is rebuilt, since the fragment may already be
        // hidden.
        Boolean bool = !isHidden();
        StateFlowCell mutableStateFlow = this.showingState;
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, bool);
        ComposeLambda composeLambda = new ComposeLambda(this, 13);
        composeView.setContent(new ComposableLambdaImpl(-509599480, true, composeLambda));
        return composeView;
    }

    @Override
    public final void onPause() {
        Boolean bool = Boolean.FALSE;
        StateFlowCell mutableStateFlow = this.showingState;
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, bool);
        this.called = true;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        Boolean bool = !z;
        StateFlowCell mutableStateFlow = this.showingState;
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, bool);
    }

    @Override
    public final void onResume() {
        this.called = true;
        // Hidden fragments skip the refresh. onHiddenChanged only updates visibility.
        if (isHidden()) {
            return;
        }
        ExamplesViewModel examplesViewModel = (ExamplesViewModel) this.viewModel.getValue();
        StateFlowCell mutableStateFlow = examplesViewModel.uiState;
        // Compare-and-set loop that retries until no concurrent update changed the state between
        // the read and the write.
        while (true) {
            Object current = mutableStateFlow.getValue();
            // Only the remaining section count is supplied as a new value.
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
            menuType.getClass();
            ExamplesComposeFragment examplesComposeFragment = new ExamplesComposeFragment();
            Bundle bundle = new Bundle();
            // The enum name is stored so onCreate can restore it with valueOf.
            bundle.putString("menuType", menuType.name());
            examplesComposeFragment.setArguments(bundle);
            return examplesComposeFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
