/*
 * Holds a target package name with major and minor version numbers; a null package fails at
 * construction with a NullPointerException carrying a message, while the versions accept any int.
 */
package unnamed;

import java.util.Objects;

public final class TargetSpec {
    public final String targetPackage;
    public final int versionMajor;
    public final int versionMinor;

    public  TargetSpec(
              String targetPackage,
              int versionMajor,
              int versionMinor
    ) {
        this.targetPackage = Objects.requireNonNull(
                targetPackage,
                "targetPackage cannot be null"
        );
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
    }
}
