/*
 * Maps one float to another; its single abstract method lets lambdas implement it.
 */
package unnamed;

public interface FloatTransform {

    float transform(float value);
}
