package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PortableChecker {
    public PortableChecker(DefaultConstructorMarker marker) {
        this();
    }

    public final Set<String> getSIGN_IN_ACCOUNT_FIELDS$app() {
        return UserPropertiesCollector.userPropertyKeys;
    }

    private PortableChecker() {
    }

    final boolean isPortable(Object object) {
        if (!(object instanceof String) && !(object instanceof Boolean) && !(object instanceof Number)) {
            if (object instanceof List) {
                Iterable iterable = (Iterable) object;
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return true;
                }
                for (Object element : iterable) {
                    if (!isPortable(element)) {
                        return false;
                    }
                }
                return true;
            }
            if (object instanceof Map) {
                Map map = (Map) object;
                if (map.isEmpty()) {
                    return true;
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    if (key instanceof String && isPortable(value)) {
                        continue;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
