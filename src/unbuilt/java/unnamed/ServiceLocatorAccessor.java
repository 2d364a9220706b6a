/*
 * Fetches the TrackerService registered in ClampFactory's default config and returns it typed.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceLocatorAccessor {
   private ServiceLocatorAccessor() {
   }

   /**
    * Delegates to the private constructor; the marker argument is not used.
    */
   public ServiceLocatorAccessor(DefaultConstructorMarker constructorMarker) {
      this();
   }

   /**
    * Throws NullPointerException at once if no TrackerService instance is returned.
    */
   public final TrackerService getInstance() {
      Object instance = ClampFactory.getDefaultConfig().get(TrackerService.class);
      instance.getClass();
      return (TrackerService)instance;
   }
}
