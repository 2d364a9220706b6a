/*
 * Exception subtype that passes a key and a value string straight to SourceException.
 */
package unnamed;

public final class NamedPair extends SourceException {
  public NamedPair(String k, String v) {
    super(k, v);
  }
}
