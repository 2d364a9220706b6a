/*
 * Stores two inputs and an extent; each call to a builds a new yl4 from scaleSource.b,
 * primaryInputs.b and extent, and neither base nor scope is read.
 */
package unnamed;

public final class ScaledLayoutModifier implements am4 {
    public final long extent;
    public final h1 primaryInputs;
    public final l1 scaleSource;
    
    public ScaledLayoutModifier(final yl4 base, final h1 primaryInputs, final l1 scaleSource, final long extent) {
        this.primaryInputs = primaryInputs;
        this.scaleSource = scaleSource;
        this.extent = extent;
    }

    @Override
    public final yl4 a(final bm4 scope) {
        return new yl4(this.scaleSource.b, this.primaryInputs.b, this.extent);
    }
}
