/*
 * Companion that returns the shared generated serializer.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion10 {
   private SerializerCompanion10() {}

   public SerializerCompanion10(DefaultConstructorMarker marker) {
      this();
   }

   public final KSerializer serializer() {
      // Returns the same shared serializer object on every call, not a new one.
      return GeneratedSerializer10.INSTANCE;
   }
}
