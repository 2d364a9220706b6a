/*
 * Represents a named function call whose arguments are expressions, built by normalising several
 * argument shapes into one Expr array. Each convenience constructor turns a field name, an
 * expression or raw values into Expr elements, wrapping non-expression values through
 * Expr.factory, and ends in the array constructor, which builds a FunctionDelegate. Description,
 * fallback and proto conversion, equality, hashing and toString all forward to that delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class FieldExpression extends Expression {
   public final FunctionDelegate delegate;

   public FieldExpression(String name, FallbackAction function, String field) {
      // A single field name becomes a one-element argument array holding its field reference.
      this(name, function, new FieldPathValue[]{Expr.factory.field(field)});
   }

   public FieldExpression(String name, FallbackAction function, String field, Object... others) {
      this(name, (FallbackAction)Objects.requireNonNull(function), fieldArray(field, others));
   }

   public FieldExpression(String name, FallbackAction function, Expr expression) {
      this(name, function, new Expr[]{Objects.requireNonNull(expression)});
   }

   public FieldExpression(String name, FallbackAction function, Expr expression, Object value) {
      // The second argument may be a plain value; it is converted to an expression or a constant.
      this(name, (FallbackAction)Objects.requireNonNull(function), new Expr[]{expression, Expr.factory.toExprOrConstant$com_google_firebase_firebase_firestore(value)});
   }

   public FieldExpression(String name, FallbackAction function, Expr expression, Expr other) {
      this(name, (FallbackAction)Objects.requireNonNull(function), new Expr[]{expression, Objects.requireNonNull(other)});
   }

   public FieldExpression(String name, FallbackAction function, Expression expression, Object... others) {
      this(name, function, expressionArray(expression, others));
   }

   /**
    * Every other constructor ends here, and a null function or array fails at once with a
    * NullPointerException.
    */
   public FieldExpression(String name, FallbackAction function, Expr[] expressions) {
      super();
      Objects.requireNonNull(function);
      Objects.requireNonNull(expressions);
      this.delegate = new FunctionDelegate(name, function, expressions);
   }

   @Override
   public String describe() {
      return this.delegate.describe();
   }

   @Override
   public FallbackAction toFallback(ToContext context) {
      return this.delegate.toFallback(context);
   }

   @Override
   public ProtoValue toProto(ProtoContext context) {
      return this.delegate.toProto(context);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj instanceof FieldExpression) {
         return EqualityUtil.equal(this.delegate, ((FieldExpression)obj).delegate);
      } else {
         // A bare FunctionDelegate is also accepted and compared directly against this delegate.
         return obj instanceof FunctionDelegate ? EqualityUtil.equal(this.delegate, obj) : false;
      }
   }

   @Override
   public int hashCode() {
      // Hashing only the delegate keeps hashCode consistent with equals between FieldExpression
      // instances.
      return this.delegate.hashCode();
   }

   @Override
   public String toString() {
      return this.delegate.toString();
   }

   // The field comes first, followed by the other arguments as expressions or constants.
   private static Expr[] fieldArray(String field, Object[] others) {
      ExprList list = new ExprList(2);
      list.add(Expr.factory.field(field));
      list.addAll(Expr.factory.toArrayOfExprOrConstant$com_google_firebase_firebase_firestore(others));
      ArrayList items = list.items;
      // The array is sized to the list, so toArray fills and returns it with the field or
      // expression first.
      return (Expr[]) items.toArray(new Expr[items.size()]);
   }

   // The expression comes first, followed by the other arguments as expressions or constants.
   private static Expr[] expressionArray(Expression expr, Object[] others) {
      ExprList list = new ExprList(2);
      list.add(expr);
      list.addAll(Expr.factory.toArrayOfExprOrConstant$com_google_firebase_firebase_firestore(others));
      ArrayList items = list.items;
      return (Expr[]) items.toArray(new Expr[items.size()]);
   }
}
