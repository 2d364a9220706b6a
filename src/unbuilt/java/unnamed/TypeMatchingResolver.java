/*
 * Answers b with the stored hib only when the requested type equals the stored key, and with null
 * otherwise.
 */
package unnamed;

public final class TypeMatchingResolver implements iib {
    public final tjb key;
    public final hib value;

    public TypeMatchingResolver(tjb key, hib value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final hib b(es4 gson, tjb type) {
        if (type.equals(key)) {
            return this.value;
        }
        return null;
    }
}
