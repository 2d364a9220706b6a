/*
 * Builds Constraint objects from a two-argument function. minOf and maxOf wrap their arguments in
 * a ConstraintCombiner tagged 0 or 1. evaluateMin and evaluateMax compute the value by calling
 * ConstraintMath.extremum with the flag false or true, passing the scope, the constraints and the
 * incoming value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstraintOperators {
   public final Constraint derived(Function2 function) {
      return new Constraint(function);
   }

   public final Constraint minOf(Constraint... constraints) {
      return this.derived(new ConstraintCombiner(constraints, 0));
   }

   public final Constraint maxOf(Constraint... constraints) {
      return this.derived(new ConstraintCombiner(constraints, 1));
   }

   private ConstraintOperators() {
   }

   /**
    * Public constructor whose marker argument is ignored. It only forwards to the private
    * constructor.
    */
   public ConstraintOperators(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Static entry that routes to the private min helper, so code outside the class can reach it.
    */
   public static float evaluateMin(Constraint[] constraints, ConstraintScope scope, float value) {
      return minOf$lambda$0(constraints, scope, value);
   }

   public static float evaluateMax(Constraint[] constraints, ConstraintScope scope, float value) {
      return maxOf$lambda$0(constraints, scope, value);
   }

   private static final float minOf$lambda$0(Constraint[] constraints, ConstraintScope scope, float value) {
      return ConstraintMath.extremum(scope, false, constraints, value);
   }

   private static final float maxOf$lambda$0(Constraint[] constraints, ConstraintScope scope, float value) {
      return ConstraintMath.extremum(scope, true, constraints, value);
   }
}
