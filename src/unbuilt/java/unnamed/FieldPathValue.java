/*
 * Wraps a FieldPath as an expression value that renders as fld(name), converts to a proto carrying
 * the field path string, and compares and hashes by the wrapped FieldPath. A shared INSTANCE for
 * FieldPath.FIRST is created when the class loads.
 */
package unnamed;

import java.util.Objects;

public final class FieldPathValue extends PathValue {
   public static final FieldPathValue INSTANCE;
   public final FieldPath fieldName;
   public final String name;

   static {
      new FieldPathDefaults(null);
      // requireNonNull makes class loading fail if FieldPath.FIRST is null.
      INSTANCE = new FieldPathValue(Objects.requireNonNull(FieldPath.FIRST));
      new FieldPathValue(Objects.requireNonNull(FieldPath.SECOND));
      new FieldPathValue(Objects.requireNonNull(FieldPath.THIRD));
   }

   public FieldPathValue(FieldPath fieldName) {
      super();
      this.fieldName = Objects.requireNonNull(fieldName);
      this.name = fieldName.getName();
   }

   @Override
   public String describe() {
      return "fld(" + this.fieldName.getName() + ")";
   }

   @Override
   public FallbackAction toFallback(ToContext context) {
      // The fallback is built with kind 4 and keeps this value and the context.
      return new FieldPathFallback(4, this, context);
   }

   @Override
   public ProtoValue toProto(ProtoContext context) {
      ProtoBuilder builder = ProtoValue.newBuilder();
      // Only the path's name string goes into the proto, so two FieldPaths with the same name
      // produce equal protos.
      String path = this.fieldName.getName();
      builder.copyOnWrite();
      ((ProtoValue)builder.instance).setFieldPath(path);
      ProtoMessage message = builder.build();
      message.getClass();
      return (ProtoValue) message;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         boolean sameType;
         if (obj instanceof FieldPathValue) {
            sameType = true;
         } else {
            sameType = false;
         }

         if (!sameType) {
            return false;
         } else {
            FieldPath otherField = ((FieldPathValue)obj).fieldName;
            return EqualityUtil.equal(this.fieldName, otherField);
         }
      }
   }

   @Override
   public int hashCode() {
      // Hashing fieldName matches equals, which also compares only fieldName.
      return this.fieldName.hashCode();
   }
}
