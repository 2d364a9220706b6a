/*
 * The composable body of the language activity. Compose calls invoke with the composer and change
 * flags, and it either draws LanguageScreen on the activity's view model or skips its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;

/**
 * The CV language activity's content (ComposeLambdaDispatcher case 3): the language screen on the activity's view model.
 */
public final class ChooseLanguageContent implements Function2<Object, Object, Object> {
   public final ChooseLanguageActivity receiver;

   public ChooseLanguageContent(ChooseLanguageActivity receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ChooseLanguageActivity activity = (ChooseLanguageActivity)this.receiver;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // This is the same low-bit test as the other contents; only a low two-bit value of 2 skips the
      // content.
      int shouldRun = (changed & 3) != 2 ? 1 : 0;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // When shouldExecute declines, skipToGroupEnd keeps the earlier output and the slot table in
      // step.
      if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
         // The view model is fetched through getValue each time this content runs, and 8 goes in
         // as the screen's change flags.
         LanguageScreen.content((ChooseLanguageViewModel)activity.viewModel.getValue(), composerImpl, 8);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
