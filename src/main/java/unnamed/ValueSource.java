/*
 * Declares reading a value and resolving it with a resolver, settings or boolean.
 */
package unnamed;

public interface ValueSource {
    Object getValue();

    Object resolveWith(Object stringResolver);

    Object resolveIn(Object settings);

    Object resolveFlag(boolean value);

    Object resolveOptional(boolean value);
}
