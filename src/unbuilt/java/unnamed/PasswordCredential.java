package unnamed;

import android.os.Bundle;

public final class PasswordCredential extends KeyedBundle {
  public static final PasswordCredentialCompanion Companion = new PasswordCredentialCompanion(null);
  private static final String TYPE_PASSWORD_CREDENTIAL = "android.credentials.TYPE_PASSWORD_CREDENTIAL";
  public final String id;
  public final String password;

  public PasswordCredential(String id, String password, Bundle bundle) {
    super(TYPE_PASSWORD_CREDENTIAL, bundle);
    this.id = id;
    this.password = password;
    // An empty password is rejected after the fields are set. The throw null runs only if the
    // reporter returns.
    if (password.length() <= 0) {
      ErrorReporter.throwIllegalArgument("password should not be empty");
      throw null;
    }
  }
}
