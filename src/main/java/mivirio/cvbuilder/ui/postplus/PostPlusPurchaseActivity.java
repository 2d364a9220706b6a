package mivirio.cvbuilder.ui.postplus;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ClassRefs;
import unnamed.ComposableLambda;
import unnamed.ContentHost;
import unnamed.ContentLambda;
import unnamed.PostPlusPurchaseViewModel;
import unnamed.PostPlusSupplier;
import unnamed.SystemBars;
import unnamed.ThemeColors;
import unnamed.ThemeHolder;
import unnamed.ViewModelDelegate;

public final class PostPlusPurchaseActivity extends BaseActivity {

    /**
     * The delegate gets suppliers rather than built objects, so the view model is obtained only
     * when first requested, after the activity exists.
     */
    public final ViewModelDelegate viewModelDelegate = new ViewModelDelegate(ClassRefs.of(PostPlusPurchaseViewModel.class), new PostPlusSupplier(this, 1), new PostPlusSupplier(this, 0), new PostPlusSupplier(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeColors colors = ThemeHolder.colors;
        // Both bar colours use the theme's dark(0), and the bars are set before setContent.
        SystemBars.enable(this, colors.dark(0), colors.dark(0));
        ContentLambda content = new ContentLambda(this, 26);
        ContentHost.setContent(this, new ComposableLambda(content, true, 1060629939));
    }
}
