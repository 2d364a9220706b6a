/*
 * Hosts a Compose screen inside a fragment for one MenuType, which must arrive in the arguments
 * bundle under "menuType" as the enum's name. Companion.newInstance writes that bundle, onCreate
 * reads it back into menuType, and the view model reads menuType when it is first built, so it
 * must not be touched before onCreate. isVisibleState tracks whether the content is shown: it is
 * set from isHidden when the view is made, follows onHiddenChanged, and drops to false when the
 * view is destroyed. Other code observes it through the read-only isVisible.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import mivirio.cvbuilder.enums.MenuType;

public final class ComposeAdviceFragment extends Fragment {
  public static final Companion factory = new Companion(null);
  public MenuType menuType;
  /**
   * Starts true before any view exists; onCreateView overwrites it with the real hidden state.
   */
  public final MutableStateFlow isVisibleState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
  public final StateFlow isVisible = FlowKt.asStateFlow(isVisibleState);
  public final ViewModelLazy viewModel;

  public ComposeAdviceFragment() {
    // The factory builds the state for this fragment's menu type.
    Lazy viewmodelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
    // Nothing is built here: ViewModelLazy creates the object on first access from this fragment's
    // ViewModelStore, so the menuType check below runs at that time, not at construction.
    this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AdviceState.class),
        () -> ((Fragment) viewmodelLazy.getValue()).getViewModelStore(),
        () -> {
          if (this.menuType == null) {
            throw new IllegalStateException("lateinit property menuType has not been initialized");
          }
          return new MenuScreenState(this.menuType);
        },
        () -> null);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String menuTypeString = this.requireArguments().getString("menuType");
    if (menuTypeString != null) {
      // valueOf throws IllegalArgumentException for a name that is not a MenuType constant, so a
      // bad string fails here rather than at the throw below.
      MenuType menuTypeNested = MenuType.valueOf(menuTypeString);
      if (menuTypeNested != null) {
        this.menuType = menuTypeNested;
        return;
      }
    }
    throw new IllegalStateException("menuType missing from ComposeAdviceFragment");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ComposeView composeView = new ComposeView(this.requireContext());
    // Disposes the composition when the view tree's lifecycle is destroyed, matching the lifetime
    // of the fragment's view.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
    Boolean visible = !this.isHidden();
    MutableStateFlow state = this.isVisibleState;
    state.setValue(visible);
    ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(this, 6);
    composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1116579863, true, content));
    return composeView;
  }

  @Override
  public final void onDestroyView() {
    Boolean visible = false;
    MutableStateFlow state = this.isVisibleState;
    state.setValue(visible);
    super.onDestroyView();
  }

  @Override
  public final void onHiddenChanged(boolean hidden) {
    Boolean visible = !hidden;
    MutableStateFlow state = this.isVisibleState;
    state.setValue(visible);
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
