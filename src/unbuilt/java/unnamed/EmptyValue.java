/*
 * Singleton empty value: canonicalize returns the shared instance, any two EmptyValue objects are
 * equal, and the hash is the class's hash.
 */
package unnamed;

public final class EmptyValue extends NativeMessageWrapper {
    public static final EmptyValue instance = new EmptyValue();

    @Override
    public final NativeMessageWrapper canonicalize() {
        return instance;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyValue;
    }

    @Override
    public final int hashCode() {
        return EmptyValue.class.hashCode();
    }
}
