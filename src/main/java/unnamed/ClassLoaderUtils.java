/*
 * Builds a class loader that looks up classes in its own path first and asks the given parent
 * loader only after that.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderUtils {
  /** Intentionally does nothing. */
  public static void warmUp() {}

  public static DelegateLastClassLoader createDelegateLastClassLoader(
      ClassLoader applicationClassLoader, String implSuffix) {
    // The suffix argument becomes the path that the delegate-last loader searches.
    return new DelegateLastClassLoader(implSuffix, applicationClassLoader);
  }
}
