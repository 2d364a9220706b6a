/*
 * Gathers static helpers and composables that share only the static fields set in the class
 * initialiser. The helpers cover JSON conversion, a type-tagged value encoder, XAesGcm key
 * conversion, one-time loading of HTTP flags, a lazily created shared ddd, layout arithmetic on
 * packed long values and a reflection lookup by JVM descriptor. encodeValue recurses into arrays
 * and maps and sends doubles through encodeDouble. The four XAesGcm functions must keep one
 * mapping from variant to prefix, or stored keys stop round-tripping. The mutable statics
 * instance, httpFlags and loadedVersion are each written inside one synchronized method. The
 * composables all follow the Compose restart-group pattern.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Trace;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/** Members of CvComposeUtils (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
abstract class CvComposeUtilsUncalledParts {
    static {
        // The final fields are assigned exactly once, at class initialisation. keyFactory and
        // keyManagerEntry are tied to the c5e and l4e classes, and keyParser and
        // keyTemplateFactory to the XAesGcmKey type URL, each with its own converter object.
        defaultOptions = new fu1(new nu1(0), false, -893655637);
        // loadedFlags has three entries, all false when the array is created.
        loadedFlags = new boolean[3];
        smallCache = new gcc(5);
        largeCache = new gcc(26);
        // lock is the monitor that loadHttpFlags holds for its whole body, so reads and writes of
        // httpFlags and loadedVersion made there never interleave.
        lock = new Object();
        keyFactory = new eoe(c5e.class, new j7e(1));
        keyParser = new xne("type.googleapis.com/google.crypto.tink.XAesGcmKey", new m7e(1));
        keyManagerEntry = new ame(l4e.class, new n6e(2));
        keyTemplateFactory = new vle("type.googleapis.com/google.crypto.tink.XAesGcmKey", new p6e(2));
    }
    /**
     * Stays null until the first getInstance call, which sets it under the class monitor.
     */
    public static ddd instance;
    /**
     * loadHttpFlags uses null here to decide that loading is still needed. A load that completes
     * always leaves it non-null.
     */
    public static r61 httpFlags;
    /**
     * Records the version string of the first load attempt. Any later call that finds a different
     * string here throws IllegalStateException.
     */
    public static String loadedVersion;
    public static final fu1 defaultOptions;
    public static final boolean[] loadedFlags;
    public static final gcc smallCache;
    public static final gcc largeCache;
    public static final Object lock;
    public static final eoe keyFactory;
    public static final xne keyParser;
    public static final ame keyManagerEntry;
    public static final vle keyTemplateFactory;

    /**
     * Turns a sign-in result intent into a Task. The task succeeds only when the status reports
     * isSuccess() and an account is present; otherwise it fails with an exception built from the status.
     */
    public static Task signInResultFromIntent(Intent data) {
        // When neither an account nor a status extra is available, this internal-error status
        // becomes the task's failure.
        Status defaultStatus = Status.RESULT_INTERNAL_ERROR;
        no4 result;
        if (data == null) {
            result = new no4(null, defaultStatus);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (googleSignInAccount == null) {
                // Without an account, the status from the extra is used, or Status.RESULT_INTERNAL_ERROR if there is
                // none. With an account the stored status is ignored and Status.RESULT_SUCCESS is used.
                result = new no4(null, status != null ? status : defaultStatus);
            } else {
                result = new no4(googleSignInAccount, Status.RESULT_SUCCESS);
            }
        }
        // result.a and result.b are the status and the account that were given to no4 in the
        // branches above.
        Status resultStatus = result.a;
        // An intent whose status extra reports success but that carries no account passes this
        // test. It then fails the account check below and ends in forException.
        if (resultStatus.isSuccess()) {
            GoogleSignInAccount account = result.b;
            if (account != null) {
                return Tasks.forResult(account);
            }
        }
        // jb2.z builds the failure from the status. For a null intent or an empty one, that status
        // is RESULT_INTERNAL_ERROR.
        return Tasks.forException(jb2.z(resultStatus));
    }

    /**
     * The packed value holds one int in its upper 32 bits and one in its lower 32 bits, and
     * Vertical reads the lower half. For 0x0000006400000032 this returns 50 for Vertical and 100
     * otherwise.
     */
    public static final int mainAxisSize(hx5 state) {
        // The lower half is masked with 0xffffffffL before the cast. The upper half is shifted
        // right by 32, and the cast keeps the low 32 bits of the result, so both halves come back
        // as signed ints.
        return (int) (state.p == ah7.Vertical ? state.i() & 0xffffffffL : state.i() >> 32);
    }

    /**
     * Tests bit 1 of the packed value; isBoundedHeight tests bit 0.
     */
    public static final boolean isFixedWidth(long packedValue) {
        return (packedValue & 2L) != 0L;
    }

    public static final boolean isBoundedHeight(long packedValue) {
        return (packedValue & 1L) != 0L;
    }

    /**
     * Ordinals 1 and 3 are idle, 0 and 2 are not, and 4 defers to the parent, recursing up the
     * tree. Ordinal 4 on a node with no parent calls kg7.z and reports false.
     */
    public static final boolean isIdleNode(ys5 layoutNode) {
        // Only the position of layoutNode.G.d in its enum's declaration order is used. Reordering
        // that enum's constants changes which nodes count as idle.
        switch (layoutNode.G.d.ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4: {
                ys5 parent = layoutNode.v();
                if (parent != null) {
                    return isIdleNode(parent);
                }
                // If kg7.z returns, the method reports false.
                kg7.z("no parent for idle node");
                return false;
            }
            default:
                // Any ordinal above 4 calls r1c.d, and the method reports false if that call
                // returns.
                r1c.d();
                return false;
        }
    }

    /**
     * Appends one iv5 element that holds the helper, the element and the orientation. The element
     * comes after any modifiers already in receiver, because then keeps chain order.
     */
    public static final Modifier applyLayoutModifier(Modifier receiver, nv5 measureHelper, k37 element, ah7 orientation) {
        return receiver.then(new iv5(measureHelper, element, orientation));
    }

    public static void ensureHintText(EditorInfo outAttrs, InputConnection ic, TextView view) {
        if (ic != null && outAttrs.hintText == null) {
            // Walks up to the outermost view parent; the result is not used.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * A missing key and a JSON null both give null; otherwise the string is passed to jg5.d.
     */
    public static final Date optDate(String key, JSONObject dict) throws JSONException {
        // isNull is true both for a missing key and for JSONObject.NULL. Setting dict to null is
        // how the method selects its null return.
        if (dict.isNull(key)) {
            dict = null;
        }
        if (dict != null) {
            // getString turns a non-string value into its text first, and jg5.d then parses that
            // text into the Date.
            return jg5.d(dict.getString(key));
        }
        return null;
    }

    /**
     * A missing key and a JSON null both give null.
     */
    public static final String optString(String key, JSONObject dict) throws JSONException {
        // has is false only for a missing key. A key that holds JSONObject.NULL passes this test,
        // and getStringOrNull then turns it into null.
        if (!dict.has(key)) {
            dict = null;
        }
        if (dict != null) {
            return getStringOrNull(key, dict);
        }
        return null;
    }

    /**
     * Copies a map recursively and keeps its iteration order. Nested maps are copied the same way,
     * lists go through rme.B, and JSONObject.NULL becomes Java null. Other values are stored as
     * they are.
     */
    public static final LinkedHashMap unwrapMap(Map map) {
        // lj6.d0 derives the initial capacity from map.size(). The result is a LinkedHashMap, so
        // insertion order is kept.
        LinkedHashMap result = new LinkedHashMap<>(lj6.d0(map.size()));
        // Entries are copied in the source map's iteration order. Keys are stored as they are, and
        // only the values are converted.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                // Each nested map is copied by a recursive call, so the stack depth grows with the
                // depth of map nesting.
                value = unwrapMap((Map) value);
            } else if (value instanceof List) {
                value = rme.B((List) value);
            } else if (ze5.f(value, JSONObject.NULL)) {
                value = null;
            }
            result.put(key, value);
        }
        return result;
    }

    /**
     * Appends one nza element that carries source, onStart, options and onStop, placed after any
     * elements that receiver already holds.
     */
    public static final Modifier withDisposableEffect(Modifier receiver, sj6 source, bh4 onStart, i1b options, bh4 onStop) {
        return receiver.then(new nza(source, onStart, options, onStop));
    }

    /**
     * The output has the shape {"attributes": {scope: {attrKey: {"key", "value", "set_time",
     * "is_synced"}}}}. A JSONException is rethrown unchecked through sneakyThrow.
     */
    public static final JSONObject toAttributesJson(Map map) {
        // One try covers the whole build. The first JSONException from any put ends the method,
        // and sneakyThrow rethrows that same exception object without wrapping it.
        try {
            JSONObject topLevel = new JSONObject();
            for (Map.Entry outerEntry : (Set<Map.Entry>) map.entrySet()) {
                // Outer keys are cast to String and values to Map. Inner keys are cast to String
                // and values to tla. A map of any other shape throws ClassCastException at these
                // casts.
                String scopeName = (String) outerEntry.getKey();
                Map attrMap = (Map) outerEntry.getValue();
                JSONObject scope = new JSONObject();
                for (Map.Entry attrEntry : (Set<Map.Entry>) attrMap.entrySet()) {
                    String attrKey = (String) attrEntry.getKey();
                    // From each tla, a.a supplies "key", b supplies "value", d supplies "set_time"
                    // and e supplies "is_synced".
                    tla entry = (tla) attrEntry.getValue();
                    JSONObject obj = new JSONObject();
                    obj.put("key", entry.a.a);
                    String str = entry.b;
                    // put returns obj itself, so JSONObject.NULL is written only when str is null.
                    if (str == null || obj.put("value", str) == null) {
                        obj.put("value", JSONObject.NULL);
                    }
                    // set_time is in milliseconds since the epoch, from Date.getTime.
                    obj.put("set_time", entry.d.getTime());
                    obj.put("is_synced", entry.e);
                    scope.put(attrKey, obj);
                }
                topLevel.put(scopeName, scope);
            }
            // The wrapper object is built only after every scope has been filled, so a failure
            // partway through returns nothing.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("attributes", topLevel);
            return jsonObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The keys of json are wrapped into a sequence by ou9.k0 and combined inside aua with an eo3
     * that holds flatten and json. lj6.m0 then builds the returned Map from that sequence.
     */
    public static final Map jsonToMap(JSONObject json, boolean flatten) {
        Iterator<String> keys = json.keys();
        mu9 keySequence = ou9.k0(keys);
        eo3 transform = new eo3(flatten, json, 1);
        return lj6.m0(new aua(keySequence, transform, 1));
    }

    /**
     * The top-left from rect.e() is converted through ye5.r(sourceCoordinates).u and then
     * relativeSourceCoordinates.E, and ol6.j pairs the result with rect.d().
     */
    public static final ar8 coordinatesOffset(ar8 rect, ds5 sourceCoordinates, ds5 relativeSourceCoordinates) {
        // If either coordinate set fails n(), the zero rect is returned instead of a converted
        // one.
        if (sourceCoordinates.n() && relativeSourceCoordinates.n()) {
            long topLeft = rect.e();
            return ol6.j(relativeSourceCoordinates.E(ye5.r(sourceCoordinates).u(topLeft)), rect.d());
        }
        return ar8.e.getZero();
    }

    /**
     * Writes a type marker and then the value. NaN gets its own marker (13) and no payload, so
     * every NaN encodes the same. All other doubles share marker 15 with the integers of case 2,
     * which puts integers and doubles in one numeric class.
     */
    public static void encodeDouble(double value, rme writer) {
        if (Double.isNaN(value)) {
            writer.J(13L);
            return;
        }
        writer.J(15L);
        // In Java 0.0 == -0.0 is true, so both zeros reach this branch and are written as positive
        // 0.0. The two zeros therefore encode identically.
        if (value == -0.0) {
            writer.H(0.0);
            return;
        }
        // Every other double, including both infinities, is written through H after marker 15.
        writer.H(value);
    }

    /**
     * Encodes one value as a type marker followed by its payload, recursing for arrays and maps.
     * Variable-length payloads (strings, bytes, arrays, maps, binary) end with a 2 marker;
     * numbers, timestamps, geo points and the payload-free kinds do not. Changing a marker changes
     * the encoded form of every value of that kind.
     */
    public static void encodeValue(zpb value, rme writer) {
        // typeIndex drives the outer switch. An index above 10 reaches the default branch, which
        // calls kg7.z with the type name and writes nothing.
        int typeIndex = mcc.I(value.t());
        switch (typeIndex) {
            // Kind 0 writes marker 5 and nothing else.
            case 0:
                writer.J(5L);
                return;
            case 1:
                // Booleans write marker 10, then 1 for true and 0 for false.
                writer.J(10L);
                writer.J(value.h() ? 1L : 0L);
                return;
            case 2:
                // Integers use marker 15 and the same H call as doubles.
                writer.J(15L);
                writer.H(value.o());
                return;
            case 3:
                // Doubles are routed through encodeDouble, so NaN and the signed zeros are handled
                // in one place for both plain doubles and decimals.
                encodeDouble(value.k(), writer);
                return;
            case 4: {
                // Timestamps write marker 20 and then i() and h(), in that order, as raw J values.
                // Swapping the two calls changes the encoded form of every timestamp.
                j7b timestamp = value.s();
                writer.J(20L);
                writer.J(timestamp.i());
                writer.J(timestamp.h());
                return;
            }
            case 5: {
                String text = value.r();
                writer.J(25L);
                // The closing 2 after K marks the end of the text, so a following value cannot be
                // read as part of the string.
                writer.K(text);
                writer.J(2L);
                return;
            }
            case 6:
                writer.J(30L);
                // Bytes write marker 30, then the payload through G, then the closing 2.
                writer.G(value.i());
                writer.J(2L);
                return;
            case 7: {
                String path = value.q();
                writer.J(37L);
                ArrayList segments = new ArrayList<>();
                // Empty parts from leading, trailing or doubled slashes are dropped before
                // counting, so "/a//b/" yields the two segments "a" and "b".
                String[] parts = path.split("/");
                int length = parts.length;
                for (int index = 0; index < length; index++) {
                    String part = parts[index];
                    if (!part.isEmpty()) {
                        segments.add(part);
                    }
                }
                // c19.o turns the cleaned segment list into a resource path whose segments are
                // then read by index through i.
                mr0 resourcePath = c19.o(segments);
                int size = resourcePath.a.size();
                // The leading path segments are skipped; only the document part is encoded.
                for (int step = 5; step < size; step++) {
                    String segment = resourcePath.i(step);
                    writer.J(60L);
                    writer.K(segment);
                }
                return;
            }
            case 8: {
                // Geo points write marker 45, then h() and i() as doubles, in that order.
                cr5 geoPoint = value.n();
                writer.J(45L);
                writer.H(geoPoint.h());
                writer.H(geoPoint.i());
                return;
            }
            case 9: {
                v70 arrayValue = value.g();
                writer.J(50L);
                // Each element is encoded by a recursive call, in list order, so nested arrays and
                // maps write their own markers and closing 2s inside this array.
                for (zpb element : (List<zpb>) arrayValue.b()) {
                    encodeValue(element, writer);
                }
                writer.J(2L);
                return;
            }
            case 10:
                // Map values are sorted into special kinds by lqb.i. Each branch below reads its
                // nested reserved keys directly and expects them to be present.
                switch (lqb.i(value).ordinal()) {
                    case 0: {
                        hj6 mapValue = value.p();
                        writer.J(47L);
                        Map regex = ((zpb) mapValue.i().get("__regex__")).p().i();
                        // The pattern is written before the options, and both are strings.
                        writer.K(((zpb) regex.get("pattern")).r());
                        writer.K(((zpb) regex.get("options")).r());
                        writer.J(2L);
                        return;
                    }
                    case 1: {
                        hj6 mapValue = value.p();
                        writer.J(43L);
                        // The object id is turned into bytes by String.getBytes() with no charset,
                        // which uses the platform default. The bytes are written through u51.l,
                        // and unlike plain bytes no closing 2 follows.
                        byte[] bytes = ((zpb) mapValue.i().get("__oid__")).r().getBytes();
                        writer.G(u51.l(bytes, 0, bytes.length));
                        return;
                    }
                    case 2: {
                        hj6 mapValue = value.p();
                        // The "__int__" entry is written under marker 15, like the plain integers
                        // of outer case 2, so it falls in the same numeric class as integers and
                        // doubles.
                        writer.J(15L);
                        writer.H(((zpb) mapValue.i().get("__int__")).o());
                        return;
                    }
                    case 3:
                        // The decimal string goes through Double.parseDouble and is then encoded
                        // as a double, in the same numeric class as cases 2 and 3. A string that
                        // is not a number throws NumberFormatException.
                        encodeDouble(Double.parseDouble(((zpb) value.p().i().get("__decimal128__")).r()), writer);
                        return;
                    case 4: {
                        hj6 mapValue = value.p();
                        writer.J(22L);
                        Map timestamp = ((zpb) mapValue.i().get("__request_timestamp__")).p().i();
                        // The seconds go into the upper 32 bits and the increment into the lower
                        // 32 bits. The mask keeps a negative increment from setting the upper
                        // bits. For seconds 1 and increment 2 the written value is 0x1_0000_0002,
                        // which is 4294967298.
                        writer.J(((zpb) timestamp.get("seconds")).o() << 32 | ((zpb) timestamp.get("increment")).o() & 0xffffffffL);
                        return;
                    }
                    case 5: {
                        u51 binary = ((zpb) value.p().i().get("__binary__")).i();
                        // A zero first byte selects marker 30, the same marker plain bytes use in
                        // case 6, and writes binary.y(1). Any other first byte writes the whole
                        // binary under marker 31.
                        if ((binary.c(0) & 0xff) == 0) {
                            writer.J(30L);
                            writer.G(binary.y(1));
                        } else {
                            writer.J(31L);
                            writer.G(binary);
                        }
                        writer.J(2L);
                        return;
                    }
                    case 6:
                        writer.J(7L);
                        return;
                    case 7:
                        // 999 and 2147483647 (Integer.MAX_VALUE) are fixed markers with no
                        // payload.
                        writer.J(999L);
                        return;
                    case 8:
                        writer.J(2147483647L);
                        return;
                    // A vector writes marker 53, then its dimension count under marker 15 through
                    // J, then the "value" key and the full array. The count is therefore encoded
                    // before any element.
                    case 9: {
                        Map fields = value.p().i();
                        writer.J(53L);
                        // The dimension count is taken from g().k() of the "value" entry and
                        // written as a raw J value after marker 15, not through H as integers are
                        // in the other cases.
                        int dimensions = ((zpb) fields.get("value")).g().k();
                        writer.J(15L);
                        writer.J(dimensions);
                        writer.J(25L);
                        writer.K("value");
                        // The whole "value" array is then encoded recursively under marker 50, so
                        // its elements follow the count and the "value" key.
                        encodeValue((zpb) fields.get("value"), writer);
                        return;
                    }
                    // A plain map writes marker 55, then a 25 marker, the key and the encoded
                    // value for each entry in the map's iteration order, and a closing 2.
                    default: {
                        hj6 mapValue = value.p();
                        writer.J(55L);
                        for (Map.Entry entry : (Set<Map.Entry>) mapValue.i().entrySet()) {
                            String key = (String) entry.getKey();
                            zpb fieldValue = (zpb) entry.getValue();
                            writer.J(25L);
                            writer.K(key);
                            encodeValue(fieldValue, writer);
                        }
                        writer.J(2L);
                        return;
                    }
                }
            default:
                kg7.z("unknown index value type ".concat(hga.A(value.t())));
                return;
        }
    }

    /**
     * Loads the HTTP flags once per process and caches them in httpFlags. Everything runs under
     * lock, so concurrent callers wait for the first load and then receive the same object.
     */
    public static r61 loadHttpFlags(Context context, boolean hasApiSignatureMatch, boolean isSystemApp) {
        // flags keeps the httpFlags read under the lock. When a load has already finished, that
        // object is returned after the lock is released.
        r61 flags;
        synchronized (lock) {
            // loadedVersion is set before loading starts. A load that throws leaves httpFlags
            // null, so the next call with the same version retries it instead of throwing.
            String version = loadedVersion;
            // The version is a fixed literal, so this check fails only if loadedVersion holds some
            // other string.
            if (version != null && !"155.0.8059.16".equals(version)) {
                throw new IllegalStateException("getHttpFlags() called multiple times with different versions");
            }
            flags = httpFlags;
            if (flags == null) {
                loadedVersion = "155.0.8059.16";
                // Each rqd.a call here is followed by a try whose finally calls Trace.endSection.
                // Keep that pairing when moving, adding or returning from steps.
                rqd.a("HttpFlagsLoader#getHttpFlags loading flags");
                try {
                    wyc flagsProto = null;
                    // The manifest value is read with a default of true, so the file is read
                    // unless the key is present and false.
                    if (!oid.K(context).getBoolean("android.net.http.ReadHttpFlags", true)) {
                        wc7.E("HttpFlagsLoader", "Not loading HTTP flags because they are disabled in the manifest");
                    } else {
                        try {
                            rqd.a("HttpFlagsLoader#getProviderApplicationInfo");
                            ApplicationInfo applicationInfo;
                            try {
                                ResolveInfo info = context.getPackageManager()
                                        .resolveService(new Intent("android.net.http.FLAGS_FILE_PROVIDER"), 1048576);
                                // A missing resolver is treated as a normal case. It is logged at
                                // info level, the file step is skipped, and flagsProto stays null.
                                if (info != null) {
                                    applicationInfo = info.serviceInfo.applicationInfo;
                                } else {
                                    Log.i("cn_HttpFlagsLoader",
                                            "Unable to resolve the HTTP flags file provider package. This is expected if the host system is not set up to provide HTTP flags.");
                                    applicationInfo = null;
                                }
                            } finally {
                                // This endSection closes the getProviderApplicationInfo section,
                                // so that the loadFlagsFile section opened below is not nested
                                // inside it.
                                Trace.endSection();
                            }
                            if (applicationInfo != null) {
                                wc7.E("HttpFlagsLoader", "Found application exporting HTTP flags: %s",
                                        applicationInfo.packageName);
                                // The file read is
                                // <deviceProtectedDataDir>/app_httpflags/flags.binarypb of the
                                // provider app.
                                File file = new File(new File(new File(applicationInfo.deviceProtectedDataDir),
                                        "app_httpflags"), "flags.binarypb");
                                Object[] pathArgs = new Object[]{file.getAbsolutePath()};
                                wc7.E("HttpFlagsLoader", "HTTP flags file path: %s", pathArgs);
                                rqd.a("HttpFlagsLoader#loadFlagsFile");
                                wyc fileFlags;
                                try {
                                    // try-with-resources closes the stream whether wyc.m returns
                                    // or throws.
                                    try (FileInputStream stream = new FileInputStream(file)) {
                                        fileFlags = wyc.m(stream);
                                    } catch (FileNotFoundException e) {
                                        Log.i("cn_HttpFlagsLoader", "HTTP flags file `" + file.getPath()
                                                + "` is missing. This is expected if HTTP flags functionality is currently disabled in the host system.");
                                        fileFlags = null;
                                    } catch (IOException e) {
                                        throw new RuntimeException("Unable to read HTTP flags file", e);
                                    }
                                } finally {
                                    Trace.endSection();
                                }
                                if (fileFlags != null) {
                                    // Level 3 is Log.DEBUG. The whole proto is formatted into the
                                    // log only when debug logging is on for this tag.
                                    if (Log.isLoggable("HttpFlagsLoader", 3)) {
                                        wc7.E("HttpFlagsLoader", "Successfully loaded HTTP flags: %s", fileFlags);
                                    }
                                    flagsProto = fileFlags;
                                }
                            }
                        } catch (RuntimeException e) {
                            Log.i("cn_HttpFlagsLoader", "Unable to load HTTP flags file", e);
                        }
                    }
                    // With no usable file, flags are built from the empty default proto, so
                    // httpFlags is non-null after every load that gets this far.
                    httpFlags = r61.f(flagsProto == null ? (wyc) wyc.l().b() : flagsProto,
                            context.getPackageName(), isSystemApp);
                    // Only the "Cronet_log_me" entry is logged. hasApiSignatureMatch changes
                    // nothing except the "API" or "Impl" label in that line.
                    v1d logLine = (v1d) Collections.unmodifiableMap(httpFlags.b).get("Cronet_log_me");
                    if (logLine != null) {
                        Log.i("cn_HttpFlagsLoader",
                                "HTTP flags log line (" + (hasApiSignatureMatch ? "API" : "Impl") + "): " + logLine.b());
                    }
                    // The return runs inside the synchronized block, so httpFlags is already set
                    // before another caller can take the lock, and the finally closes the outer
                    // trace section.
                    return httpFlags;
                } finally {
                    Trace.endSection();
                }
            }
        }
        return flags;
    }

    /**
     * Converts a key to its proto form. The key bytes and salt size go into the proto, and the
     * variant picks the output prefix. Only ki.o and ki.p can be serialized; any other variant
     * throws GeneralSecurityException.
     */
    public static a76 serializeXAesGcmKey(l4e key) throws GeneralSecurityException {
        // The key proto and the parameters proto are built with separate builders. The parameters,
        // which hold the salt size, are set on the key before it is serialized.
        aed keyBuilder = d2d.v();
        byte[] keyBytes = ((h4d) key.b.b).b();
        kdd keyValue = ldd.o(keyBytes, 0, keyBytes.length);
        keyBuilder.d();
        d2d.z((d2d) keyBuilder.b, keyValue);
        aed paramsBuilder = k2d.v();
        c5e parameters = key.a;
        int saltSize = parameters.b;
        paramsBuilder.d();
        k2d.x((k2d) paramsBuilder.b, saltSize);
        k2d params = (k2d) paramsBuilder.c();
        keyBuilder.d();
        d2d.A((d2d) keyBuilder.b, params);
        // serializedKey captures the proto as it is built at this point, so a field set after this
        // line would not be included.
        kdd serializedKey = ((d2d) keyBuilder.c()).d();
        qg keyMaterialType = qg.j;
        ki variant = parameters.a;
        qmd outputPrefixType;
        // ki.o maps to qmd.c and ki.p to qmd.e. serializeParameters, parseKey and parseParameters
        // use the same mapping, and a stored key round-trips only while all four agree.
        if (variant != ki.o) {
            if (variant != ki.p) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.b));
            }
            outputPrefixType = qmd.e;
        } else {
            outputPrefixType = qmd.c;
        }
        // The result carries the same type URL that parseKey checks, together with qg.j, the
        // chosen prefix and key.d.
        return a76.w("type.googleapis.com/google.crypto.tink.XAesGcmKey", serializedKey, keyMaterialType, outputPrefixType, key.d);
    }

    /**
     * Creates the shared instance on the first call under the class lock. Later calls return it
     * and ignore their context and intent. The application context is passed in, not the caller's
     * context.
     */
    public static synchronized fle getInstance(Context context, Intent intent) {
        ddd current = instance;
        if (current == null) {
            // Only the first caller's intent is ever used. The context is reduced to its
            // application context before ddd is built.
            current = new ddd(context.getApplicationContext(), intent);
            // Registration in current.b.e happens once, at creation.
            current.b.e.add(current);
            instance = current;
        }
        return current;
    }

    /**
     * Builds a template that holds only the variant's prefix and the salt size, with no key
     * material.
     */
    public static zeb serializeParameters(c5e parameters) throws GeneralSecurityException {
        // The variant is checked first, so an unsupported variant throws before any builder is
        // created. The mapping is the one used by serializeXAesGcmKey.
        ki variant = parameters.a;
        qmd outputPrefixType;
        if (variant != ki.o) {
            if (variant != ki.p) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.b));
            }
            outputPrefixType = qmd.e;
        } else {
            outputPrefixType = qmd.c;
        }
        aed formatBuilder = i2d.v();
        aed paramsBuilder = k2d.v();
        int saltSize = parameters.b;
        paramsBuilder.d();
        k2d.x((k2d) paramsBuilder.b, saltSize);
        k2d params = (k2d) paramsBuilder.c();
        formatBuilder.d();
        i2d.y((i2d) formatBuilder.b, params);
        return zeb.e("type.googleapis.com/google.crypto.tink.XAesGcmKey", outputPrefixType, ((i2d) formatBuilder.c()).d());
    }

    /**
     * Rebuilds a key from its proto. The type URL must be XAesGcmKey, the version 0 and the key
     * exactly 32 bytes. A wrong version or size, or an unknown output prefix, throws
     * GeneralSecurityException. A value that cannot be parsed returns null after r1c.m, and a
     * wrong type URL returns null after kg7.z.
     */
    public static l4e parseKey(a76 keyProto) throws GeneralSecurityException {
        // keyProto.b holds the type URL. Any other URL skips parsing and goes straight to kg7.z.
        if (((String) keyProto.b).equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            try {
                ldd value = (ldd) keyProto.c_2;
                // d2d.w parses the stored bytes with xdd.a. A parse failure appears as ped and is
                // handled by the catch below.
                d2d xAesGcmKey = d2d.w(value, xdd.a);
                // Version and size are checked before the output prefix, so a bad key reports
                // these errors first.
                if (xAesGcmKey.u() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                if (xAesGcmKey.y().d() != 32) {
                    throw new GeneralSecurityException("Only 32 byte key size is accepted");
                }
                qmd outputPrefixType = (qmd) keyProto.e;
                ki variant;
                if (outputPrefixType == qmd.c) {
                    variant = ki.o;
                } else {
                    if (outputPrefixType != qmd.e) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                                .concat(String.valueOf(outputPrefixType)));
                    }
                    variant = ki.p;
                }
                // The parameters are rebuilt from xAesGcmKey.x().u() and the variant chosen above.
                // The key bytes are then wrapped by h4d.a and f1c, and keyProto.f is passed
                // through as an Integer.
                c5e parameters = c5e.b(xAesGcmKey.x().u(), variant);
                byte[] keyBytes = xAesGcmKey.y().r();
                return l4e.v0(parameters, new f1c(h4d.a(keyBytes), 2), (Integer) keyProto.f);
            } catch (ped e) {
                r1c.m("Parsing XAesGcmKey failed");
                return null;
            }
        }
        kg7.z("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
        return null;
    }

    /**
     * Rebuilds parameters from a template using the same version 0 rule and prefix mapping as
     * parseKey. An unparseable value, a non-zero version or a wrong type URL return null after the
     * logging call. An unknown prefix throws.
     */
    public static c5e parseParameters(zeb keyTemplate) throws GeneralSecurityException {
        String typeUrl = (String) keyTemplate.c_2;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            i2d format;
            try {
                ldd value = (ldd) keyTemplate.b;
                // The value is parsed before any other check. A ped from i2d.w is logged together
                // with the exception, and the method returns null.
                format = i2d.w(value, xdd.a);
            } catch (ped e) {
                r1c.n("Parsing XAesGcmParameters failed: ", e);
                return null;
            }
            // Unlike parseKey, a non-zero version here returns null after r1c.m rather than
            // throwing.
            if (format.u() == 0) {
                qmd outputPrefixType = (qmd) keyTemplate.d;
                ki variant;
                if (outputPrefixType == qmd.c) {
                    variant = ki.o;
                } else {
                    if (outputPrefixType != qmd.e) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                                .concat(String.valueOf(outputPrefixType)));
                    }
                    variant = ki.p;
                }
                // Only format.x().u() and the variant go into c5e.b. No key size is checked,
                // because a template holds no key bytes.
                return c5e.b(format.x().u(), variant);
            }
            r1c.m("Only version 0 parameters are accepted");
            return null;
        }
        kg7.z("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
        return null;
    }

    /**
     * Renders content through s95.c with expanded as its first argument. The toggle state is
     * remembered once per slot and is passed both to the vf effect and to the tf content lambda.
     */
    public static final void ToggleCard(boolean expanded, zg4 content, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(1882221275);
        // Each parameter takes three bits of dirty, starting at bit 1. The higher value (4, 32,
        // 256 and so on) is used when the composer reports the argument changed, the lower one (2,
        // 16, 128) otherwise. changed is OR-ed in, so bits supplied by the caller stay set.
        int dirty = (composer.changed(expanded) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bit of both slots. The second argument to O is false only
        // for 18, where both slots read "unchanged" and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object stateValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The toggle state starts as false and is created once for this slot. A change of
            // expanded rebuilds only the effect below, not the state.
            if (stateValue == companion.getEmpty()) {
                stateValue = jb2.O(Boolean.FALSE);
                composer.updateRememberedValue(stateValue);
            }
            bx6 toggleState = (bx6) stateValue;
            Boolean effectKey = expanded;
            int expandedBits = dirty & 0xe;
            Object effect = composer.rememberedValue();
            // The effect is rebuilt only when expanded's slot reads 4, and expanded is passed to
            // l2d.f as its key.
            if (expandedBits == 4 || effect == companion.getEmpty()) {
                effect = new vf(expanded, toggleState, null);
                composer.updateRememberedValue(effect);
            }
            l2d.f(composer, (ph4) effect, effectKey);
            // s95.c receives expanded, mo3.a.getNone(), an fo3.d built from ffb.J(150, 6, null)
            // and 2, and the tf lambda. expandedBits forwards expanded's slot in the changed mask.
            s95.c(expanded, null, mo3.a.getNone(), fo3.d(ffb.J(150, 6, null), 2), null,
                    que.D(119091459, new tf(0, toggleState, content), composer), composer, expandedBits | 0x30c00, 18);
        } else {
            composer.skipToGroupEnd();
        }
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's changed, not dirty, so a restarted call
            // recomputes its own bits.
            scope.d = new uf(expanded, content, changed, 0);
        }
    }

    /**
     * Ad slot. In preview no provider is read and showAds stays false, so no ad view is created.
     * Otherwise the ad view is replaced whenever context, jobId, userProfile or the refresh
     * counter's value changes.
     */
    public static final void AdBanner(String jobId, ed userProfile, tua activity, bh4 onEvent, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1193197458);
        // jobId takes the first slot, and userProfile, activity and onEvent take the slots that
        // start at bits 7, 10 and 13. No slot value is OR-ed into bits 4–6, so bit 4, which the
        // skip test requires, can come only from changed.
        int dirty = changed | (composer.changed(jobId) ? 4 : 2) | (composer.changedInstance(userProfile) ? 256 : 128) | (composer.changedInstance(activity) ? 2048 : 1024)
                | (composer.changedInstance(onEvent) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // startDefaults and endDefaults bracket the defaults section. When bit 0 of changed is
            // set and the defaults are still valid, the composer skips to the end of that group.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean inPreview = (Boolean) composer.consume(ga5.a);
            Composer.Companion companion = Composer.Companion;
            kd adView = null;
            qs6 provider;
            // The two branches open replace groups with different keys, so a change of inPreview
            // replaces the group instead of reusing its slots.
            if (inPreview) {
                composer.startReplaceGroup(-1395776305);
                composer.endReplaceGroup();
                provider = null;
            } else {
                composer.startReplaceGroup(-1395765423);
                Object cached = composer.rememberedValue();
                if (cached == companion.getEmpty()) {
                    // The provider is fetched from AppServices only the first time this slot is
                    // filled, and is kept afterwards.
                    cached = AppServices.getCredentialProvider();
                    composer.updateRememberedValue(cached);
                }
                provider = (qs6) cached;
                composer.endReplaceGroup();
            }
            boolean showAds;
            if (provider != null) {
                composer.startReplaceGroup(-1395667711);
                // showAdsState comes from b01.q over provider.a().t. Its value, read below,
                // becomes showAds, so showAds always reflects the provider's current value.
                jea showAdsState = b01.q(provider.a().t, composer);
                uz5 event = uz5.ON_RESUME;
                boolean providerChanged = composer.changedInstance(provider);
                Object onResume = composer.rememberedValue();
                if (providerChanged || onResume == companion.getEmpty()) {
                    // The sk handler is rebuilt only when provider changes, and dv2.d receives it
                    // together with the ON_RESUME event.
                    onResume = new sk(provider, 8);
                    composer.updateRememberedValue(onResume);
                }
                dv2.d(event, null, (zg4) onResume, composer, 6);
                showAds = (Boolean) showAdsState.getValue();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1395457598);
                composer.endReplaceGroup();
                showAds = false;
            }
            boolean showAdsChanged = composer.changed(showAds);
            int jobIdBits = dirty & 0xe;
            // The refresh counter restarts at 0 whenever showAds, jobId or userProfile changes.
            boolean counterKeysChanged = showAdsChanged | jobIdBits == 4 | composer.changed(userProfile);
            Object counterValue = composer.rememberedValue();
            if (counterKeysChanged || counterValue == companion.getEmpty()) {
                counterValue = new bp7(0);
                composer.updateRememberedValue(counterValue);
            }
            bp7 refreshCounter = (bp7) counterValue;
            // Both branches open a replace group. Only the showAds branch creates an ad view, so
            // adView stays null whenever ads are off or the composable runs in preview.
            if (!showAds) {
                composer.startReplaceGroup(-1395261952);
            } else {
                composer.startReplaceGroup(-1395234145);
                int refreshCount = refreshCounter.h();
                // Reading refreshCounter.h() makes the counter value a key of the ad view, so each
                // new count yields a new kd.
                boolean keysChanged = composer.changed(context) | jobIdBits == 4 | composer.changed(userProfile);
                boolean anyChanged = composer.changed(refreshCount) | keysChanged;
                Object createdAd = composer.rememberedValue();
                if (anyChanged || createdAd == companion.getEmpty()) {
                    // requireNonNull makes a null context fail here with NullPointerException
                    // before kd is constructed.
                    createdAd = new kd(Objects.requireNonNull(context));
                    composer.updateRememberedValue(createdAd);
                }
                adView = (kd) createdAd;
            }
            composer.endReplaceGroup();
            boolean adChanged = composer.changed(adView);
            Object visibleValue = composer.rememberedValue();
            if (adChanged || visibleValue == companion.getEmpty()) {
                // visibleState starts as adView != null and is recreated with every new adView.
                visibleValue = jb2.O(adView != null);
                composer.updateRememberedValue(visibleValue);
            }
            jea visibleState = (bx6) visibleValue;
            // lifecycleState follows the lifecycle obtained from j76.a. Its value is passed to
            // l2d.h together with the ad view and its visibility.
            jea lifecycleState = y44.g(((i06) composer.consume(j76.a)).getLifecycle(), composer);
            Boolean isVisible = (Boolean) visibleState.getValue();
            vz5 lifecycle = (vz5) lifecycleState.getValue();
            // The rb block is rebuilt whenever adView, visibleState, lifecycleState or
            // refreshCounter reports changed, and refreshCounter is one of its inputs.
            boolean effectKeysChanged = composer.changedInstance(adView) | composer.changed(visibleState) | composer.changed(lifecycleState) | composer.changed(refreshCounter);
            Object effect = composer.rememberedValue();
            if (effectKeysChanged || effect == companion.getEmpty()) {
                rb effectBlock = new rb(adView, visibleState, lifecycleState, refreshCounter, null, 3);
                composer.updateRememberedValue(effectBlock);
                effect = effectBlock;
            }
            l2d.h(adView, isVisible, lifecycle, (ph4) effect, composer);
            if (adView != null) {
                composer.startReplaceGroup(-1394580975);
                // The load block exists only while there is an ad view. It is rebuilt when jobId,
                // visibleState, provider, adView or userProfile change.
                boolean loadKeysChanged = jobIdBits == 4 | (composer.changed(visibleState) | composer.changedInstance(provider) | composer.changedInstance(adView)) | composer.changedInstance(userProfile);
                Object load = composer.rememberedValue();
                if (loadKeysChanged || load == companion.getEmpty()) {
                    load = new db(provider, adView, jobId, userProfile, visibleState, 3);
                    composer.updateRememberedValue(load);
                }
                l2d.b(adView, (bh4) load, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1393717036);
                composer.endReplaceGroup();
            }
            Modifier base = Modifier.Companion;
            // The box modifier applies f6a.d with 1.0F and then draws the background colour with
            // the ze5.f shape. Children are placed at the top start.
            Modifier background = ol6.q(f6a.d(base, 1.0F), txa.W(composer, R.color.background), ze5.f);
            dm6 measurePolicy = l01.c(bm.a.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            oy7 localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = s21.M(composer, background);
            wv1 nodeFactory = xv1.gp;
            zg4 nodeConstructor = nodeFactory.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            mcc.D(nodeFactory, composer, measurePolicy, composer, localMap);
            que.F(composer, mcc.l(nodeFactory, composer, compositeKeyHash, composer), materializedModifier);
            Boolean showBanner = (Boolean) visibleState.getValue();
            // oy.b receives the current visibility and the label "bannerOrAffiliateAd". The fq0
            // content receives adView, which is null whenever ads are off, together with
            // userProfile, activity, context and onEvent.
            oy.b(showBanner, f6a.d(base, 1.0F), null, null, "bannerOrAffiliateAd", null,
                    que.D(1330953591, new fq0(adView, userProfile, activity, context, onEvent), composer), composer, 1597488, 44);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new uj(jobId, userProfile, activity, onEvent, changed, 1);
        }
    }

    public static final void PhotoPicker(File localFile, p42 status, Modifier modifier, long photoVersion, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1758081305);
        // status is compared by its ordinal. 0x493 and 1170 test bit 0 and the low bit of the four
        // slots filled here.
        int dirty = changed | (composer.changedInstance(localFile) ? 4 : 2) | (composer.changed(status.ordinal()) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changed(photoVersion) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            float fontScale = ((Configuration) composer.consume(rr.a)).fontScale;
            Float validScale = fontScale;
            // NaN, infinite, zero and negative font scales fall back to 1.0. The first test
            // rejects NaN as well as infinity, because every comparison with NaN is false.
            if (!(Math.abs(fontScale) <= Float.MAX_VALUE) || !(fontScale > 0.0F)) {
                validScale = null;
            }
            float scale;
            if (validScale != null) {
                scale = validScale;
            } else {
                scale = 1.0F;
            }
            // The tablet flag is read through cfe.l on every run of the body, so sizes follow it
            // whenever the body runs.
            boolean isTablet = cfe.l(composer);
            // Sizes scale with the font. At fontScale 1.3 a tablet gets a 156 photo, a 39 badge
            // and 5.2 badge padding. A phone gets 109.2, 33.8 and 5.2.
            float photoSize = (isTablet ? 120.0F : 84.0F) * scale;
            float badgeSize = (isTablet ? 30.0F : 26.0F) * scale;
            float badgePadding = scale * 4.0F;
            yl alignment = bm.a;
            dm6 measurePolicy = l01.c(alignment.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            oy7 localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = s21.M(composer, modifier);
            wv1 nodeFactory = xv1.gp;
            zg4 nodeConstructor = nodeFactory.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            mcc.D(nodeFactory, composer, measurePolicy, composer, localMap);
            que.F(composer, mcc.l(nodeFactory, composer, compositeKeyHash, composer), materializedModifier);
            xu4 boxScope = xu4.e;
            Modifier base;
            // With a file, an image request is built. Without one, the photo_default_cv drawable
            // is shown. Each branch uses a replace group with its own key and sets base, which the
            // badge below uses.
            if (localFile != null) {
                composer.startReplaceGroup(-916983928);
                m35 requestBuilder = new m35(context);
                requestBuilder.c = localFile;
                // The request key is the path plus photoVersion, for example "/x/photo.jpg:3", so
                // the same file with a new version gets a new key.
                String cacheKey = localFile.getAbsolutePath() + ":" + photoVersion;
                requestBuilder.e = new ln6(cacheKey);
                n35 request = requestBuilder.a();
                String description = cfe.W(composer, R.string.contact_info_photo);
                base = Modifier.Companion;
                cfe.a(request, description,
                        s21.n(qr.D(ol6.q(f6a.m(qr.H(base, 12.0F, 0.0F, 12.0F, 12.0F, 2), photoSize),
                        txa.W(composer, R.color.textColor), nc9.a(9.0F)), 2.0F), nc9.a(7.0F)), null, null, composer, 0, 4088);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-916023517);
                on7 placeholder = q97.q(R.drawable.photo_default_cv, 0, composer);
                String description = cfe.W(composer, R.string.action_select_photo);
                long tint = txa.W(composer, R.color.plusPurchaseButtonTextColor);
                base = Modifier.Companion;
                z15.b(placeholder, description,
                        qr.D(ol6.q(f6a.m(qr.H(base, 12.0F, 0.0F, 12.0F, 12.0F, 2), photoSize), txa.W(composer, R.color.textColor),
                        nc9.a(9.0F)), 2.0F), tint, composer, 8, 0);
                composer.endReplaceGroup();
            }
            // The badge shows the edit icon only for HAS_PHOTO; every other status shows the plus
            // icon.
            on7 badgeIcon = q97.q(status == p42.HAS_PHOTO ? R.drawable.ic_edit : R.drawable.ic_plus, 0, composer);
            String badgeDescription = cfe.W(composer, R.string.action_select_photo);
            long badgeTint = txa.W(composer, R.color.colorWhite);
            // boxScope.r aligns the badge to the bottom end of the box, and f6a.m sizes it to
            // badgeSize.
            Modifier badgeModifier = f6a.m(boxScope.r(base, alignment.getBottomEnd()), badgeSize);
            mc9 circle = nc9.a;
            z15.b(badgeIcon, badgeDescription,
                    qr.D(ol6.q(qr.D(cfe.m(badgeModifier, 3.0F, txa.W(composer, R.color.background), circle), 2.0F),
                    txa.W(composer, R.color.saveColor), circle), badgePadding < 0.0F ? 0.0F : badgePadding), badgeTint, composer, 8, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new s32(localFile, status, modifier, photoVersion, changed);
        }
    }

    /**
     * input and freeCredits are read from state before the group starts, so both reflect the state
     * passed to this call.
     */
    public static final void ExamplesAssistantInput(ws3 state, bh4 onInputChanged, zg4 onGenerate, Modifier modifier, Composer $composer, int changed) {
        String input = state.e;
        int freeCredits = state.k;
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(1418996901);
        // 0xc00 fills modifier's slot, so bit 10, which the skip test requires, is always set and
        // modifier never forces the body to run.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onInputChanged) ? 32 : 16) | (composer.changedInstance(onGenerate) ? 256 : 128) | 0xc00;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier base = Modifier.Companion;
            // getQuantityString picks the plural form for freeCredits and formats the same number
            // into it.
            String creditsText = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources()
                    .getQuantityString(R.plurals.examples_assistant_free_credits, freeCredits, Integer.valueOf(freeCredits));
            composer.startReplaceGroup(-2143564392);
            String jobDescription = state.g;
            // The field label is the hint string when dja.k0(jobDescription) is true, and the job
            // description itself otherwise.
            String label = dja.k0(jobDescription) ? cfe.W(composer, R.string.examples_assistant_input_hint) : jobDescription;
            composer.endReplaceGroup();
            // The credits line is given alpha 0 rather than left out while state.d is set or no
            // credits remain.
            float creditsAlpha = !state.d && freeCredits >= 1 ? 1.0F : 0.0F;
            // The card uses plusColor500 with button_corner_radius corners. qr.G gets padding_s2
            // for its first three sides and padding_s for the last.
            Modifier card = ol6.q(base, txa.W(composer, R.color.plusColor500), nc9.a(cfe.s(composer, R.dimen.button_corner_radius)));
            float topPadding = cfe.s(composer, R.dimen.padding_s2);
            Modifier padded = qr.G(card, cfe.s(composer, R.dimen.padding_s2), topPadding, cfe.s(composer, R.dimen.padding_s2),
                    cfe.s(composer, R.dimen.padding_s));
            f60 vertical = l60.c;
            yl alignment = bm.a;
            qp1 columnPolicy = pp1.a(vertical, alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            oy7 columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = s21.M(composer, padded);
            wv1 nodeFactory = xv1.gp;
            zg4 columnConstructor = nodeFactory.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            mcc.C(nodeFactory, composer, columnPolicy, composer, columnLocals);
            que.F(composer, mcc.l(nodeFactory, composer, columnKeyHash, composer), columnModifier);
            // The header row places the title and the Plus label with spaceBetween and centres
            // them vertically.
            am centerVertically = alignment.getCenterVertically();
            st8 spaceBetween = l60.f;
            Modifier headerModifier = f6a.d(base, 1.0F);
            wc9 headerPolicy = uc9.a(spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            oy7 headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = s21.M(composer, headerModifier);
            zg4 headerConstructor = nodeFactory.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerConstructor);
            } else {
                composer.useNode();
            }
            mcc.E(nodeFactory, composer, headerPolicy, composer, headerLocals);
            que.F(composer, mcc.l(nodeFactory, composer, headerKeyHash, composer), headerMaterialized);
            String title = cfe.W(composer, R.string.cv_assistant);
            e4b titleStyle = w2b.a(w2b.e(composer));
            tn1 colors = un1.b;
            long white = colors.getWhite_0d7_KjU();
            Modifier titleModifier = f6a.d(base, 1.0F);
            if (!(1.0F > 0.0)) {
                i85.a("invalid weight; must be greater than zero");
            }
            // ot5 gives the title weight 1.0 with fill set to true, so the title takes the width
            // that the Plus label leaves free.
            x2b.b(title, titleModifier.then(new ot5(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)), white, 0L, 0L,
                    null, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 131064);
            rq2.i(R.dimen.padding_m, 0, composer);
            String plusLabel = cfe.W(composer, R.string.plus_column_plus);
            e4b plusStyle = w2b.c(w2b.e(composer), composer);
            long plusTextColor = colors.getWhite_0d7_KjU();
            Modifier plusBackground = ol6.q(base, txa.W(composer, R.color.plusColor700), nc9.a(cfe.s(composer, R.dimen.button_corner_radius)));
            float plusVerticalPadding = cfe.s(composer, R.dimen.padding_xxs);
            x2b.b(plusLabel, qr.E(plusBackground, cfe.s(composer, R.dimen.padding_xs2), plusVerticalPadding), plusTextColor, 0L, 0L, null, null, 0L, 0, false,
                    0, 0, plusStyle, composer, 384, 0, 131064);
            composer.endNode();
            rq2.e(R.dimen.padding_s, 0, composer);
            String message = cfe.W(composer, R.string.examples_assistant_message);
            e4b messageStyle = w2b.c(w2b.e(composer), composer);
            x2b.b(message, null, txa.W(composer, R.color.grey200), 0L, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
            rq2.e(R.dimen.padding_m, 0, composer);
            // isError is true exactly when state.h is non-null, and the same string is shown as
            // the error text.
            String error = state.h;
            boolean isError = error != null;
            // The field is disabled while state.j is set. The same flag drives the generate
            // button's loading state below.
            boolean enabled = !state.j;
            int textType = jp5.b.getText_PjHm6EE();
            int wordsCapitalization = fp5.b.getWords_IUNYP9k();
            int goAction = d45.b.getGo_eUduSuo();
            // The keyboard uses words capitalization, the text type and the Go action. 112 is
            // passed to hp5 unchanged.
            hp5 keyboardOptions = new hp5(wordsCapitalization, textType, goAction, 112);
            // The Go action is rebuilt when state or onGenerate reports changed.
            int actionKeysChanged = ((dirty & 0xe) != 4 && !composer.changedInstance(state) ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object onGo = composer.rememberedValue();
            if (actionKeysChanged != 0 || onGo == Composer.Companion.getEmpty()) {
                // r1 holds state and onGenerate. Because it is rebuilt when either of them
                // changes, the Go key always acts on the current pair.
                onGo = new r1(23, state, onGenerate);
                composer.updateRememberedValue(onGo);
            }
            bh4 onGoAction = (bh4) onGo;
            dp5 keyboardActions = new dp5(null, onGoAction, null, null, 61);
            b0b fieldColors = pl2.b(colors.getWhite_0d7_KjU(), txa.W(composer, R.color.grey200), txa.W(composer, R.color.highlightColor300),
                    txa.W(composer, R.color.deleteColor400), 0L, composer, 16);
            // dirty & 0x70 forwards onInputChanged's slot, so a callback that the caller reports
            // as unchanged is not checked again inside pl2.a.
            pl2.a(input, onInputChanged, label, f6a.d(base, 1.0F), enabled, false, null, null, isError, error, null, keyboardOptions, keyboardActions, false, 0, 0, false, false, null,
                    null, null, fieldColors, null, composer, dirty & 0x70 | 0xc00, 0, 12569056);
            rq2.e(R.dimen.padding_m, 0, composer);
            am footerAlignment = alignment.getCenterVertically();
            Modifier footerModifier = f6a.d(base, 1.0F);
            wc9 footerPolicy = uc9.a(spaceBetween, footerAlignment, composer, 54);
            int footerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            oy7 footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = s21.M(composer, footerModifier);
            zg4 footerConstructor = nodeFactory.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(footerConstructor);
            } else {
                composer.useNode();
            }
            mcc.E(nodeFactory, composer, footerPolicy, composer, footerLocals);
            que.F(composer, mcc.l(nodeFactory, composer, footerKeyHash, composer), footerMaterialized);
            e4b creditsStyle = w2b.c(w2b.e(composer), composer);
            long creditsColor = txa.W(composer, R.color.grey200);
            Modifier creditsModifier = f6a.d(base, 1.0F);
            if (!(1.0F > 0.0)) {
                i85.a("invalid weight; must be greater than zero");
            }
            // rq2.k applies creditsAlpha. A hidden credits line still takes its width, so the
            // generate button does not move when the line appears or disappears.
            x2b.b(creditsText, rq2.k(creditsModifier.then(new ot5(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)), creditsAlpha),
                    creditsColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, creditsStyle, composer, 0, 0, 131064);
            rq2.i(R.dimen.padding_m, 0, composer);
            String generateLabel = cfe.W(composer, R.string.examples_assistant_generate);
            long buttonTextColor = colors.getWhite_0d7_KjU();
            long progressColor = colors.getWhite_0d7_KjU();
            long buttonColor = txa.W(composer, R.color.plusColor500);
            e4b buttonStyle = w2b.a(w2b.e(composer));
            // Generate is enabled only when dja.k0(input) is false.
            boolean canGenerate = !dja.k0(input);
            boolean loading = state.j;
            // dirty >> 3 & 0x70 moves onGenerate's slot from bits 7–9 down to bits 4–6, which is
            // the slot of v41.a where onGenerate is passed.
            v41.a(generateLabel, onGenerate, buttonTextColor, f6a.b(base, 0.0F, cfe.s(composer, R.dimen.button_small), 1), 0, null, null,
                    progressColor, buttonColor, canGenerate, loading, buttonStyle, 0L, 0L, false, false, composer, dirty >> 3 & 0x70 | 0xc00180, 0, 61552);
            // The two endNode calls close the footer row and then the outer column. The header row
            // was closed earlier.
            composer.endNode();
            composer.endNode();
            // When the body runs, the restart lambda receives Modifier.Companion. When the body is
            // skipped, it receives the caller's modifier.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new uj(state, onInputChanged, onGenerate, usedModifier, changed, 6);
        }
    }

    public static final void ConditionalContent(boolean visible, fu1 content, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1835072965);
        int dirty = (composer.changed(visible) ? 4 : 2) | changed;
        // content has no slot of its own. Bit 4, which the skip test needs, can come only from
        // changed.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Each branch opens a group with its own key before the shared p(false), so switching
            // visible changes the group key at this position.
            if (visible) {
                composer.startReplaceGroup(1726443364);
                content.invoke(composer, Integer.valueOf(6));
            } else {
                composer.startReplaceGroup(1980145383);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ei1(visible, content, changed);
        }
    }

    /**
     * va5.i converts bitmapFormat into the Bitmap.Config that is used only below API 26. From API
     * 26, wp.k receives the format and the kp1.e colour space instead.
     */
    public static mt createBitmap(int width, int height, int bitmapFormat) {
        pa9 colorSpace = kp1.e;
        Bitmap.Config config = va5.i(bitmapFormat);
        Bitmap bitmap;
        // From API 26 the colour space is passed to wp.k. Below that it is dropped, and the bitmap
        // is marked as having alpha explicitly.
        if (Build.VERSION.SDK_INT >= 26) {
            bitmap = wp.k(width, height, bitmapFormat, colorSpace);
        } else {
            // With a null DisplayMetrics, the bitmap keeps its default density.
            bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, config);
            bitmap.setHasAlpha(true);
        }
        return new mt(bitmap);
    }

    public static final void AffiliateLabel(String channelTitle, Modifier modifier, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-686029767);
        // 0x30 fills modifier's slot, so only channelTitle and the caller's bits decide whether
        // the body is skipped.
        int dirty = (composer.changed(channelTitle) ? 4 : 2) | changed | 0x30;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier base = Modifier.Companion;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration configuration = (Configuration) composer.consume(rr.a);
            // ol6.h0 turns the colour into an int. That int is one of the keys of the update
            // lambda below.
            int textColor = ol6.h0(txa.W(composer, R.color.textColor));
            boolean contextChanged = composer.changed(context);
            boolean configChanged = composer.changed(configuration) | contextChanged;
            Object cached = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The typeface is rebuilt when context or configuration changes. The view factory
            // below is created once, and the update lambda is rebuilt when the colour, the
            // typeface or the title changes.
            if (configChanged || cached == companion.getEmpty()) {
                cached = l62.a(context);
                composer.updateRememberedValue(cached);
            }
            oj6 typeface = (oj6) cached;
            Object factoryValue = composer.rememberedValue();
            if (factoryValue == companion.getEmpty()) {
                factoryValue = new np2(20);
                composer.updateRememberedValue(factoryValue);
            }
            bh4 factory = (bh4) factoryValue;
            boolean updateKeysChanged = composer.changed(textColor) | composer.changedInstance(typeface) | (dirty & 0xe) == 4;
            Object updateValue = composer.rememberedValue();
            if (updateKeysChanged || updateValue == companion.getEmpty()) {
                updateValue = new gs3(textColor, typeface, channelTitle);
                composer.updateRememberedValue(updateValue);
            }
            // bva.b receives the factory, which is created only the first time its slot is filled,
            // together with the gs3 update that holds the colour, the typeface and the title.
            bva.b(factory, base, (bh4) updateValue, composer, 54, 0);
            // When the body runs, the restart lambda receives Modifier.Companion instead of the
            // caller's modifier.
            modifier = base;
        } else {
            composer.skipToGroupEnd();
        }
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new yj(channelTitle, modifier, changed, 1);
        }
    }

    public static final void EmploymentLevelPicker(String question, List options, bl3 selected, bh4 onSelect, float horizontalPadding, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(1688415063);
        // A null selection is compared as ordinal -1.
        int dirty = changed | (composer.changed(question) ? 4 : 2) | (composer.changed(options) ? 32 : 16)
                | (composer.changed(selected == null ? -1 : selected.ordinal()) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024) | (composer.changed(horizontalPadding) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Modifier base = Modifier.Companion;
            // f6a.c is applied first, then txa.b1 with the state from txa.V0, then of7.v, and
            // finally qr.F adds horizontalPadding.
            Modifier scrollable = qr.F(of7.v(txa.b1(base.then(f6a.c), txa.V0(composer), false, 14)), horizontalPadding, 0.0F, 2);
            qp1 columnPolicy = pp1.a(l60.c, bm.a.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            oy7 localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = s21.M(composer, scrollable);
            wv1 nodeFactory = xv1.gp;
            zg4 nodeConstructor = nodeFactory.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            mcc.C(nodeFactory, composer, columnPolicy, composer, localMap);
            que.F(composer, mcc.l(nodeFactory, composer, compositeKeyHash, composer), materializedModifier);
            String title = cfe.W(composer, R.string.onboard_employment_level_title);
            e4b titleStyle = w2b.m(w2b.e(composer), composer);
            long white = Color.Companion.getWhite_0d7_KjU();
            x2b.b(title, f6a.d(base, 1.0F), white, 0L, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 432, 0, 131064);
            rq2.e(R.dimen.padding_s2, 0, composer);
            e4b questionStyle = w2b.e(composer);
            x2b.b(question, null, txa.W(composer, R.color.grey300), 0L, 0L, null, null, 0L, 0, false, 0, 0, questionStyle, composer, dirty & 0xe, 0,
                    131066);
            rq2.e(R.dimen.padding_m2, 0, composer);
            // All option rows share one replace group, which is closed after the loop and before
            // the column node is closed.
            composer.startReplaceGroup(-2132723832);
            // Each level gets a fixed group key for roc.f. Only ordinals 0 to 4 are handled, and
            // any other ends the call after r1c.d().
            for (bl3 level : (List<bl3>) options) {
                int groupKey;
                int labelRes;
                switch (level.ordinal()) {
                    case 0:
                        groupKey = -1820773803;
                        labelRes = R.string.employment_level_intern;
                        break;
                    case 1:
                        groupKey = -1820770313;
                        labelRes = R.string.employment_level_graduate;
                        break;
                    case 2:
                        groupKey = -1820766853;
                        labelRes = R.string.employment_level_professional;
                        break;
                    case 3:
                        groupKey = -1820763434;
                        labelRes = R.string.employment_level_manager;
                        break;
                    case 4:
                        groupKey = -1820760104;
                        labelRes = R.string.employment_level_executive;
                        break;
                    default:
                        composer.startReplaceGroup(-1820775152);
                        composer.endReplaceGroup();
                        r1c.d();
                        return;
                }
                String label = roc.f(composer, groupKey, labelRes, composer, false);
                // Selection uses enum identity, so a null selected matches no level and every row
                // is shown as unselected.
                boolean isSelected = level == selected;
                boolean onSelectChanged = (dirty & 0x1c00) == 2048;
                // The click lambda for a level is rebuilt when that level's ordinal or onSelect
                // reports changed.
                boolean keysChanged = composer.changed(level.ordinal()) | onSelectChanged;
                Object clickValue = composer.rememberedValue();
                if (keysChanged || clickValue == Composer.Companion.getEmpty()) {
                    // p55 holds onSelect and this level, so each row's click reports its own
                    // level.
                    clickValue = new p55(12, onSelect, level);
                    composer.updateRememberedValue(clickValue);
                }
                zg4 onClick = (zg4) clickValue;
                Modifier buttonModifier = f6a.d(Modifier.Companion, 1.0F);
                String testTag;
                // Tag strings are independent of the labels; ordinal 0 pairs the intern label with
                // the "employment_level_student_button" tag.
                switch (level.ordinal()) {
                    case 0:
                        testTag = "employment_level_student_button";
                        break;
                    case 1:
                        testTag = "employment_level_graduate_button";
                        break;
                    case 2:
                        testTag = "employment_level_professional_button";
                        break;
                    case 3:
                        testTag = "employment_level_manager_button";
                        break;
                    case 4:
                        testTag = "employment_level_executive_button";
                        break;
                    default:
                        r1c.d();
                        return;
                }
                // be7.a draws one option from its label, selection, click and test tag. padding_m2
                // spacing follows every option, including the last one.
                be7.a(label, isSelected, onClick, s21.V(buttonModifier, testTag), composer, 0);
                rq2.e(R.dimen.padding_m2, 0, composer);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        gq8 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new lo9(question, options, selected, onSelect, horizontalPadding, changed);
        }
    }

    /**
     * Locale.forLanguageTag does not throw. A malformed tag such as "en_US" yields the
     * undetermined locale "und", which is still returned after the warning.
     */
    public static final Locale parseLocale(String str) {
        Locale locale = Locale.forLanguageTag(str);
        // The undetermined locale's tag is "und", so this test catches every input that
        // forLanguageTag could not parse.
        if (ze5.f(locale.toLanguageTag(), "und")) {
            // The warning is written to System.err, not to an Android log tag.
            System.err.println("The language tag " + str
                    + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
        }
        return locale;
    }

    /**
     * Appends the JVM type descriptor: one "[" per array dimension, a single letter for a
     * primitive or void, and otherwise L, the name with slashes, and ;. int[][] gives "[[I" and
     * String gives "Ljava/lang/String;".
     */
    public static final void appendTypeDescriptor(StringBuilder stringBuilder, Class cls) throws IOException {
        // Array dimensions are removed first, so String[][] appends "[[" and then continues with
        // String.
        while (cls.isArray()) {
            stringBuilder.append("[");
            cls = cls.getComponentType();
        }
        if (cls.equals(void.class)) {
            stringBuilder.append("V");
            return;
        }
        if (cls.equals(int.class)) {
            stringBuilder.append("I");
            return;
        }
        if (cls.equals(long.class)) {
            stringBuilder.append("J");
            return;
        }
        if (cls.equals(short.class)) {
            stringBuilder.append("S");
            return;
        }
        if (cls.equals(byte.class)) {
            stringBuilder.append("B");
            return;
        }
        if (cls.equals(boolean.class)) {
            stringBuilder.append("Z");
            return;
        }
        if (cls.equals(char.class)) {
            stringBuilder.append("C");
            return;
        }
        if (cls.equals(float.class)) {
            stringBuilder.append("F");
            return;
        }
        if (cls.equals(double.class)) {
            stringBuilder.append("D");
            return;
        }
        stringBuilder.append("L");
        // getName uses "$" for nested classes, so Outer.Inner gives "LOuter$Inner;".
        String internalName = cls.getName().replace('.', '/');
        stringBuilder.append(internalName);
        stringBuilder.append(";");
    }

    /**
     * Appends one x01 element that holds alignment, placed after receiver's elements.
     */
    public static final Modifier withAlignmentModifier(Modifier receiver, z01 alignment) {
        return receiver.then(new x01(alignment));
    }

    /**
     * Returns the distance from the child's centre to the other span's centre. Child 0–10 and
     * other 20–40 give 30 − 5 = 25.
     */
    public static float centerOffset(float childStart, float childEnd, float otherStart, float otherEnd) {
        // A positive result means that the other span's centre lies further along the axis than
        // the child's centre.
        return (otherStart + otherEnd) / 2.0F - (childStart + childEnd) / 2.0F;
    }

    /**
     * Pins the widget's edges in each dimension where the container's behaviour is not 2 and the
     * widget's is 4. Horizontally, left goes to the left margin and right to the container width
     * minus the right margin. Width 300 with margins 10 and 20 gives edges at 10 and 280 and a
     * width of 270.
     */
    public static void applyRelativeBounds(a22 container, l26 system, z12 widget) {
        // p and q are reset to -1 and become 2 only for a dimension that gets pinned.
        widget.p = -1;
        m02 baseline = widget.N;
        int[] behaviors = widget.q0;
        m02 bottom = widget.M;
        m02 top = widget.K;
        m02 right = widget.L;
        m02 left = widget.J;
        widget.q = -1;
        int[] containerBehaviors = container.q0;
        // Index 0 is the dimension of left and right, and index 1 the dimension of top and bottom,
        // in both behaviour arrays.
        if (containerBehaviors[0] != 2 && behaviors[0] == 4) {
            int leftMargin = left.g;
            int rightPosition = container.r() - right.g;
            // Each anchor gets a value from system.k, and system.d pairs it with its position:
            // leftMargin for left and rightPosition for right.
            left.i = system.k(left);
            right.i = system.k(right);
            system.d(left.i, leftMargin);
            system.d(right.i, rightPosition);
            widget.p = 2;
            widget.Z = leftMargin;
            int width = widget.V = rightPosition - leftMargin;
            int minWidth = widget.c0;
            // The minimum raises only widget.V. The solver edges set above keep the unclamped
            // positions.
            if (width < minWidth) {
                widget.V = minWidth;
            }
        }
        if (containerBehaviors[1] != 2 && behaviors[1] == 4) {
            int topMargin = top.g;
            // The vertical case works like the horizontal one, with container.l() in place of
            // container.r() and the top and bottom margins.
            int bottomPosition = container.l() - bottom.g;
            top.i = system.k(top);
            bottom.i = system.k(bottom);
            system.d(top.i, topMargin);
            system.d(bottom.i, bottomPosition);
            // The baseline is pinned at b0 below the top margin when b0 is positive or h0 is 8.
            if (widget.b0 > 0 || widget.h0 == 8) {
                baseline.i = system.k(baseline);
                system.d(baseline.i, widget.b0 + topMargin);
            }
            // q = 2 marks the vertical dimension as pinned, as p does for the horizontal one. a0
            // and W receive the top and the height.
            widget.q = 2;
            widget.a0 = topMargin;
            int height = widget.W = bottomPosition - topMargin;
            int minHeight = widget.d0;
            if (height < minHeight) {
                widget.W = minHeight;
            }
        }
    }

    /**
     * Orders two packed values. A value with bit 0 set sorts first; otherwise the float in the
     * upper 32 bits decides, ascending. When both floats are non-negative and bit 1 differs, bit 1
     * set sorts first whatever the floats say. Example: 5.0 with bit 1 set against 3.0 without
     * gives -1, although the float order alone gives 1.
     */
    public static final int compareSizes(long first, long second) {
        boolean firstBounded = isBoundedHeight(first);
        if (firstBounded != isBoundedHeight(second)) {
            if (firstBounded) {
                return -1;
            }
            return 1;
        }
        // If either float is NaN, the cast of signum(NaN) to int gives 0, and NaN < 0 is false, so
        // bit 1 still decides.
        int sign = (int) Math.signum(unpackFloatHigh(first) - unpackFloatHigh(second));
        // A negative float on either side turns off the bit 1 rule and leaves the plain float
        // order.
        if (Math.min(unpackFloatHigh(first), unpackFloatHigh(second)) < 0.0F || isFixedWidth(first) == isFixedWidth(second)) {
            return sign;
        }
        if (isFixedWidth(first)) {
            return -1;
        }
        return 1;
    }

    /**
     * The node's size is the larger of minSize and source.b. A null source calls kg7.z and returns
     * null.
     */
    public static final sl2 createPaddingNode(ql2 source, float minSize, xl2 side, zk2 anchor, float offset, yk2 layout) {
        if (source != null) {
            float max = Math.max(minSize, source.b);
            // rl2 takes side, anchor and offset from the caller, plus the size computed above.
            rl2 spec = new rl2(side, anchor, offset, max);
            return new sl2(spec, source, layout);
        }
        kg7.z("Required value was null.");
        return null;
    }

    /**
     * Unlike createPaddingNode, no minimum is applied here: size is used as given, and no source
     * is needed.
     */
    public static final tl2 createOffsetNode(float size, xl2 side, zk2 anchor, float offset, xn2 node) {
        return new tl2(new rl2(side, anchor, offset, size), node);
    }

    /**
     * True only when every bit of flags is set in value, so flags 0 is always true. value 0b0110
     * with flags 0b0100 gives true, and with 0b0011 gives false.
     */
    public static final boolean hasFlags(int value, int flags) {
        return (value & flags) == flags;
    }

    /**
     * Finds a declared method whose name plus JVM descriptor equals signature, for example
     * "format(Ljava/lang/String;I)Ljava/lang/String;". The return type is part of the match. Only
     * methods declared by an ij1 type are searched, not inherited ones; every other case returns
     * null.
     */
    public static final Method findMethodBySignature(om5 type, String signature) throws IOException {
        if (type instanceof ij1) {
            // dja.E0 takes the name from signature up to '('. Only methods with the same name then
            // get their descriptors built and compared.
            String name = dja.E0(signature, '(');
            // Constructors use the name "<init>" and are rejected with
            // UnsupportedOperationException.
            if (name.equals("<init>")) {
                throw new UnsupportedOperationException("Generic Java constructors are not supported: " + type + "/" + signature);
            }
            Method[] declaredMethods = ((ij1) type).a().getDeclaredMethods();
            for (Method method : declaredMethods) {
                if (ze5.f(method.getName(), name)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(method.getName());
                    builder.append("(");
                    Class[] parameterTypes = method.getParameterTypes();
                    for (Class parameterType : parameterTypes) {
                        appendTypeDescriptor(builder, parameterType);
                    }
                    builder.append(")");
                    Class returnType = method.getReturnType();
                    appendTypeDescriptor(builder, returnType);
                    // The full descriptor must match, so a candidate whose parameter types or
                    // return type differ is skipped.
                    if (builder.toString().equals(signature)) {
                        return method;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Each child contributes l() when the node is idle and m() otherwise; the list keeps child
     * order.
     */
    public static final ArrayList getChildrenList(re5 measurable) {
        // measurable must be an xc6, and B0 supplies its layout node.
        ys5 layoutNode = ((xc6) measurable).B0();
        // Idleness is checked once for the parent node and then applies to every child.
        boolean idle = isIdleNode(layoutNode);
        Collection children = layoutNode.o();
        ex6 childList = (ex6) children;
        // The list's capacity is taken from childList.a.c before the list is filled.
        ArrayList result = new ArrayList<>(childList.a.c);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ys5 child = (ys5) childList.get(i);
            result.add(idle ? child.l() : child.m());
        }
        return result;
    }

    /**
     * The thresholds are inclusive: 0.75 and above gives saveColor, 0.5 up to 0.75 gives
     * colorGold, and below 0.5 gives deleteColor. NaN fails both comparisons and gets deleteColor.
     */
    public static final int colorForScore(float score) {
        if (score >= 0.75F) {
            return R.color.saveColor;
        }
        if (score >= 0.5F) {
            return R.color.colorGold;
        }
        return R.color.deleteColor;
    }

    /**
     * Reinterprets the upper 32 bits as float bits; 0x3F80000000000000 gives 1.0f.
     */
    public static final float unpackFloatHigh(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    /**
     * A missing key and a JSON null both give null. Android's org.json getString coerces
     * non-string values, so a number comes back as its text.
     */
    public static final String getStringOrNull(String key, JSONObject obj) throws JSONException {
        // isNull is true for both a missing key and JSONObject.NULL, so getString is reached only
        // when a value is present.
        if (obj.isNull(key)) {
            obj = null;
        }
        if (obj != null) {
            return obj.getString(key);
        }
        return null;
    }

    public abstract void setLoading(boolean z);

    public abstract void setSelected(boolean z);

    public abstract InputFilter[] applyInputFilters(InputFilter[] inputFilterArr);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
