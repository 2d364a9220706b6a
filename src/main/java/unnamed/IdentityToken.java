/*
 * Singleton marker that equals only INSTANCE itself; its hash code comes from the class name, so
 * it stays fixed.
 */
package unnamed;

public final class IdentityToken {
    public static final IdentityToken INSTANCE = new IdentityToken();

    @Override
    public final boolean equals(Object other) {
        return other == INSTANCE;
    }

    @Override
    public final int hashCode() {
        return IdentityToken.class.getName().hashCode();
    }
}
