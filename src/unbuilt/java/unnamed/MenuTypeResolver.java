/*
 * Reads the "menu_type" entry from the shared Options state, so state must be set before any call.
 * A non-null value from the key's flow listener takes priority over the stored regular value.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MenuTypeResolver {

    public static final MenuCompanion COMPANION = new MenuCompanion(null);
    public Options state;

    public final Object getMenuType() {
        Options state = this.state;
        LinkedHashMap configMap = (LinkedHashMap) state.regular;
        LinkedHashMap changeListeners = (LinkedHashMap) state.flows;

        try {
            ValueFlow listener = (ValueFlow) changeListeners.get("menu_type");
            if (listener != null) {
                Object value = ((ValueFlowImpl) listener).getValue();
                if (value != null) {
                    return value;
                }
            }
            return configMap.get("menu_type");
        } catch (ClassCastException e) {
            configMap.remove("menu_type");
            ((LinkedHashMap) state.providers).remove("menu_type");
            changeListeners.remove("menu_type");
            return null;
        }
    }

    public final MenuConfig getConfig() {
        return (MenuConfig) state.config;
    }
}
