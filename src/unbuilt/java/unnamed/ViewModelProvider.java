/*
 * Gets view models from a store through a factory and creation extras, all three held together in
 * one pm0. The constructors fill in whatever is missing: an owner supplies its store, a tu4 owner
 * also supplies its default factory and extras, and any other owner gets g03.b and af2.c. Lookup
 * keys each view model by a fixed prefix followed by its class name.
 */
package unnamed;

public final class ViewModelProvider {
    public static final qyb Companion = new qyb(null);
    public static final gua c;
    public final pm0 a;

    static {
        int i = cf2.b;
        c = new gua(10);
    }

    public ViewModelProvider(wyb store, syb factory) {
        this(store, factory, 0);
    }

    /**
     * mask is ignored; this path always uses af2.c as the extras.
     */
    public ViewModelProvider(wyb store, syb factory, int mask) {
        this(store, factory, af2.c);
    }

    public ViewModelProvider(wyb store, syb factory, cf2 extras) {
        store.getClass();
        factory.getClass();
        extras.getClass();
        this.a = new pm0(store, factory, extras);
    }

    public ViewModelProvider(xyb owner) {
        this(owner.getViewModelStore(),
                owner instanceof tu4 ? ((tu4) owner).getDefaultViewModelProviderFactory() : g03.b,
                owner instanceof tu4 ? ((tu4) owner).getDefaultViewModelCreationExtras() : af2.c);
    }

    public ViewModelProvider(xyb owner, syb factory) {
        // An owner that is not a tu4 gets empty extras.
        this(owner.getViewModelStore(), factory,
                owner instanceof tu4 ? ((tu4) owner).getDefaultViewModelCreationExtras() : af2.c);
    }

    public final kyb a(yj1 type) {
        String name = type.e();
        if (name != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
            return this.a.m(type, key);
        }
        y67.z("Local and anonymous classes can not be ViewModels");
        return null;
    }
}
