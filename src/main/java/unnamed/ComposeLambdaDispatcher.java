/*
 * Packs many Compose content lambdas and callbacks into one class, where the constructor fixes a
 * receiver and an id and invoke switches on that id. Bodies that take a Composer read the changed
 * mask from the second argument and ask shouldExecute whether to run. If it says yes they call the
 * screen; if not they call skipToGroupEnd. Bodies that build a callback cache it in the composer
 * through rememberedValue and updateRememberedValue, rebuilding it only when changedInstance
 * reports a new receiver. Since each body casts the receiver, creating a dispatcher with a
 * mismatched receiver only fails later, with a ClassCastException on the first invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.hostedcv.HostedCvFragment;
import mivirio.cvbuilder.ui.jobsearch.JobSearchFragment;
import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity;
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity;

/**
 * One Function2 whose two-argument invoke runs one of many bodies chosen by functionId. Each body casts
 * the receiver to the type it expects, so every id must be paired with a receiver of the matching
 * type.
 */
public final class ComposeLambdaDispatcher implements Function2 {
   /**
    * Chosen once at construction; the same instance always runs the same body.
    */
   public final int functionId;
   public final Object receiver;

   public ComposeLambdaDispatcher(Object receiver, int functionId) {
      this.functionId = functionId;
      this.receiver = receiver;
   }

   /**
    * The middle argument is not stored, so this constructor behaves exactly like the two-argument
    * one.
    */
   public ComposeLambdaDispatcher(Object receiver, int ignored, int functionId) {
      this.functionId = functionId;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The composable bodies return Unit.INSTANCE. Cases 2, 20 and 28 return null as their rejected or
      // not-saved result.
      int id = this.functionId;
      Function0 onCancel = null;
      Object result = null;
      // index never changes and serves only as the 0 in the shouldRun ternaries below.
      int index = 0;
      switch(id) {
         case 3:
            return new ChooseLanguageContent((ChooseLanguageActivity)this.receiver).invoke(first, second);
         case 4: {
            ChooseLanguageViewModel state = (ChooseLanguageViewModel)this.receiver;
            Composer composer = (Composer)first;
            // No changed mask is read from the second argument here; the screen is re-entered with
            // flags computed by updateChangedFlags from the fixed value 9.
            LanguageScreen.content(state, composer, RecomposeScopeImplKt.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 5:
            return new ChooseTemplateScreenContent((ChooseTemplateActivity)this.receiver).invoke(first, second);
         case 6: {
            ComposeAdviceFragment fragment = (ComposeAdviceFragment)this.receiver;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            ComposeAdviceFragment.Companion companion = ComposeAdviceFragment.factory;
            // The low two bits equal to 2 mean the caller reports no change, so the body may be
            // skipped; e.g. changed 6 gives 6 & 3 = 2, so shouldRun is 0 and forceFlag is 0, while
            // changed 7 gives 3, so shouldRun is 1 and forceFlag is 1.
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
               // isVisible is collected as state so that a new value recomposes this group, and
               // the view model's current AdviceState is read from the lazy holder at each run.
               AdviceScreen.content((AdviceState)fragment.viewModel.getValue(), (Boolean)SnapshotStateKt.collectAsState(fragment.isVisible, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 1).getValue(), composerImpl, 8);
            } else {
               // A skipped body must still skip its group so the composer's slot positions stay
               // aligned for the following groups.
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 9:
            return new CvSettingsContent((CvSettingsComposeActivity)this.receiver).invoke(first, second);
         case 14: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
               throw null;
            }
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 15: {
            HostedCvFragment fragment = (HostedCvFragment)this.receiver;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
               // The view model is taken from the fragment's lazy holder, whereas case 16 receives
               // the view model itself as the receiver.
               ChaChaCipher.Companion.hostedCvScreen((HostedCvViewModel)fragment.viewModel.getValue(), composerImpl, 8);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 16: {
            HostedCvViewModel viewModel = (HostedCvViewModel)this.receiver;
            Composer composer = (Composer)first;
            // Like case 4, this path ignores the second argument and uses flags derived from 9.
            ChaChaCipher.Companion.hostedCvScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 18: {
            JobSearchFragment fragment = (JobSearchFragment)this.receiver;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
               // Same shouldExecute and skip pattern as cases 6 and 15, passing 0 as the changed
               // flags.
               ComposeScreens.jobSearch((JobSearchViewModel)fragment.viewModel.getValue(), composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 19: {
            Function1 transform = (Function1)this.receiver;
            // The grid item's span: the span scope in, the item span out (Compose LazyGridItemSpanScope,
            // GridItemSpan; the stand-ins have neither, so the values pass untyped).
            Object key = first;
            // The second argument is ignored here; only the first goes to the receiver function.
            return transform.invoke(key);
         }
         case 24: {
            OnboardAiAssistantActivity activity = (OnboardAiAssistantActivity)this.receiver;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.shouldExecute(shouldRun, forceFlag)) {
               // The callback is rebuilt only when the activity instance differs from the previous
               // composition or nothing is stored yet. Otherwise the remembered Function0 is
               // reused, so the screen gets the same callback object on every recomposition.
               boolean activityChanged = composerImpl.changedInstance(activity);
               Object remembered = composerImpl.rememberedValue();
               if(activityChanged || remembered == Composer.Companion.getEmpty()) {
                  remembered = new DispatchTask3(activity, 13);
                  composerImpl.updateRememberedValue(remembered);
               }
               OnboardAiAssistantScreen.content((Function0)remembered, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 26: {
            PostPlusPurchaseActivity activity = (PostPlusPurchaseActivity)this.receiver;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
               PostPlusPurchaseViewModel value = (PostPlusPurchaseViewModel)activity.viewModel.getValue();
               boolean activityChanged = composerImpl.changedInstance(activity);
               Object remembered = composerImpl.rememberedValue();
               if(activityChanged || remembered == Composer.Companion.getEmpty()) {
                  // The callback is a function reference to the activity's onClickContinue, and it
                  // is cached under the same rule as in case 24.
                  Function0 reference = new ViewActionFunction(0, activity, PostPlusPurchaseActivity.class, "onClickContinue", "onClickContinue()V", 0, 12);
                  composerImpl.updateRememberedValue(reference);
                  remembered = reference;
               }
               // The view model value is read fresh on each run, while the click callback comes
               // from the remembered slot.
               PostPlusPurchaseScreen.content(value, (Function0)remembered, composerImpl, 8);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default:
            // Every id without its own case lands here, so such a dispatcher needs a
            // ReorderSectionsActivity receiver or the cast fails when invoke runs.
            return new ReorderSectionsContent((ReorderSectionsActivity)this.receiver).invoke(first, second);
      }
   }
}
