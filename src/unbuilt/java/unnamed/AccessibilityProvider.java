/*
 * Adapts the host's accessibility logic to Android's AccessibilityNodeProvider. Node creation,
 * focus lookup and actions are forwarded to the host object, and the wrapper objects the host
 * returns are unwrapped to the platform AccessibilityNodeInfo. Text search is not forwarded.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityProvider extends AccessibilityNodeProvider {
    public final WindowInsetsHolder host;

    public AccessibilityProvider(WindowInsetsHolder windowInsetsHolder) {
        this.host = windowInsetsHolder;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // The host builds a wrapper for the virtual view id, and only its platform node is handed
        // to the framework; a null wrapper becomes null, meaning there is no node for that id.
        AccessibilityNodeInfoWrapper node = this.host.createAccessibilityNodeInfo(i);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Returns null whatever the query text or view id is, so this provider supplies no
        // text-search results.
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        // Unwraps the host's focus result the same way as node creation; null from the host stays
        // null.
        AccessibilityNodeInfoWrapper node = this.host.findFocus(i);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The action id, its argument bundle and the decision are all left to the host, whose
        // boolean reports whether the action was performed.
        return this.host.performAction(i, i2, bundle);
    }
}
