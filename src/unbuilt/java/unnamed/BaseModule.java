/*
 * Declares an abstract base type that adds nothing to sr2.
 */
package unnamed;

public abstract class BaseModule extends sr2 {}
