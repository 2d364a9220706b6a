/*
 * Builds an xe2 option for the password credential type string, passing on the given set, both
 * bundles and the int.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class PasswordCredentialOption extends xe2 {

    public static final ol4 Companion = new ol4(null);

    public PasswordCredentialOption(boolean flag, Set<String> set, Bundle bundle, Bundle bundle2, int value) {
        // The int goes first and the flag goes last, after a fixed false.
        super(value, bundle, bundle2, "android.credentials.TYPE_PASSWORD_CREDENTIAL", set, false, flag);
    }
}
