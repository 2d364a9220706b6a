/*
 * Checked exception that only carries a message, passed straight to Exception.
 */
package unnamed;

public final class ProcessingException2 extends Exception {
    public ProcessingException2(String str) {
        super(str);
    }
}
