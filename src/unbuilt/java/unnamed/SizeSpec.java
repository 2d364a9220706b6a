/*
 * IntSpec subclass with a shared DEFAULT instance built from the value 3.
 */
package unnamed;

public final class SizeSpec extends IntSpec {
    public static final SizeSpec DEFAULT = new SizeSpec(3);
    public SizeSpec(int value) {
        super(value);
    }
}
