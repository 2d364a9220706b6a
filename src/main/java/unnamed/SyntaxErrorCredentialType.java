/*
 * Identifies a syntax-error credential type by passing one fixed type string to the superclass.
 */
package unnamed;

public final class SyntaxErrorCredentialType extends NamedItem {
  private static final String TYPE_SYNTAX_ERROR = "androidx.credentials.TYPE_SYNTAX_ERROR";

  static {
    new EmptyUtils(null);
  }

  public SyntaxErrorCredentialType() {
    super(TYPE_SYNTAX_ERROR);
  }
}
