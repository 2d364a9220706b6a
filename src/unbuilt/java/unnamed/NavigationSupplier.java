package unnamed;

/**
 * Supplier whose variant picks what it creates for a navigation host. Variant 0 gives a registered
 * event dispatcher spec; any other variant gives a navigation flow.
 */
public final class NavigationSupplier implements Supplier0 {
  public final int variant;
  public final NavigationHost host;

   public NavigationSupplier(NavigationHost host, int variant) {
      this.variant = variant;
      this.host = host;
   }

  @Override
  public final Object invoke() {
    switch(variant) {
         case 0: {
            // The new spec is registered with the host's dispatcher before it is returned, so each
            // call adds another registration.
            DefaultSpec fragmentNavigationEventDispatcher = new DefaultSpec(0);
            host.getNavigationEventDispatcher().register(fragmentNavigationEventDispatcher);
            return fragmentNavigationEventDispatcher;
         }
         default: {
           // Other variants wrap a DispatchRunnable2, built from the host with selector 13, in a
           // NavigationFlow.
           DispatchRunnable2 dispatcher = new DispatchRunnable2(host, 13);
           return new NavigationFlow(dispatcher);
         }
      }
   }
}
