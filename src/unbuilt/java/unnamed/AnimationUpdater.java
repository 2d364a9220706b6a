/*
 * Callback that pushes an Animatable's current value into a RenderLayer and then notifies the host
 * through its onUpdate function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationUpdater implements Function1 {
  public final int mode;
  public final RenderLayer target;
  public final AnimationHost host;

  public AnimationUpdater(RenderLayer target, AnimationHost host, int mode) {
    this.mode = mode;
    this.target = target;
    this.host = host;
  }

  @Override
  public final Object invoke(Object arg) {
    Animatable animatable = (Animatable) arg;
    // Every mode takes the same path; the value must be a Number, or the cast throws
    // ClassCastException.
    switch (this.mode) {
      case 0:
        this.target.update(((Number) animatable.getValue()).floatValue());
        this.host.onUpdate.invoke();
        break;
      default:
        this.target.update(((Number) animatable.getValue()).floatValue());
        this.host.onUpdate.invoke();
    }

    return Unit.INSTANCE;
  }
}
