/*
 * Single-method contract that turns one transform input into an output.
 */
package unnamed;

public interface Transformer2 {
    TransformOutput transform(TransformInput targetInType);
}
