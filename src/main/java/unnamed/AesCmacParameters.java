/*
 * Holds an AES-CMAC key size in bytes as immutable parameters that compare equal by size alone.
 * create accepts only 16 or 32 bytes; for any other size it raises
 * InvalidAlgorithmParameterException, and the catch hands that to sneakyThrow so it propagates
 * unchecked without a throws clause.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacParameters extends KeyParameters {
  public final int keySize;

  /**
   * Performs no validation; only create enforces the 16 or 32 byte rule.
   */
  public AesCmacParameters(int keySize) {
    this.keySize = keySize;
  }

  public static AesCmacParameters create(int keySizeBytes) {
    try {
      if (keySizeBytes == 16 || keySizeBytes == 32) {
        return new AesCmacParameters(keySizeBytes);
      }
      // The message reports bits, so a request for 24 bytes reads as 192.
      throw new InvalidAlgorithmParameterException(
          String.format(
              "Invalid key size %d; only 128-bit and 256-bit are supported", keySizeBytes * 8));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public final boolean requiresKeyId() {
    return false;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AesCmacParameters)) {
      return false;
    }
    return ((AesCmacParameters) o).keySize == keySize;
  }

  @Override
  public final int hashCode() {
    // Including the class object in the hash separates it from a plain hash of the same int.
    return Objects.hash(AesCmacParameters.class, keySize);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("AesCmac PRF Parameters (");
    return builder.append(keySize).append("-byte key)").toString();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable is thrown unchanged; the return type
    // only lets callers write throw.
    throw (T) thrown;
  }
}
