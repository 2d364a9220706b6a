/*
 * Implements the service contract; loading the class first obtains the empty registry instance.
 */
package unnamed;

public final class ServiceInitializer implements ServiceContract {
   static {
      EmptyRegistry.getInstance();
   }

   public ServiceInitializer(ServiceConfig config) {
   }
}
