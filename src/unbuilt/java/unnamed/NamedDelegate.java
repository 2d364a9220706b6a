package unnamed;

/**
 * Adds no behaviour. The delegate string goes straight to DelegateBase.
 */
public abstract class NamedDelegate extends DelegateBase {
   public NamedDelegate(String delegate) {
      super(delegate);
   }
}
