/*
 * Connection bound to one component name, with all of its behavior in ComponentConnectionBase.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentConnection extends ComponentConnectionBase {

    public ComponentConnection(ConnectionContext context, ComponentName name) {
        super(context, name);
    }
}
