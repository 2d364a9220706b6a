/*
 * A single-method interface that hands back a ModelType when asked.
 */
package unnamed;

public interface ModelSupplier {
    ModelType supply();
}
