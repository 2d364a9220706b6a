package unnamed;

/**
 * A supplier of a float value.
 */
public interface FloatSupplier {

    /**
     * Returns a primitive float, so callers need no unboxing.
     */
    float invoke();
}
