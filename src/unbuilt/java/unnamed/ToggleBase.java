/*
 * Abstract subclass of o61 that only forwards the initial checked flag.
 */
package unnamed;

public abstract class ToggleBase extends o61 {
    public ToggleBase(boolean checked) {
        super(checked);
    }
}
