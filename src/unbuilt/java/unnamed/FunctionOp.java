/*
 * Script function whose result depends only on opKind and ignores the context and arguments.
 */
package unnamed;

import java.util.List;

public final class FunctionOp extends FunctionBase {
   public final int opKind;

   public FunctionOp(String name, int opKind) {
      super(name);
      this.opKind = opKind;
   }

   @Override
   public final ScriptValue apply(ScriptContext context, List args) {
      // Kinds 1 and 2 return the function itself, kind 3 returns the number zero, and kind 0 or
      // any other kind returns the default value.
      switch(this.opKind) {
      case 0:
         return ScriptValue.DEFAULT;
      case 1:
      case 2:
         return this;
      case 3:
         return new NumberValue(0.0D);
      default:
         return ScriptValue.DEFAULT;
      }
   }
}
