/*
 * Contract for computing WindowLayoutInfo in two ways: from WindowMetrics with a float, or
 * reflectively from a Context and a config. The reflective form reports reflection failures as
 * checked exceptions. Companion refers to WindowLayoutCompanion.$$INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import java.lang.reflect.InvocationTargetException;

public interface WindowLayoutComputer {
    public static final WindowLayoutCompanion Companion = WindowLayoutCompanion.$$INSTANCE;

    WindowLayoutInfo computeMetricsLayout(WindowMetrics windowMetrics, float f);

    WindowLayoutInfo computeLayoutReflective(Context context, WindowLayoutConfig windowLayoutConfig) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
