// Stand-in for androidx.savedstate.SavedStateRegistry: providers that save state under keys, and the state restored for each key (handed out once).
package androidx.savedstate;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class SavedStateRegistry {
    public interface SavedStateProvider {
        Bundle saveState();
    }

    private final Map<String, SavedStateProvider> providers = new HashMap<>();
    private Bundle restored;

    /** The state restored for the key, once; null when there is none. */
    public Bundle consumeRestoredState(String key) {
        // Gives null before performRestore; the library throws IllegalStateException.
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    public void registerProvider(String key, SavedStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** Takes the state saved before; the owner calls this when it is re-created. */
    public void performRestore(Bundle savedState) {
        restored = savedState;
    }

    /** Every provider's state under its key. */
    public Bundle performSave() {
        // Unconsumed restored state is not kept, unlike the library, which saves it again.
        Bundle out = new Bundle();
        for (Map.Entry<String, SavedStateProvider> entry : providers.entrySet()) {
            out.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        return out;
    }
}
