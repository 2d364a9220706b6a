/*
 * value is the raw fraction, so 0.5 means half the container; nothing checks its range.
 */
package unnamed;

/**
 * A size given as a fraction of its container; FractionSizes.resolveFraction turns it into pixels.
 */
public final class FractionOfContainerSize implements InstanceHolder {
    public final float value;

    public FractionOfContainerSize(float value) {
        this.value = value;
    }
}
