/*
 * Satisfies Delegating by holding a Delegate, adding no behaviour of its own.
 */
package unnamed;

public final class ForwardingWrapper implements Delegating {
   public final Delegate wrapped;

   public ForwardingWrapper(Delegate wrapped) {
      this.wrapped = wrapped;
   }
}
