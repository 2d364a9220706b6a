// Stand-in for Compose's listSaver (androidx.compose.runtime.saveable): a Saver that saves a value as a list.
package androidx.compose.runtime.saveable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSaverKt {
    private ListSaverKt() {
    }

    public static <Original, Saveable> Saver<Original, Object> listSaver(
            Function2<SaverScope, Original, List<Saveable>> save, Function1<List<Saveable>, Original> restore) {
        return new Saver<Original, Object>() {
            @Override
            public Object save(SaverScope scope, Original value) {
                // Returns the list as is; Compose's listSaver first requires canBeSaved on each
                // non-null item.
                return save.invoke(scope, value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Original restore(Object value) {
                return restore.invoke((List<Saveable>) value);
            }
        };
    }
}
