/*
 * Counter backed by java.util.concurrent.atomic.LongAdder, reached only through reflection. The
 * static initializer resolves the class, its add(long) method, the presence of sum() and a public
 * no-argument constructor. If any step fails it stores initError, so every construction throws
 * that error. Otherwise each instance wraps its own LongAdder, and increment adds 1 to it.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements Counter {

    public static final Logger logger = Logger.getLogger(LongAdderCounter.class.getName());

    public static Constructor constructor;

    public static Method addMethod;

    /**
     * Null exactly when constructor and addMethod are both set. Non-null means the counter cannot
     * be used at all.
     */
    public static RuntimeException initError;

    public static final Object[] addArgs;

    public final Object adder;

    static {
        Method mi = null;
        Constructor<?> cc;
        Throwable th;
        try {
            Class<?> atomicClass = Class.forName("java.util.concurrent.atomic.LongAdder");
            mi = atomicClass.getMethod("add", new Class[]{Long.TYPE});
            // The sum method is looked up only to check that it exists. A NoSuchMethodException
            // here sends initialization to the failure branch.
            atomicClass.getMethod("sum", new Class[0]);
            Constructor<?>[] constructors = atomicClass.getConstructors();
            int i = 0;
            int length = constructors.length;
            // Picks the first public constructor with no parameters. If none exists, cc stays null
            // and the failure branch runs with a null cause.
            while (true) {
                if (i < length) {
                    Constructor<?> it = constructors[i];
                    if (it.getParameterTypes().length != 0) {
                        i++;
                        continue;
                    }
                    cc = it;
                } else {
                    cc = null;
                }
                break;
            }
            th = null;
        } catch (Throwable inner) {
            th = inner;
            logger.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", th);
            cc = null;
        }
        if (th == null && cc != null) {
            constructor = cc;
            addMethod = mi;
            initError = null;
        } else {
            constructor = null;
            addMethod = null;
            initError = new RuntimeException(th);
        }
        // One shared array holding a boxed 1L is reused by every increment, so each call adds
        // exactly 1.
        addArgs = new Object[]{1L};
    }

    public LongAdderCounter() {
        if (initError == null) {
            try {
                this.adder = constructor.newInstance(new Object[0]);
            } catch (InstantiationException e) {
                ExceptionUtils.propagate(e);
                throw null;
            } catch (IllegalAccessException e) {
                ExceptionUtils.propagate(e);
                throw null;
            } catch (InvocationTargetException e) {
                ExceptionUtils.propagate(e);
                throw null;
            }
        } else {
            // Every construction after a failed lookup throws the same RuntimeException instance
            // stored by the static initializer.
            throw initError;
        }
    }

    @Override
    public final void increment() {
        try {
            // Reflection errors are passed to ExceptionUtils.propagate rather than being ignored.
            addMethod.invoke(this.adder, addArgs);
        } catch (IllegalAccessException iae) {
            ExceptionUtils.propagate(iae);
        } catch (InvocationTargetException ite) {
            ExceptionUtils.propagate(ite);
        }
    }

}
