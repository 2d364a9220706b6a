/*
 * Adapts ChooseTemplateActivity's screen to the two-argument function Compose calls for a content
 * body, with the composer and the changed-bits integer arriving as Objects and then cast. Each run
 * either draws ChooseTemplateScreen with the activity's view model and the current
 * entryAnimationDone value, or skips to the end of the group so the earlier output stays.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity;

/**
 * The template activity's content (ComposeLambdaDispatcher case 5): the template screen with the entry-animation flag.
 */
public final class ChooseTemplateScreenContent implements Function2<Object, Object, Object> {
   public final ChooseTemplateActivity receiver;

   public ChooseTemplateScreenContent(ChooseTemplateActivity receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ChooseTemplateActivity activity = (ChooseTemplateActivity)this.receiver;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // Only when the low two bits equal 2 may the composer skip the body. For example, changed 2
      // lets it skip, while 0, 1 or 3 ask it to run.
      int shouldRun = (changed & 3) != 2 ? 1 : 0;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
         ChooseTemplateViewModel viewModel = activity.viewModel;
         // The uninitialized-property error is thrown, so the screen never receives a null view
         // model.
         if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
         ChooseTemplateScreenKt.ChooseTemplateScreen(viewModel, (Boolean)activity.entryAnimationDone.getValue(), composerImpl, 8);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
