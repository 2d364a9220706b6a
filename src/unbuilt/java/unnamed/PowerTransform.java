package unnamed;

public final class PowerTransform implements DoubleTransform {
	public final int mode;

	public final double power;

	public PowerTransform(int mode, double power) {
		this.mode = mode;
		this.power = power;
	}

	// Negative inputs are clamped to zero; mode 0 applies the inverse power.
	@Override
	public final double transform(double value) {
		switch (this.mode) {
			case 0:
				return Math.pow(value < (double)0.0F ? (double)0.0F : value, (double)1 / this.power);
			default:
				return Math.pow(value < (double)0.0F ? (double)0.0F : value, this.power);
		}
	}
}
