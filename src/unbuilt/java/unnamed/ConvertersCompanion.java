package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ConvertersCompanion {
   private ConvertersCompanion() {
   }

   public ConvertersCompanion(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Hands out the one shared EMPTY_CONVERTERS list on every call.
    */
   public final List<Converter> getRequiredConverters() {
      return Converters.EMPTY_CONVERTERS;
   }
}
