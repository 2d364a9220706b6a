// Stand-in for the Facebook SDK's LoginManager: Facebook is not reachable from this device, so a login ends cancelled.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private final Map<CallbackManager, FacebookCallback<?>> callbacks = new HashMap<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<?> callback) {
        callbacks.put(callbackManager, callback);
    }

    public synchronized void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public synchronized void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Each registered callback gets onCancel and the permissions are ignored, while the SDK
        // opens a login screen and reports through the CallbackManager.
        for (FacebookCallback<?> callback : callbacks.values()) {
            new Handler(Looper.getMainLooper()).post(callback::onCancel);
        }
    }
}
