package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class AnimationSaver {
   private AnimationSaver() {
   }

   public AnimationSaver(DefaultConstructorMarker marker) {
      this();
   }

   private static final List saveState(Scope scope, SliderState state) {
      return Checks3.listOf(state.valueState.getFloat(), state.steps);
   }

   private static final SliderState restoreState(Function0 callback, ValueRange range, List values) {
      Object first = values.get(0);
      first.getClass();
      float floatValue = (Float) first;
      Object second = values.get(1);
      second.getClass();
      int intValue = (Integer) second;
      return new SliderState(floatValue, intValue, callback, range);
   }

   public static SliderState restore(Function0 callback, ValueRange range, List values) {
      return restoreState(callback, range, values);
   }

   public static List save(Scope scope, SliderState state) {
      return saveState(scope, state);
   }

   public final Wrapper Saver(Function0 callback, ValueRange range) {
      return SharedHelpers.rememberComposeHandler(new IndexedLambda(7), new CapturingLambda(17, callback, range));
   }
}
