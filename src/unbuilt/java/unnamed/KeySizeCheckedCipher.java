package unnamed;

/**
 * Pairs key parameters with key material whose size has been checked against them.
 */
public final class KeySizeCheckedCipher extends AbstractTraceSink {

  public final KeyParameters keyHolder;
  public final ValueBox keySpec;

  public KeySizeCheckedCipher(KeyParameters keyHolder, ValueBox keySpec) {
    this.keyHolder = keyHolder;
    this.keySpec = keySpec;
  }

  /**
   * Creates a new {@link KeySizeCheckedCipher} instance.
   *
   * @param keyHolder the parameters with the expected key size.
   * @param keySpec the holder of the key material.
   * @return the new instance, or null if the key sizes don't match.
   */
  public static KeySizeCheckedCipher create(KeyParameters keyHolder, ValueBox keySpec) {
    if (keyHolder.keySize != ((ByteSequence) keySpec.value).bytes.length) {
      Errors.fail("Key size mismatch");
      return null;
    }
    return new KeySizeCheckedCipher(keyHolder, keySpec);
  }

  @Override
  public final Parameters getKeySupplier() {
    return keyHolder;
  }

  @Override
  public final Integer getIdRequirement() {
    return null;
  }
}
