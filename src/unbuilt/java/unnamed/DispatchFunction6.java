/*
 * Turns a list of already-built argument expressions into one expression node, with the node
 * chosen by kind. Kinds 0 to 4 and 8 to 11 each need one argument and produce ScalarFunction with
 * codes 21 to 25 and 26 to 29. Kinds 12 and 13 need one argument and produce UnaryOperation 0 and
 * 1. Kinds 14 to 16 need two arguments and produce BinaryOperation 23 to 25. Kinds 6 and 7 need
 * three arguments and produce ExpressionFunction 2 and 3. Kind 5 takes a list of any length. Every
 * other kind produces a one-argument UnaryOperation 2.
 */
package unnamed;

import java.util.List;

public final class DispatchFunction6 implements Mapper {

   /**
    * Fixed at construction, so one instance always builds the same kind of node; values outside 0
    * to 16 all reach the default branch.
    */
   public final int kind;

   public DispatchFunction6(int kind) {
      this.kind = kind;
   }

   // Builds the expression selected by kind from the given argument list.
   @Override
   public final Object invoke(Object input) {
      // Example: kind 3 given [x] returns ScalarFunction(24, x); given [x, y], it calls fail with
      // "Function should have exactly 1 params, but 2 were given."
      int kind = this.kind;
      List params;
      Mapper argument;
      switch(kind) {
      case 0:
         params = (List)input;
         // Throws NullPointerException at once when the list is null, before any size check.
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            // Ensures a wrong count never falls through: if fail returned normally, throwing null
            // would raise a NullPointerException.
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            // The element is cast to Mapper, so a list element of another type fails here with
            // ClassCastException.
            return new ScalarFunction(21, argument);
         }
      case 1:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(22, argument);
         }
      case 2:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(23, argument);
         }
      case 3:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(24, argument);
         }
      case 4:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(25, argument);
         }
      case 5:
         params = (List)input;
         params.getClass();
         // The only branch without an arity check: the whole list, even an empty one, goes to
         // ListExpressionFunction.
         return new ListExpressionFunction(10, params);
      case 6:
         params = (List)input;
         params.getClass();
         if(params.size() != 3) {
            ByteStringUtils.fail("Function should have exactly 3 params, but %d were given.", params.size());
            throw null;
         } else {
            Mapper first = (Mapper)params.get(0);
            argument = (Mapper)params.get(1);
            Mapper third = (Mapper)params.get(2);
            // Keeps the list order: element 0 becomes the first argument and element 2 the third,
            // with tag 2.
            return new ExpressionFunction(first, argument, third, 2);
         }
      case 7:
         params = (List)input;
         params.getClass();
         if(params.size() != 3) {
            ByteStringUtils.fail("Function should have exactly 3 params, but %d were given.", params.size());
            throw null;
         } else {
            Mapper first = (Mapper)params.get(0);
            argument = (Mapper)params.get(1);
            Mapper third = (Mapper)params.get(2);
            // Same three-argument shape as kind 6, with tag 3 instead of 2.
            return new ExpressionFunction(first, argument, third, 3);
         }
      case 8:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(26, argument);
         }
      case 9:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(27, argument);
         }
      case 10:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(28, argument);
         }
      case 11:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new ScalarFunction(29, argument);
         }
      case 12:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            // Kinds 12, 13 and the default all build UnaryOperation and differ only in the leading
            // code: 0, 1 and 2.
            return new UnaryOperation(0, argument);
         }
      case 13:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new UnaryOperation(1, argument);
         }
      case 14:
         params = (List)input;
         params.getClass();
         if(params.size() != 2) {
            ByteStringUtils.fail("Function should have exactly 2 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            // Element 0 becomes the left operand and element 1 the right, followed by the code.
            return new BinaryOperation(argument, (Mapper)params.get(1), 23);
         }
      case 15:
         params = (List)input;
         params.getClass();
         if(params.size() != 2) {
            ByteStringUtils.fail("Function should have exactly 2 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new BinaryOperation(argument, (Mapper)params.get(1), 24);
         }
      case 16:
         params = (List)input;
         params.getClass();
         if(params.size() != 2) {
            ByteStringUtils.fail("Function should have exactly 2 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new BinaryOperation(argument, (Mapper)params.get(1), 25);
         }
      // Catches every kind not listed above, including negative values, so no kind is ever
      // rejected outright.
      default:
         params = (List)input;
         params.getClass();
         if(params.size() != 1) {
            ByteStringUtils.fail("Function should have exactly 1 params, but %d were given.", params.size());
            throw null;
         } else {
            argument = (Mapper)params.get(0);
            return new UnaryOperation(2, argument);
         }
      }
   }
}
