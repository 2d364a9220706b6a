/*
 * Supplies one value chosen by the index fixed at construction. invoke switches on that index and
 * returns one of several kinds of value: a reflected SQLite method, a new OkHttpClient, a
 * kotlinx.serialization descriptor, a constant, or an array of string resource IDs for career,
 * project or reference fields. The class holds no state besides the index, so each call works out
 * its result again. Indices outside 0 to 28, negative ones included, take the default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

import mivirio.cvbuilder.R;

public final class ValueProviderFactory implements Function0 {
    /**
     * Chooses the branch of invoke, and it is final, so one instance always yields the same kind
     * of value.
     */
    public final int index;

    public ValueProviderFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Method method = null;
        switch (index) {
            case 0:
                try {
                    // The method is found by getDeclaredMethod and opened with setAccessible, so a
                    // non-public method can be reached. If it is absent or access is refused, the
                    // Throwable is swallowed and null is returned.
                    Method getThreadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    getThreadSessionMethod.setAccessible(true);
                    method = getThreadSessionMethod;
                } catch (Throwable ignored) {
                }
                return method;
            case 1:
                try {
                    // Takes the getThreadSession method from ThreadSessionMethods and looks up
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // its return type. A missing method, a missing return type or any thrown error
                    // gives null.
                    Method getThreadSessionMethod = ThreadSessionMethods.INSTANCE.getGetThreadSessionMethod();
                    if (getThreadSessionMethod != null) {
                        Class<?> threadSessionClazz = getThreadSessionMethod.getReturnType();
                        if (threadSessionClazz != null) {
                            return threadSessionClazz.getDeclaredMethod("beginTransaction", new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            case 2:
                // Index 2 has no value and always throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 3:
                // A new client is built on every call and is not shared between calls.
                return new OkHttpClient();
            case 4:
            case 5:
                // Indices 4 and 5 both yield null, just as 7 and 8 both yield Unit.
                return null;
            case 6:
                // Returned boxed as a Float.
                return 48.0f;
            case 7:
                return unit;
            case 8:
                return unit;
            case 9:
                // Indices 9 to 13 return descriptors for the JSON element serializers, each read
                // from its singleton at call time.
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 10:
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            case 11:
                // Index 11 builds a fresh primitive STRING descriptor named
                // kotlinx.serialization.json.JsonLiteral instead of reading one from a serializer.
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
            case 12:
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            case 13:
                return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
            case 14:
                // Career arrays hold six IDs in the order company, job title, intro, description,
                // start date, end date. Index 14 gives career 1, 15 gives career 2 and 26 gives
                // career 3.
                return new int[]{R.string.career1_key_company, R.string.career1_key_job_title, R.string.career1_key_intro, R.string.career1_key_description, R.string.career1_key_start_date, R.string.career1_key_end_date,};
            case 15:
                return new int[]{R.string.career2_key_company, R.string.career2_key_job_title, R.string.career2_key_intro, R.string.career2_key_description, R.string.career2_key_start_date, R.string.career2_key_end_date,};
            case 16:
                // Project arrays hold four IDs: title, description, start date, end date. Indices
                // 16 to 25 map to projects 1 to 10, so index 20 gives project 5.
                return new int[]{R.string.proj1_key_project_title, R.string.proj1_key_description, R.string.proj1_key_start_date, R.string.proj1_key_end_date,};
            case 17:
                return new int[]{R.string.proj2_key_project_title, R.string.proj2_key_description, R.string.proj2_key_start_date, R.string.proj2_key_end_date,};
            case 18:
                return new int[]{R.string.proj3_key_project_title, R.string.proj3_key_description, R.string.proj3_key_start_date, R.string.proj3_key_end_date,};
            case 19:
                return new int[]{R.string.proj4_key_project_title, R.string.proj4_key_description, R.string.proj4_key_start_date, R.string.proj4_key_end_date,};
            case 20:
                return new int[]{R.string.proj5_key_project_title, R.string.proj5_key_description, R.string.proj5_key_start_date, R.string.proj5_key_end_date,};
            case 21:
                return new int[]{R.string.proj6_key_project_title, R.string.proj6_key_description, R.string.proj6_key_start_date, R.string.proj6_key_end_date,};
            case 22:
                return new int[]{R.string.proj7_key_project_title, R.string.proj7_key_description, R.string.proj7_key_start_date, R.string.proj7_key_end_date,};
            case 23:
                return new int[]{R.string.proj8_key_project_title, R.string.proj8_key_description, R.string.proj8_key_start_date, R.string.proj8_key_end_date,};
            case 24:
                return new int[]{R.string.proj9_key_project_title, R.string.proj9_key_description, R.string.proj9_key_start_date, R.string.proj9_key_end_date,};
            case 25:
                return new int[]{R.string.proj10_key_project_title, R.string.proj10_key_description, R.string.proj10_key_start_date, R.string.proj10_key_end_date,};
            case 26:
                return new int[]{R.string.career3_key_company, R.string.career3_key_job_title, R.string.career3_key_intro, R.string.career3_key_description, R.string.career3_key_start_date, R.string.career3_key_end_date,};
            case 27:
                // Reference arrays hold five IDs: name, job title, company, mobile, email. Index
                // 27 gives reference 1 and 28 gives reference 2.
                return new int[]{R.string.ref1_key_name, R.string.ref1_key_job_title, R.string.ref1_key_company, R.string.ref1_key_mobile, R.string.ref1_key_email,};
            case 28:
                return new int[]{R.string.ref2_key_name, R.string.ref2_key_job_title, R.string.ref2_key_company, R.string.ref2_key_mobile, R.string.ref2_key_email,};
            // Any other index, such as 29 or -1, returns the reference 3 keys rather than failing.
            default:
                return new int[]{R.string.ref3_key_name, R.string.ref3_key_job_title, R.string.ref3_key_company, R.string.ref3_key_mobile, R.string.ref3_key_email,};
        }
    }
}
