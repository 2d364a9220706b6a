package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Passes all nine constructor arguments unchanged to ScreenBase and sets columnCount to 8 for
 * every instance.
 */
public abstract class SavedStateScreen extends ScreenBase {
    public final int columnCount;

    public SavedStateScreen(String entityName, LinkedHashSet requiredParams, String action, LinkedHashMap params, Bundle setting, HashSet mimeTypes, HashSet requiredCategories, LinkedHashMap columnMap, String stringExtra) {
        super(entityName, requiredParams, action, params, setting, mimeTypes, requiredCategories, columnMap, stringExtra);
        columnCount = 8;
    }
}
