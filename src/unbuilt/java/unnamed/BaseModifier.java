/*
 * Declares an abstract class with no members of its own; everything comes from its parent.
 */
package unnamed;

public abstract class BaseModifier extends qr {}
