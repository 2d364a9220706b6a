// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver: where a semantics block writes its properties.
package androidx.compose.ui.semantics;

import java.util.HashMap;
import java.util.Map;

public class SemanticsPropertyReceiver {
    public final Map<String, Object> properties = new HashMap<>();
}
