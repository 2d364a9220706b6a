// Moved out of the build (s3e): LazyValueFactory's kinds 2 (a new StateHolder) and 28 (AppServices.deviceIdHolder),
// which nothing in src/main/java or stubs/ constructs and which name classes no file of the build holds. The other
// kinds stay in src/main/java/unnamed/LazyValueFactory.java; the copy below is the whole class as it stood,
// under this file's name.
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public final class LazyValueFactoryUncalledParts implements Function0<Object> {
    public final int type;

    public LazyValueFactoryUncalledParts(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 2:
                return new StateHolder();
            case 28:
                return (DeviceIdHolder) AppServices.deviceIdHolder.getValue();
            default:
                return AppServices.getRemoteConfig();
        }
    }
}
