/*
 * Builds a Compose list saver for SliderState. Saving stores the current float value and the step
 * count as a two-element list. Restoring reads them back by position and rebuilds the state with
 * the callback and range captured when the saver was made. The static save and restore methods are
 * what the saver's lambdas call.
 */
package unnamed;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class AnimationSaver {
   private AnimationSaver() {
   }

   public AnimationSaver(DefaultConstructorMarker marker) {
      this();
   }

   private static final List saveState(SaverScope scope, SliderState state) {
      // Order matters: restoreState reads index 0 as the Float value and index 1 as the Integer
      // step count.
      return CollectionsKt.listOf(new Object[]{state.rawValue.getFloatValue(), state.steps});
   }

   private static final SliderState restoreState(Function0 callback, ClosedFloatingPointRange range, List values) {
      Object first = values.get(0);
      // getClass throws a NullPointerException on a null element before the cast is reached.
      first.getClass();
      float floatValue = (Float) first;
      Object second = values.get(1);
      second.getClass();
      int intValue = (Integer) second;
      return new SliderState(floatValue, intValue, callback, range);
   }

   public static SliderState restore(Function0 callback, ClosedFloatingPointRange range, List values) {
      return restoreState(callback, range, values);
   }

   public static List save(SaverScope scope, SliderState state) {
      return saveState(scope, state);
   }

   /**
    * Callback and range are not saved, so each restored state takes the ones passed here.
    */
   public final Saver Saver(Function0 callback, ClosedFloatingPointRange range) {
      return ListSaverKt.listSaver((scope, state) -> save(scope, (SliderState) state), values -> restore(callback, range, (List) values));
   }
}
