// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand: an accessibility action's handler.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    abstract class CommandArguments {
    }
}
