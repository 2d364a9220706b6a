/*
 * Declares two float-to-float functions, forward and inverse, for implementers to supply.
 */
package unnamed;

public interface FloatMapping {
    float forward(float f);

    float inverse(float f);
}
