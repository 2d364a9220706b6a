package mivirio.cvbuilder.ui.resignation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import unnamed.BaseFragment;
import unnamed.ClassRefs;
import unnamed.ComposableLambda;
import unnamed.ComposeLambda;
import unnamed.FactoryLambda;
import unnamed.Lazies;
import unnamed.LazyDelegateSupplier;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.OwnerSupplier;
import unnamed.ResignationViewModel;
import unnamed.ViewModelDelegate;

public final class ResignationLetterFragment extends BaseFragment {

    public final ViewModelDelegate viewModelDelegate;

    public ResignationLetterFragment() {
        OwnerSupplier owner = new OwnerSupplier(this, 15);
        // The owner is resolved on first use with LazyMode.NONE. Access it only from the main
        // thread, where fragment callbacks run.
        LazyRef lazyOwner = Lazies.lazy(LazyMode.NONE, new OwnerSupplier(owner, 16));
        this.viewModelDelegate = new ViewModelDelegate(ClassRefs.of(ResignationViewModel.class), new LazyDelegateSupplier(lazyOwner, 10), new FactoryLambda(17, this, lazyOwner), new LazyDelegateSupplier(lazyOwner, 11));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is a ComposeView built in code, so no layout is inflated and the container is
        // not used.
        ComposeView view = new ComposeView(requireContext(), null, 6);
        ComposeLambda content = new ComposeLambda(this, 0);
        view.setContent(new ComposableLambda(content, true, 89645474));
        return view;
    }

    /**
     * The view model is disposed whenever the view is torn down. A later onCreateView may create a
     * new view for the same fragment.
     */
    @Override
    public final void onDestroyView() {
        ((ResignationViewModel) viewModelDelegate.getValue()).dispose();
        // called is set directly rather than invoking the super method.
        called = true;
    }
}
