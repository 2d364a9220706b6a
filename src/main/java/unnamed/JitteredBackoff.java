/*
 * Produces growing retry delays: each call returns the previous delay plus random jitter and
 * stores the next one, capped at maxDelay.
 */
package unnamed;

import java.util.Random;

public final class JitteredBackoff {
  public long lastDelay;
  public double jitter;
  public double multiplier;
  public Random random;
  public long maxDelay;

  public final long nextDelay() {
    long delay = this.lastDelay;
    double current = (double) delay;
    this.lastDelay = Math.min((long) (this.multiplier * current), this.maxDelay);
    double low = -this.jitter * current;
    double high = this.jitter * current;
    boolean valid;
    if (high >= low) {
      valid = true;
    } else {
      valid = false;
    }

    if (!valid) throw new IllegalArgumentException();
    // Example: lastDelay 1000, multiplier 2, jitter 0.1 and maxDelay 5000 store 2000 and return a
    // value from 900 to just under 1100.
    return delay + (long) (low + this.random.nextDouble() * (high - low));
  }
}
