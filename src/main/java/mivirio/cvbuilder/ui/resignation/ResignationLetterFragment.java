/*
 * Hosts the resignation letter editor in a ComposeView and saves it through CvEditorViewModel. The
 * view model lives in this fragment's own store, not the activity's, so its state lasts exactly as
 * long as this fragment. Each onCreateView builds a fresh ComposeView, and onDestroyView persists
 * the letter before the view goes away.
 */
package mivirio.cvbuilder.ui.resignation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import unnamed.ComposeLambda;
import unnamed.CvEditorViewModel;

public final class ResignationLetterFragment extends Fragment {

    public final ViewModelLazy viewModelDelegate;

    public ResignationLetterFragment() {
        // The owner is the fragment itself, resolved on first use; NONE drops locking for this
        // single value.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        // All three suppliers use this fragment's store, factory and extras, which scopes the
        // editor state to this fragment.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CvEditorViewModel.class),
            () -> ((Fragment) lazyOwner.getValue()).getViewModelStore(),
            () -> ((Fragment) lazyOwner.getValue()).getDefaultViewModelProviderFactory(),
            () -> ((Fragment) lazyOwner.getValue()).getDefaultViewModelCreationExtras());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws when the fragment is detached; onCreateView only runs while the
        // fragment is attached.
        ComposeView view = new ComposeView(requireContext());
        ComposeLambda content = new ComposeLambda(this, 0);
        view.setContent(ComposableLambdaKt.composableLambdaInstance(89645474, true, content));
        return view;
    }

    /**
     * The letter is saved whenever the view is torn down. A later onCreateView may create a
     * new view for the same fragment.
     */
    @Override
    public final void onDestroyView() {
        ((CvEditorViewModel) viewModelDelegate.getValue()).persist();
        super.onDestroyView();
    }
}
