/*
 * Adds display information to the data bundle of a credential creation request. The information is
 * the user id, the user display name and default provider when they are non-empty, and an icon
 * chosen by request type. This nested bundle goes into the request's credential data bundle under
 * the display-info key, and that same bundle object is returned.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.text.TextUtils;

import mivirio.cvbuilder.R;

public final class CredentialBundleBuilder {
   private CredentialBundleBuilder() {
   }

   public CredentialBundleBuilder(DefaultConstructorMarker marker) {
      this();
   }

   public final Bundle getFinalCreateCredentialData(CredentialCreationRequest request, Context context) {
      Bundle requestData = request.credentialData;
      CredentialDisplayInfo displayInfo = request.displayInfo;
      String defaultProvider = displayInfo.defaultProvider;
      Bundle displayData = new Bundle();
      displayData.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_ID", displayInfo.userId);
      CharSequence userDisplayName = displayInfo.userDisplayName;
      // TextUtils.isEmpty is true for null or empty text, so such a display name or provider is
      // left out instead of being stored.
      if (!TextUtils.isEmpty(userDisplayName)) {
         displayData.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_DISPLAY_NAME", userDisplayName);
      }

      if (!TextUtils.isEmpty(defaultProvider)) {
         displayData.putString("androidx.credentials.BUNDLE_KEY_DEFAULT_PROVIDER", defaultProvider);
      }

      int iconRes;
      // Password requests get the password icon and passkey requests the passkey icon; any other
      // request type gets the generic sign-in icon.
      if (request instanceof PasswordCreationRequest) {
         iconRes = R.drawable.ic_password;
      } else if (request instanceof PasskeyCreationRequest) {
         iconRes = R.drawable.ic_passkey;
      } else {
         iconRes = R.drawable.ic_other_sign_in;
      }

      displayData.putParcelable("androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON", Icon.createWithResource(context, iconRes));
      // The returned bundle is the request's own credentialData object, now carrying the display
      // bundle.
      requestData.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayData);
      return requestData;
   }
}
