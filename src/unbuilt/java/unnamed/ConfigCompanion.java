package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
   private ConfigCompanion() {
   }

   public ConfigCompanion(ConstructorMarker marker) {
      this();
   }

   /**
    * Always returns the shared ConfigSerializer.INSTANCE.
    */
   public final KSerializer serializer() {
      return ConfigSerializer.INSTANCE;
   }
}
