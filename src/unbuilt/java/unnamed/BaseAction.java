/*
 * Abstract subclass of qr that adds no members of its own.
 */
package unnamed;

public abstract class BaseAction extends qr {
}
