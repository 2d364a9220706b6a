/*
 * Unbound property reference on PropertyReferenceBase that reports itself as its reflected form;
 * invoking it first invalidates the reflected property.
 */
package unnamed;

public final class ReflectedProperty extends PropertyReferenceBase implements ReadableProperty, InvokableProperty
{
    public ReflectedProperty(final Class clazz, final String s, final String s2, final int n) {
        // NO_RECEIVER makes this reference unbound; the other arguments pass unchanged to the
        // base.
        super(CallableReferenceBase.NO_RECEIVER, clazz, s, s2, n);
    }

    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object get(final Object o) {
        throw null;
    }

    public final void invalidate() {
        ((ReflectedProperty)getReflected()).invalidate();
    }

    public final Object invoke(final Object o) {
        this.invalidate();
        throw null;
    }
}
