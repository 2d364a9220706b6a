/*
 * BaseException subclass adding only constructors that pass a message, and optionally a cause, to
 * the superclass.
 */
package unnamed;

public class WrappedException2 extends BaseException {
    public WrappedException2(String string) {
        super(string);
    }

    public WrappedException2(String string, Throwable throwable) {
        super(string, throwable);
    }
}
