package unnamed;

import android.graphics.Path;

public abstract class PathUtils {
  public PathUtils() {
  }

  public static final DescriptorProvider createPath() {
    return new DescriptorProvider(new Path());
  }

  public static final void fail(String errorMessage) {
    throw new IllegalStateException(errorMessage);
  }
}
