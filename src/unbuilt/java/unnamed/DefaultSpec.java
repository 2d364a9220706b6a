/*
 * BaseSpec subclass whose two constructors do nothing; the int argument is not used.
 */
package unnamed;

public final class DefaultSpec extends BaseSpec {
    public DefaultSpec() {
    }

    public DefaultSpec(int ignored) {
    }
}
