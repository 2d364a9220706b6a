/*
 * Mutable record holding a payload, its producer function, a scope, two Compose states and
 * lifecycle flags.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class RequestHolder {
   public Object payload;
   public Function2 producer;
   public Scope scope;
   public boolean isStarted;
   public boolean isCancelled;
   public MutableState state;
   public MutableState job;
   public boolean isDone;
}
