/*
 * Implements Callback with no members of its own.
 */
package unnamed;

public final class DefaultImpl implements Callback {}
