/*
 * Abstract subclass of BaseOperation that declares nothing of its own.
 */
package unnamed;

public abstract class AbstractOperation extends BaseOperation {
}
