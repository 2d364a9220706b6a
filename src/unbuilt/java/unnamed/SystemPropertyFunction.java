/*
 * A Function whose kind picks its behavior: kind 0 ignores its argument and returns a new empty
 * ArrayList, while any other kind reads the system property named by the argument. The shared
 * instance uses kind 1.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Function;

public final class SystemPropertyFunction implements Function {
    public static final SystemPropertyFunction instance = new SystemPropertyFunction(1);
    public final int kind;

    public SystemPropertyFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            default:
                // Reads a system property by reflection; an empty value counts as unset.
                String value = null;
                try {
                    // The reflected method is invoked with a null receiver, the property name and
                    // a null second argument; a non-String argument fails the cast inside the try
                    // and is caught below.
                    String result = (String) SystemPropertiesAccess.getMethod.invoke(null, new Object[]{(String) obj, null});
                    if (!"".equals(result)) {
                        value = result;
                    }
                } catch (Exception e) {
                    Log.e("SystemProperties", "get error", e);
                }
                // An unset property and a lookup that threw both come back as the same empty
                // result, so callers cannot tell them apart.
                return value != null ? value : "";
        }
    }
}
