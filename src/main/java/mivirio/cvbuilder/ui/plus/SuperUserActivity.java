package mivirio.cvbuilder.ui.plus;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.ComposeLambda;
import unnamed.ContentHost;
import unnamed.LazyValue;
import unnamed.PreviousVersionDelegate;
import unnamed.SystemBars;
import unnamed.ThemeColors;
import unnamed.ThemeHolder;

public final class SuperUserActivity extends BaseActivity {

    public final LazyValue lazyHelper = new LazyValue(new PreviousVersionDelegate(24));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The same dark(0) colour is passed for both bar arguments, as on the other plus screens.
        // The bars are set before the Compose content.
        super.onCreate(savedInstanceState);
        ThemeColors colors = ThemeHolder.colors;

        SystemBars.enable(this, colors.dark(0), colors.dark(0));
        ComposeLambda composeContent = new ComposeLambda(this, 13);
        ContentHost.setContent(this, new ComposableLambda(composeContent, true, -875494963));
    }

}
