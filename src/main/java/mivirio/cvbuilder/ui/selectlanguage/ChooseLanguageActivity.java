/*
 * Hosts the language-choice screen as a Compose activity. onCreate turns on edge-to-edge drawing
 * and sets a composable built from ChooseLanguageContent, which is given the activity. The view
 * model comes lazily from the activity's own store and default factory.
 */
package mivirio.cvbuilder.ui.selectlanguage;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.ChooseLanguageViewModel;
import unnamed.ChooseLanguageContent;

public final class ChooseLanguageActivity extends ComponentActivity {
  public final ViewModelLazy viewModel;

  public ChooseLanguageActivity() {
    // Nothing is built here; the first getValue call creates or reuses the stored instance.
    viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChooseLanguageViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> null);
  }
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    ChooseLanguageContent content = new ChooseLanguageContent(this);
    ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(-925249551, true, content));
  }
}
