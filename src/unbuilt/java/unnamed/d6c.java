/*
 * Declares two factories for x5c, one from WindowMetrics and a float, one from a Context and l23;
 * Lp holds the shared c6c instance.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import java.lang.reflect.InvocationTargetException;

public interface d6c {
    c6c Lp = c6c.$$INSTANCE;

    x5c c(WindowMetrics p0, float p1);

    x5c h(Context p0, l23 p1) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
