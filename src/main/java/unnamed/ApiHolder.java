/*
 * Exposes the one shared NoOpHolder instance as the interface constant Companion.
 */
package unnamed;

public interface ApiHolder {
    NoOpHolder Companion = NoOpHolder.$$INSTANCE;
}
