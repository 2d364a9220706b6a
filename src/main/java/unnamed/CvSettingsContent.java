/*
 * A composable lambda body, invoked with a Composer and change flags, that reads the activity's
 * CvSettingsViewModel and renders CvSettingsScreen with four callbacks into the activity. Each
 * callback is a remembered Function0 that is reused across recompositions, so the screen gets the
 * same instances unless the activity instance changed. When the flags and composer allow skipping,
 * the group is skipped and the previous output stays.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;

/**
 * The CV settings activity's content (ComposeLambdaDispatcher case 9): the settings screen with the links to reorder, language and template, and close.
 */
public final class CvSettingsContent implements Function2<Object, Object, Object> {
   public final CvSettingsComposeActivity receiver;

   public CvSettingsContent(CvSettingsComposeActivity receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      CvSettingsComposeActivity activity = (CvSettingsComposeActivity)this.receiver;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      Composer.Companion composerCompanion = Composer.Companion;
      // shouldRun is false only when the low two bits of changed are exactly 2, meaning the force
      // bit 1 is clear and bit 2 marks no change. For example, changed 2 allows a skip, while 0 or
      // 3 makes the body run.
      int shouldRun = (changed & 3) != 2 ? 1 : 0;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
         CvSettingsViewModel value = (CvSettingsViewModel)activity.viewModel.getValue();
         // Four method references are remembered one after another. Each is rebuilt only
         // when h reports the activity as changed or nothing is stored yet. They are passed
         // to CvSettingsScreen.cvSettingsScreen in this same order.
         boolean changedFirst = composerImpl.changedInstance(activity);
         // rememberedValue reads the next slot of the current group, so the four remember blocks
         // must keep this order and all run every time. Skipping or reordering one would hand a
         // stored lambda to the wrong callback.
         Object rememberedReorder = composerImpl.rememberedValue();
         if(changedFirst || rememberedReorder == composerCompanion.getEmpty()) {
            Function0<Unit> reference = () -> {
               activity.onClickReorderSections();
               return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(reference);
            rememberedReorder = reference;
         }
         Function0<Unit> onReorder = (Function0<Unit>) rememberedReorder;
         boolean changedSecond = composerImpl.changedInstance(activity);
         Object rememberedLanguage = composerImpl.rememberedValue();
         if(changedSecond || rememberedLanguage == composerCompanion.getEmpty()) {
            Function0<Unit> reference = () -> {
               activity.onClickSelectLanguage();
               return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(reference);
            rememberedLanguage = reference;
         }
         Function0<Unit> onSelectLanguage = (Function0<Unit>) rememberedLanguage;
         boolean changedThird = composerImpl.changedInstance(activity);
         Object rememberedTemplate = composerImpl.rememberedValue();
         if(changedThird || rememberedTemplate == composerCompanion.getEmpty()) {
            Function0<Unit> reference = () -> {
               activity.onClickSelectTemplate();
               return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(reference);
            rememberedTemplate = reference;
         }
         Function0<Unit> onSelectTemplate = (Function0<Unit>) rememberedTemplate;
         boolean changedFourth = composerImpl.changedInstance(activity);
         Object rememberedFinish = composerImpl.rememberedValue();
         if(changedFourth || rememberedFinish == composerCompanion.getEmpty()) {
            Function0<Unit> reference = () -> {
               // Closing finishes the activity directly instead of going through the view model.
               activity.finish();
               return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(reference);
            rememberedFinish = reference;
         }
         // The final 8 sets bit 3 in cvSettingsScreen's first slot, so its viewModelFlags is never
         // exactly 4. Each remembered reference there then falls back to its own
         // changedInstance(viewModel) check.
         CvSettingsScreen.cvSettingsScreen(value, onReorder, onSelectLanguage, onSelectTemplate, (Function0<Unit>) rememberedFinish, composerImpl, 8);
      } else {
         // Skipping keeps the previously composed screen, including the remembered callbacks.
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
