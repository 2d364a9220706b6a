/*
 * Abstract subclass of FileSources that adds no members.
 */
package unnamed;

public abstract class SuspendBase extends FileSources {}
