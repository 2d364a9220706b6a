/*
 * Wraps a provider and exposes four callback objects built in the constructor, each bound to this
 * wrapper with its own index. Only the listener can be replaced later. The value is not stored:
 * getValue runs the invoker on every call.
 */
package unnamed;

public final class DelegatingProvider implements ProviderContract {
    public final ProviderContract delegate;
    public final ProviderThunk invoker;
    public UnaryCallback listener;
    public final ProviderCallback primary;
    public final ProviderCallback secondary;

    public DelegatingProvider(ProviderContract provider) {
        provider.getClass();

        // The delegate is kept for the callback objects, which hold a reference to this wrapper.
        this.delegate = provider;
        // Index 0 is the default listener until setListener replaces it.
        this.listener = new ProviderCallback(this, 0);
        this.invoker = new ProviderThunk(this, 5);
        this.primary = new ProviderCallback(this, 1);
        this.secondary = new ProviderCallback(this, 2);
    }

    @Override
    public final UnaryCallback getSecondary() {
        return this.secondary;
    }

    @Override
    public final UnaryCallback getPrimary() {
        return this.primary;
    }

    @Override
    public final void setListener(UnaryCallback listener) {
        // Rejects null with NullPointerException, so the listener field is never null.
        listener.getClass();

        this.listener = listener;
    }

    @Override
    public final Thunk getInvoker() {
        return this.invoker;
    }

    @Override
    public final Object getValue() {
        // No caching: each call runs the invoker again.
        return this.invoker.invoke();
    }

    @Override
    public final UnaryCallback getListener() {
        return this.listener;
    }
}
