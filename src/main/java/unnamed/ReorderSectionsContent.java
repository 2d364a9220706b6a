/*
 * The root composable for the reorder activity, written out as a Function2 that takes the composer
 * and a change mask. When Compose allows skipping, it skips to the group's end. Otherwise it
 * fetches the activity's view model and passes it, with a remembered callback that finishes the
 * activity, to ReorderSectionsScreen.content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;

/**
 * The reorder activity's content (ComposeLambdaDispatcher's default case): the reorder screen, closed by finish.
 */
public final class ReorderSectionsContent implements Function2<Object, Object, Object> {
   public final ReorderSectionsActivity receiver;

   public ReorderSectionsContent(ReorderSectionsActivity receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ReorderSectionsActivity activity = (ReorderSectionsActivity)this.receiver;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // shouldRun is 0 only when the two low bits of changed are exactly binary 10. With changed
      // 2, shouldRun and forceFlag are both 0, so the composer may skip and skipToGroupEnd runs.
      int shouldRun = (changed & 3) != 2 ? 1 : 0;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
         ReorderSectionsViewModel value = (ReorderSectionsViewModel)activity.viewModel.getValue();
         boolean activityChanged = composerImpl.changedInstance(activity);
         Object remembered = composerImpl.rememberedValue();
         // The finish callback is rebuilt only when the activity instance changed or nothing was
         // remembered yet. Otherwise the stored lambda is reused, so content receives the same
         // callback object across recompositions.
         if(activityChanged || remembered == Composer.Companion.getEmpty()) {
            Function0<Unit> reference = () -> {
               activity.finish();
               return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(reference);
            remembered = reference;
         }
         ReorderSectionsScreen.content(value, (Function0<Unit>) remembered, composerImpl, 8);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
