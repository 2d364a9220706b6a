/*
 * Holds a Handler that is set later, a lock object, and a pool of four threads made by a wz2
 * factory. j builds a Handler for a looper and asks for the asynchronous form where it can.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class xz2 extends jv9 {
    public volatile Handler g;
    public final Object e = new Object();
    public final ExecutorService f = Executors.newFixedThreadPool(4, new wz2());

    public static Handler j(Looper looper) {
        // From API 28 the call goes to nj0.g. Older versions use reflection to reach the
        // constructor that takes a looper, a callback and a boolean, and pass true.
        if (Build.VERSION.SDK_INT >= 28) {
            return nj0.g(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // If that constructor is missing, inaccessible or throws, a plain Handler for the
            // looper is returned instead.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
