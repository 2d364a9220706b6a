/*
 * Creates a service on demand from the holder's application, cast to Application: which 0 yields
 * an ApplicationService, any other value an ApplicationStore. Each create call builds a new
 * instance.
 */
package unnamed;

import android.app.Application;

public final class ServiceFactory implements ServiceProvider {
   // Selects which service is created.
   public final int which;
   public final AppHolder appHolder;

   public ServiceFactory(AppHolder holder, int which) {
      this.which = which;
      this.appHolder = holder;
   }

   @Override
   public final Object create() {
      switch (this.which) {
         case 0:
            return new ApplicationService((Application) this.appHolder.application);
         default:
            return new ApplicationStore((Application) this.appHolder.application);
      }
   }
}
