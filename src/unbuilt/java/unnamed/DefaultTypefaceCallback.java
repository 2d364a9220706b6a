/*
 * Adds nothing beyond passing its source to AbstractResultHolder.
 */
package unnamed;

public final class DefaultTypefaceCallback extends AbstractResultHolder {
  public DefaultTypefaceCallback(ResultHolderSource source) {
    super(source);
  }
}
