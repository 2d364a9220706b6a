/*
 * Shows a Compose screen backed by PostPlusPurchaseViewModel, which the default factory creates.
 * onCreate styles the bars and then sets the content. The view model is created only when first
 * read, and it lives in this activity's store, so it survives configuration changes.
 */
package mivirio.cvbuilder.ui.postplus;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.BaseActivity;
import unnamed.ComposeLambdaDispatcher;
import unnamed.PostPlusPurchaseViewModel;

public final class PostPlusPurchaseActivity extends BaseActivity {

    /**
     * The suppliers run on the first getValue, so the view model must not be read before the
     * activity is attached, for example from a field initializer.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PostPlusPurchaseViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarStyle.Companion barStyle = SystemBarStyle.Companion;
        // Both bar styles are dark(0), and the bars are set before setContent.
        EdgeToEdge.enable(this, barStyle.dark(0), barStyle.dark(0));
        ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(this, 26);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1060629939, true, content));
    }
}
