package unnamed;

/**
 * Subtype of Chain that adds no members of its own.
 */
public interface ChainLink extends Chain {
}
