package unnamed;

/**
 * Arithmetic variant whose isEnabled reports false unless an implementer overrides it.
 */
public interface FalseByDefault extends Arithmetic
{
    @Override
    default boolean isEnabled() {
        return false;
    }
}
