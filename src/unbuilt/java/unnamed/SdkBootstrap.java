/*
 * Loading this class triggers Bootstrapper.ensureInitialized from its static initializer.
 */
package unnamed;

public final class SdkBootstrap implements StartupMarker {
   static {
      Bootstrapper.ensureInitialized();
   }
}
