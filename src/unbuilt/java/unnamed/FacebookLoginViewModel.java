/*
 * Drives Facebook login. O0 builds the permission list and registers the login callback, S0 starts
 * login with those permissions, R0 forwards activity results, and M0 unregisters the callback. O0
 * must run before S0, because permissions is null until then.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.WebDialog;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FacebookLoginViewModel extends x7a {
    public ArrayList permissions;
    public final FacebookCallback loginCallback = new lx3();
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookLoginViewModel(Application application) {
        super(application);
    }

    @Override
    public final void M0() {
        super.M0();
        LoginManager.getInstance().unregisterCallback(callbackManager);
    }

    @Override
    public final void O0() {
        List configured = ((hc0) d_2).a().getStringArrayList("extra_facebook_permissions");
        // Copies into a new list, so adding the defaults never changes the source list. A missing
        // extra yields just the two defaults.
        ArrayList list = new ArrayList<>(configured == null ? Collections.EMPTY_LIST : configured);
        // email and public_profile are always requested
        if (!list.contains("email")) {
            list.add("email");
        }
        if (!list.contains("public_profile")) {
            list.add("public_profile");
        }
        permissions = list;
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
    }

    @Override
    public final void R0(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the callback manager never delivers the login outcome to
        // loginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void S0(FirebaseAuth firebaseAuth, qw4 activity, String nonce) {
        WebDialog.setWebDialogTheme(activity.N().d);
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }
}
