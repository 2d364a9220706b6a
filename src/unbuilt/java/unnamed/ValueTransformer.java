/*
 * BaseNode extension with a single transform that takes a ScaleContext and an input and returns a
 * result.
 */
package unnamed;

public interface ValueTransformer extends BaseNode {
    Object transform(ScaleContext data, Object input);
}
