/*
 * Abstract FileSources subtype with no members of its own.
 */
package unnamed;

public abstract class BaseComponent extends FileSources {
}
