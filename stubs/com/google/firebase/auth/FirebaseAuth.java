// Stand-in for Firebase Authentication: a local sign-in state on this device; nobody is signed in until a sign-in call is made.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private final FirebaseApp app;

    /** Shipped name: the auth-state listeners. */
    public final List<AuthStateListener> c = new CopyOnWriteArrayList<>();
    /** Shipped name: the executor that calls the listeners (the main thread). */
    public final Executor x = TaskExecutors.MAIN_THREAD;
    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        Context context = app.getApplicationContext();
        prefs = context.getSharedPreferences("com.google.firebase.auth.local", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid != null) {
            currentUser = new FirebaseUser(this, uid, prefs.getBoolean("anonymous", false), prefs.getString("provider", "firebase"));
        }
    }

    public static FirebaseAuth getInstance() {
        // The app is found before taking the lock: finding it can wait for an application being created, which may ask for this instance itself.
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (FirebaseAuth.class) {
            if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
            return instance;
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        c.add(listener);
        x.execute(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        c.remove(listener);
    }

    public void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
        x.execute(() -> listener.onIdTokenChanged(this));
    }

    public void removeIdTokenListener(IdTokenListener listener) {
        idTokenListeners.remove(listener);
    }

    /** Creates a local anonymous user with a generated uid. */
    public Task<AuthResult> signInAnonymously() {
        // The uid is random and the account exists only on this device, and the task is already
        // complete, while the library creates the user through the server.
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), true, "firebase");
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    /** Signs in the account the credential names; the same credential gives the same uid. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // A name-based UUID of provider and identity without dashes, so one credential always maps
        // to one uid; unlike the library, nothing checks the credential with a server.
        String uid = UUID.nameUUIDFromBytes((credential.getProvider() + ":" + credential.identity).getBytes()).toString().replace("-", "");
        FirebaseUser user = new FirebaseUser(this, uid, false, credential.getProvider());
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        setUser(null);
    }

    /** Shipped name: signs out after the server rejected the user (the stand-in has no server). */
    public void j() {
        signOut();
    }

    void setUser(FirebaseUser user) {
        synchronized (this) {
            if (currentUser == user) return;
            currentUser = user;
            // Only uid, anonymous flag and provider are kept, since no tokens exist here.
            SharedPreferences.Editor editor = prefs.edit().clear();
            if (user != null) {
                editor.putString("uid", user.getUid()).putBoolean("anonymous", user.isAnonymous()).putString("provider", user.getProviderId());
            }
            editor.apply();
        }
        for (AuthStateListener listener : c) x.execute(() -> listener.onAuthStateChanged(this));
        for (IdTokenListener listener : idTokenListeners) x.execute(() -> listener.onIdTokenChanged(this));
    }
}
