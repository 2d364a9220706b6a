// Stand-in for the tracing library's system-property reader (shipped name ioe): no property is set on this device, so every read gives "".
package unnamed;

import java.util.function.Function;

public final class ioe {
    public static final Function<String, String> b = name -> "";

    private ioe() {
    }
}
