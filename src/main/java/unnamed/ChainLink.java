package unnamed;

/**
 * Subtype of Kotlin's Function that adds no members of its own.
 */
public interface ChainLink extends kotlin.Function {
}
