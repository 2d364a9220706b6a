package unnamed;

/**
 * The base of the single-value wrappers such as StringValue; it declares no members of its own.
 */
public abstract class StringValueBase {
}
