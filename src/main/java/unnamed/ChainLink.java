package unnamed;

/**
 * Subtype of Kotlin's Function: one link of a chain, evaluated for its value (DispatchTask3
 * evaluates the first link of its list).
 */
public interface ChainLink extends kotlin.Function {
    Object evaluate();
}
