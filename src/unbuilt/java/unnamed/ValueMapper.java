/*
 * Mapper implementation built on a Kotlin Lambda; its constructor passes the first argument to
 * Lambda and stores the second as mode.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class ValueMapper extends Lambda implements Mapper {

    public final int mode;

    public ValueMapper(int i, int mode) {
        // Kotlin's Lambda takes the function's arity, which is its number of parameters.
        super(i);
        this.mode = mode;
    }
}
