/*
 * Builds an asynchronous Handler for a Looper, using Handler.createAsync on newer Android and a
 * reflective constructor on older releases. At class load it tries this for the main looper and
 * keeps null on failure, so class initialization still completes.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainThreadHandlers {
    public static final int DEFAULT_VALUE;
    private static volatile Choreographer choreographer;

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // Handler.createAsync exists from API 28 and is reached by reflection; any
                // invocation error falls to the outer catch and is rethrown unchecked.
                Object invoke = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, new Object[]{looper});
                invoke.getClass();
                return (Handler) invoke;
            } else {
                try {
                    Constructor declaredConstructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                    // Passing true as the last argument asks the three-argument constructor for
                    // asynchronous messages.
                    return (Handler) declaredConstructor.newInstance(new Object[]{looper, null, Boolean.TRUE});
                } catch (NoSuchMethodException unused) {
                    // Without the async constructor a plain handler is used.
                    return new Handler(looper);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        DEFAULT_VALUE = 0;
        Object obj;
        try {
            int i = Results.MARKER;
            obj = new HandlerHolder(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            int i2 = Results.MARKER;
            obj = new ErrorResult(th);
        }
        // A failure recorded as ErrorResult becomes null here, so class loading succeeds even when
        // handler creation threw.
        HandlerHolder mainHandler = (HandlerHolder) (obj instanceof ErrorResult ? null : obj);
    }
}
