/*
 * Wraps Firebase Messaging token tasks. withType turns a task of a raw token string into a task of
 * a TypedToken tagged with the given type, and registerIfSupported calls an optional register
 * method by reflection.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Method;
import java.util.Objects;

public final class MessagingTokenHelper {

    public MessagingTokenHelper(DefaultConstructorMarker marker) {
        this();
    }

    public static Task<TypedToken> resultFor(TokenType type, String token) {
        return createResult(type, token);
    }

    // Calls FirebaseMessaging.register() through reflection; returns null when that method does not exist.
    final Task<?> registerIfSupported(FirebaseMessaging messaging) {
        try {
            // Only a public no-argument register method is found; any other shape counts as
            // absent.
            Method method = FirebaseMessaging.class.getMethod("register", new Class[0]);
            Object invoke = method.invoke(messaging, new Object[0]);
            return (Task<?>) invoke;
        } catch (NoSuchMethodException unused) {
            return null;
        } catch (ReflectiveOperationException e) {
            // Access failures and InvocationTargetException, which wraps an exception thrown by
            // register, escape unchecked.
            throw sneakyThrow(e);
        }
    }

    final Task<TypedToken> withType(Task<String> task, final TokenType type) {
        // The mapping runs only after the token task succeeds; a failed task passes its failure on
        // unchanged.
        Task<TypedToken> onSuccessTask = task.onSuccessTask(token -> resultFor(type, token));
        return onSuccessTask;
    }

    private MessagingTokenHelper() {
    }

    private static final Task<TypedToken> createResult(TokenType type, String token) {
        return Tasks.forResult(new TypedToken(type, (String) Objects.requireNonNull(token)));
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
