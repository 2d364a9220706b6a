/*
 * Declares no members of its own; it only extends BaseCallbacks under a distinct type name.
 */
package unnamed;

public interface ViewCvCallbacks extends BaseCallbacks {}
