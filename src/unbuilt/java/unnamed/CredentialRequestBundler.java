/*
 * Converts between Android Bundles and password credential options: it reads option settings from
 * one bundle and writes an allowed-user-ID list into a new one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class CredentialRequestBundler {

    private CredentialRequestBundler() {
    }

    public final PasswordCredentialOption createFrom$credentials_release(final Bundle bundle, final Set<ComponentName> set, final Bundle extras) {
        final ArrayList<String> stringArrayList = bundle.getStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS");
        if (stringArrayList != null) {
            CollectionUtils.toSet(stringArrayList);
        }
        // Missing keys fall back to false for auto-select and 1000 for type priority. The source
        // bundle itself is passed along with extras.
        return new PasswordCredentialOption(bundle.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false), set, bundle, extras, bundle.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 1000));
    }

    public final Bundle toBundle$credentials_release(final Set<String> set) {
        final Bundle bundle = new Bundle();
        // The set is copied into an ArrayList because Bundle offers a string-list put, not a set
        // put; an empty set yields an empty list.
        bundle.putStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS", new ArrayList<>(set));
        return bundle;
    }

    public CredentialRequestBundler(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
