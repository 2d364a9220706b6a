/*
 * Abstract subtype of CollectionSizer that declares no members of its own.
 */
package unnamed;

public abstract class ListHelperBase extends CollectionSizer {
}
