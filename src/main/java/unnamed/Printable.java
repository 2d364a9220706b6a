/*
 * Requires every implementer to declare its own toString.
 */
package unnamed;

public interface Printable {
    @Override
    String toString();
}
