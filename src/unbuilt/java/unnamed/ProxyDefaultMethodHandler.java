/*
 * Reflection helper that detects interface default methods and passes their invocation to
 * DefaultMethodSupport, depending on the platform level.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Default method handling that only invokes default methods from API 26 on.
 */
public final class ProxyDefaultMethodHandler extends ApiLevel {
  @Override
  public final boolean isDefaultMethod(Method method) {
    // Method.isDefault is true only for public, non-abstract instance methods declared in an
    // interface.
    return method.isDefault();
  }

  @Override
  public final Object invokeDefaultMethod(
      Method method, Class returnType, Object receiver, Object[] args)
      throws IllegalAccessException, InstantiationException, NoSuchMethodException,
          InvocationTargetException {
    // VERSION_CODES.O is API 26. Below that level the call is reported as unsupported and null is
    // returned without invoking anything.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return DefaultMethodSupport.invokeDefault(method, returnType, receiver, args);
    } else {
      Logger4.reportUnsupported("Calling default methods on API 24 and 25 is not supported");
      return null;
    }
  }

  public ProxyDefaultMethodHandler(int level) {
    super(level);
  }
}
