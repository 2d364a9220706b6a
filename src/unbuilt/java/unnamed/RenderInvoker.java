/*
 * Composable callback that forwards its eight captured values, together with the composer, to
 * ByteStringUtils.render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderInvoker implements Function2 {
  public final ValueHolder value;
  public final boolean enabled;
  public final OutlineShape shape;
  public final boolean clipped;
  public final long spacing;
  public final float fraction;
  public final Modifier modifier;
  public final int flags;

  public RenderInvoker(ValueHolder value, boolean enabled, OutlineShape shape, boolean clipped, long spacing, float fraction, Modifier modifier, int flags) {
    this.value = value;
    this.enabled = enabled;
    this.shape = shape;
    this.clipped = clipped;
    this.spacing = spacing;
    this.fraction = fraction;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // The low bit is forced on before updateChangedFlags, so flags 4 is passed as 5 and flags 5
    // stays 5.
    int changedFlags = ModifierFactory.updateChangedFlags(this.flags | 1);
    ByteStringUtils.render(this.value, this.enabled, this.shape, this.clipped, this.spacing, this.fraction, this.modifier, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
