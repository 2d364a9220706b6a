/*
 * Singleton with no state or behavior, whose one eagerly created instance is shared through
 * $$INSTANCE.
 */
package unnamed;

public final class NoOpHolder {
    static final NoOpHolder $$INSTANCE = new NoOpHolder();

    private NoOpHolder() {
    }
}
