/*
 * Stateless companion whose only job is to hand out the config serializer; both constructors end
 * in the same empty private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
   private ConfigCompanion() {
   }

   /**
    * The marker argument is ignored and only gives this public constructor a signature distinct
    * from the private one.
    */
   public ConfigCompanion(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Always returns the shared ConfigSerializer.INSTANCE.
    */
   public final KSerializer serializer() {
      return ConfigSerializer.INSTANCE;
   }
}
