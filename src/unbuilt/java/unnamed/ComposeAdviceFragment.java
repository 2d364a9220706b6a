package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import mivirio.cvbuilder.enums.MenuType;

public final class ComposeAdviceFragment extends Fragment {
  public static final Companion factory = new Companion(null);
  public MenuType menuType;
  public final StateFlowImpl isVisibleState = StateFlows.mutableStateFlow(Boolean.TRUE);
  public final ReadonlyStateFlow isVisible = FlowExtensions.asStateFlow(isVisibleState);
  public final ViewModelLazy viewModel;

  public ComposeAdviceFragment() {
    DispatchLambda2 defaultViewModelStoreActivity = new DispatchLambda2(this, 15);
    FragmentLambda extraCreateCreationExtras = new FragmentLambda(this, 1);
    FragmentLambda lazyVariable = new FragmentLambda(extraCreateCreationExtras, 2);
    Lazy viewmodelLazy = ComposeViewHelper.lazy(LazyThreadSafetyMode.NONE, lazyVariable);
    ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(AdviceState.class);
    LazyViewModelLambda storeProducer = new LazyViewModelLambda(viewmodelLazy, 0);
    LazyViewModelLambda extrasProducer = new LazyViewModelLambda(viewmodelLazy, 1);
    this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, defaultViewModelStoreActivity, extrasProducer);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String menuTypeString = this.requireArguments().getString("menuType");
    if (menuTypeString != null) {
      MenuType menuTypeNested = MenuType.valueOf(menuTypeString);
      if (menuTypeNested != null) {
        this.menuType = menuTypeNested;
        return;
      }
    }
    Logger2.fail("menuType missing from ComposeAdviceFragment");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    ComposeView composeView = new ComposeView(this.requireContext(), null, 6);
    composeView.setViewCompositionStrategy(CompositionStrategies.defaultStrategy);
    Boolean visible = !this.isHidden();
    StateFlowImpl state = this.isVisibleState;
    state.updateState(null, visible);
    ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(this, 6);
    composeView.setContent(new ComposableContent(content, true, 1116579863));
    return composeView;
  }

  @Override
  public final void onDestroyView() {
    Boolean visible = false;
    StateFlowImpl state = this.isVisibleState;
    state.updateState(null, visible);
    mCalled = true;
  }

  @Override
  public final void onHiddenChanged(boolean hidden) {
    Boolean visible = !hidden;
    StateFlowImpl state = this.isVisibleState;
    state.updateState(null, visible);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ComposeAdviceFragment newInstance(MenuType type) {
      ComposeAdviceFragment fragment = new ComposeAdviceFragment();
      Bundle bundle = new Bundle();
      bundle.putString("menuType", type.name());
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
