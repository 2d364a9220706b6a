package mivirio.cvbuilder.ui.reorder;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ClassRefs;
import unnamed.ComposableLambda;
import unnamed.ContentHost;
import unnamed.ContentLambda;
import unnamed.ReorderSectionsViewModel;
import unnamed.ReorderSupplier;
import unnamed.ViewModelDelegate;
import unnamed.WindowSetup;

public final class ReorderSectionsActivity extends BaseActivity {

    /**
     * Suppliers defer view model lookup until first access, so no view model is requested while
     * the activity is still being constructed.
     */
    public final ViewModelDelegate viewModelDelegate = new ViewModelDelegate(ClassRefs.of(ReorderSectionsViewModel.class), new ReorderSupplier(this, 1), new ReorderSupplier(this, 0), new ReorderSupplier(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen uses WindowSetup.configure instead of themed SystemBars, like the onboarding
        // screen.
        WindowSetup.configure(this);
        ContentLambda content = new ContentLambda(this, 29);
        ContentHost.setContent(this, new ComposableLambda(content, true, 1887906666));
    }
}
