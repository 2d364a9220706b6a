/*
 * Represents a password credential: a bundle stored under a fixed credential type string, together
 * with an id and a password, where construction fails if the password is empty.
 */
package unnamed;

import android.os.Bundle;

public final class PasswordCredential extends KeyedBundle {
  public static final EmptyUtils Companion = new EmptyUtils(null);
  private static final String TYPE_PASSWORD_CREDENTIAL = "android.credentials.TYPE_PASSWORD_CREDENTIAL";
  public final String id;
  public final String password;

  public PasswordCredential(String id, String password, Bundle bundle) {
    // Every instance passes the same type string to the superclass.
    super(TYPE_PASSWORD_CREDENTIAL, bundle);
    this.id = id;
    this.password = password;
    // An empty password is rejected after the fields are set.
    if (password.length() <= 0) {
      // A null password fails one step earlier, with a NullPointerException from length().
      throw new IllegalArgumentException("password should not be empty");
    }
  }
}
