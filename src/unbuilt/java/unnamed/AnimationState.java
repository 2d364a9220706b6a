/*
 * Holds the observable state of one animation run: its current value and running flag live in
 * Compose MutableState objects, while spec, startTime and lastFrameTime are plain mutable fields;
 * cancel() ends the run.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class AnimationState {
   public final AnimationScope scope;
   public final MutableState valueState;
   public final MutableState runningState;
   public final Function0 onFinished;
   public AnimationSpec spec;
   public long startTime;
   public long lastFrameTime;
   public final Object key;
   public final long timestamp;

   public AnimationState(Object initialValue, AnimationScope scope, AnimationSpec initialSpec, long startTime, Object key, long timestamp, Function0 onFinished) {
      this.scope = scope;
      this.key = key;
      this.timestamp = timestamp;
      this.onFinished = onFinished;
      this.valueState = SnapshotStateKt.mutableStateOf(initialValue);
      this.spec = SerializerFactory.wrap(initialSpec);
      this.startTime = startTime;
      // lastFrameTime starts at Long.MIN_VALUE, below any real timestamp.
      this.lastFrameTime = Long.MIN_VALUE;
      this.runningState = SnapshotStateKt.mutableStateOf(Boolean.TRUE);
   }

   public final void cancel() {
      // The flag is cleared first, so onFinished already sees the animation as not running.
      runningState.setValue(Boolean.FALSE);
      onFinished.invoke();
   }
}
