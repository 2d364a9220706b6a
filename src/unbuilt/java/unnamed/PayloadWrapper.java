package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.vungle.ads.nativead.NativeVideoListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;

import mivirio.cvbuilder.R;

/**
 * Adapts many unrelated callback interfaces onto one delegate object. Each method casts delegate
 * to the type it needs, so an instance works only for the methods that match the object it was
 * built with. Any other method throws ClassCastException at its first cast. kind is read only by
 * run(); every other method ignores it.
 */
public final class PayloadWrapper implements MenuListener, NativeVideoListener, WebViewStartUpConfigBoundaryInterface, PairConsumer, StartupConfigSource, Continuation, UploadRequest, MessageInfoFactory, SessionTokenListener, Marker
{
    public final int kind;
    public final Object delegate;

    /**
     * Forwards all five arguments unchanged, in the same order, to the delegate's onResult.
     */
    @Override
    public void reportFailure(String targetUrl, int responseCode, Throwable throwable, byte[] responseCacheId, Map cacheHeaders) {
        ((UploadResultHandler) this.delegate).onResult(targetUrl, responseCode, throwable, responseCacheId, cacheHeaders);
    }

    /**
     * Sends a named request to a remote service, with a binder-wrapped completion source as the
     * reply channel. The delegate must be a RequestConfig. The first argument must be a
     * ServiceClient whose service is a RemoteService. The second argument must be a
     * TaskCompletionSource.
     */
    @Override
    public void accept(Object clientArg, Object sourceArg) {
        // Anything thrown here leaves through sneakyRethrow unchanged and unwrapped. That covers
        // bad casts and checked exceptions from the transaction alike, so callers cannot rely on a
        // wrapper type.
        try {
            RequestConfig config = (RequestConfig) this.delegate;
            BaseServiceClient client = (ServiceClient) clientArg;
            TaskCompletionSource source = (TaskCompletionSource) sourceArg;
            // The completion source is wrapped in a binder so the remote side can complete it.
            // This method never completes the source itself, so a failed transaction leaves the
            // task pending unless the exception is handled above.
            TaskCallbackBinder callback = new TaskCallbackBinder(source);
            ServiceProxy service = (RemoteService) client.getService();
            String name = config.name;
            Parcel parcel = service.obtainParcel();
            int codecState = ParcelCodec.state;
            // The binder is written first and the name second. Parcel data is read back in write
            // order, so swapping these two writes breaks the receiving side. Transaction code 2
            // selects the remote operation.
            parcel.writeStrongBinder(callback);
            parcel.writeString(name);
            service.transact(parcel, 2);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Each call returns a fresh TokenIterator over the given text, built from the SplitConfig
     * delegate, so iterators never share a position.
     */
    @Override
    public Iterator tokenize(Splitter splitter, CharSequence charSequence) {
        SplitConfig config = (SplitConfig) this.delegate;
        return new TokenIterator(charSequence, config);
    }

    /**
     * Builds a new HashMap from the entries. Every key must be a String or the cast throws
     * ClassCastException. Each value passes through convertValue, so nested maps become nested
     * HashMaps. An empty input gives an empty map.
     */
    public HashMap convertMap(Map map) {
        HashMap hashMap = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            hashMap.put((String) entry.getKey(), this.convertValue((EvalValue) entry.getValue()));
        }
        return hashMap;
    }

    /**
     * Converts one stored value into its public Java form, chosen by the type order from
     * ValueUtils. Arrays, vectors of doubles and maps recurse through this method or convertMap,
     * so call depth grows with nesting depth. Type order 0 returns null through the break. Type
     * order 1 returns the shared IdentityToken instance and 17 returns the shared NullMarker
     * instance.
     */
    public Object convertValue(EvalValue value) {
        int type = ValueUtils.typeOrder(value);
        int index = 0;
        switch (type) {
            case 0:
                break;
            case 1:
                return IdentityToken.INSTANCE;
            case 2:
                return value.booleanValue();
            case 3:
            case 4:
                // The __int__ and __decimal128__ wrapper maps are checked only when valueTypeCase
                // is 11. Any other numeric value is tried as an integer first and otherwise
                // returned as a double. Integers therefore come back as long, never as Int32Value.
                if (value.valueTypeCase() == 11) {
                    if (ValueUtils.isInt32(value)) {
                        // The stored long is narrowed to int. A stored 5 becomes Int32Value(5). A
                        // stored 2147483648 lies outside the int range and becomes -2147483648
                        // under Java narrowing.
                        int intValue = (int) ((EvalValue) value.mapValue().fields().get("__int__")).integerValue();
                        return new Int32Value(intValue);
                    }
                    if (ValueUtils.isDecimal128(value)) {
                        // The decimal keeps its string form exactly as stored; no numeric parsing
                        // happens here.
                        String decimal = ((EvalValue) value.mapValue().fields().get("__decimal128__")).stringValue();
                        return new Decimal128Value(decimal);
                    }
                }
                if (value.isIntegerValue()) {
                    return value.integerValue();
                }
                return value.doubleValue();
            case 5:
                {
                    Timestamp timestamp = value.timestampValue();
                    long seconds = timestamp.seconds();
                    int nanos = timestamp.nanos();
                    // DateValue takes nanos before seconds, the reverse of the order they are read
                    // from the timestamp. The same order is used in the local write time branch
                    // below.
                    return new DateValue(nanos, seconds);
                }
            case 6:
                {
                    // The value must hold a __request_timestamp__ field whose map has integer
                    // seconds and increment entries. Both are passed through unchanged, seconds
                    // first.
                    Map fields = ((EvalValue) value.mapValue().fields().get("__request_timestamp__")).mapValue().fields();
                    long seconds = ((EvalValue) fields.get("seconds")).integerValue();
                    long increment = ((EvalValue) fields.get("increment")).integerValue();
                    return new RequestTimestampValue(seconds, increment);
                }
            case 7:
                {
                    // Case 7 depends on a behavior value. Behavior 1 returns the local write time
                    // as a DateValue. Behavior 2 converts the previous value recursively. Any
                    // other behavior returns null, and so does behavior 2 when no previous value
                    // exists.
                    int behavior = ResourceStringProvider.ordinalOf(1);
                    if (behavior != 1) {
                        if (behavior != 2) {
                            break;
                        }
                        EvalValue previous = TimestampUtils.getPreviousValue(value);
                        if (previous == null) {
                            break;
                        }
                        // The previous value goes back through this method, so it is converted by
                        // its own type rather than treated as a timestamp.
                        return this.convertValue(previous);
                    }
                    Timestamp timestamp = TimestampUtils.getLocalWriteTime(value);
                    long seconds = timestamp.seconds();
                    int nanos = timestamp.nanos();
                    return new DateValue(nanos, seconds);
                }
            case 8:
                return value.stringValue();
            case 9:
                {
                    // valueTypeCase 7 is a bare byte string. It always gets subtype 0 and keeps
                    // every byte as data.
                    if (value.valueTypeCase() == 7) {
                        BytesValue bytes = value.bytesValue();
                        Preconditions.checkNotNull(bytes, "Provided ByteString must not be null.");
                        return new BlobValue(0, bytes);
                    }
                    BytesValue bytes = ((EvalValue) value.mapValue().fields().get("__binary__")).bytesValue();
                    // In the __binary__ form, the first byte is the subtype and the rest is the
                    // data. The mask turns the signed byte into 0..255: a first byte of 0x80 gives
                    // subtype 128, not -128. That is exactly the range the check below accepts.
                    int subtype = bytes.byteAt(0) & 0xff;
                    // The data excludes the subtype byte. For a one-byte payload the data is
                    // empty.
                    BytesValue data = bytes.substring(1);
                    Preconditions.checkNotNull(data, "Provided ByteString must not be null.");
                    if (subtype >= 0 && subtype <= 255) {
                        return new BlobValue(subtype, data);
                    }
                    Errors.illegalArgument("The subtype for Blob must be a value in the inclusive [0, 255] range.");
                    return null;
                }
            case 10:
                {
                    FirebaseFirestore firestore = (FirebaseFirestore) this.delegate;
                    ParsedPath path = ResourcePath.parse(value.referenceValue());
                    // A reference name must have more than three segments, with "projects" at
                    // index 0 and "databases" at index 2. For example,
                    // projects/p1/databases/db1/documents/users/u1 yields project p1 and database
                    // db1.
                    ErrorUtils.hardAssert(path.segments.size() > 3 && path.segment(0).equals("projects") && path.segment(2).equals("databases"),
                            "Tried to parse an invalid resource name: %s", path);
                    String projectId = path.segment(1);
                    String databaseName = path.segment(3);
                    DatabaseId databaseId = new DatabaseId(projectId, databaseName);
                    // The document key is parsed from the full reference name, independent of the
                    // project and database read above.
                    DocumentKey key = DocumentKey.fromName(value.referenceValue());
                    DatabaseId currentDatabase = firestore.b;
                    // A reference into another database is not rejected. It is logged at level 2
                    // under the DocumentSnapshot tag, then returned as a reference in the current
                    // database with the same key path.
                    if (!databaseId.equals(currentDatabase)) {
                        ForEachPage.log(2, "DocumentSnapshot",
                                "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                                key.path, projectId, databaseName, currentDatabase.projectId, currentDatabase.databaseId);
                    }
                    return new DocumentRef(key, firestore);
                }
            case 11:
                {
                    String oid = ((EvalValue) value.mapValue().fields().get("__oid__")).stringValue();
                    return new ObjectIdValue(oid);
                }
            case 12:
                {
                    double latitude = value.geoPointValue().latitude();
                    double longitude = value.geoPointValue().longitude();
                    return new DoublePairValue(latitude, longitude);
                }
            case 13:
                {
                    Map fields = ((EvalValue) value.mapValue().fields().get("__regex__")).mapValue().fields();
                    String pattern = ((EvalValue) fields.get("pattern")).stringValue();
                    String options = ((EvalValue) fields.get("options")).stringValue();
                    return new RegexValue(pattern, options);
                }
            case 14:
                {
                    ListValue arrayValue = value.arrayValue();
                    int size = arrayValue.valuesCount();
                    // The list is presized to the element count and keeps element order. An empty
                    // array gives an empty list.
                    ArrayList list = new ArrayList<>(size);
                    for (EvalValue element : (List<EvalValue>) arrayValue.values()) {
                        list.add(this.convertValue(element));
                    }
                    return list;
                }
            case 15:
                {
                    // Reads the "value" field as an array and copies each element's double into a
                    // plain array. An empty array gives a zero-length DoubleArrayHolder.
                    List elements = ((EvalValue) value.mapValue().fields().get("value")).arrayValue().values();
                    double[] array = new double[elements.size()];
                    // index is declared at the top of the method and starts at 0. This loop is its
                    // only user.
                    for (; index < elements.size(); index++) {
                        array[index] = ((EvalValue) elements.get(index)).doubleValue();
                    }
                    return new DoubleArrayHolder(array);
                }
            case 16:
                // Nested maps go through convertMap, so every map level becomes a new HashMap.
                return this.convertMap(value.mapValue().fields());
            case 17:
                return NullMarker.INSTANCE;
            default:
                // If fail returns instead of throwing, "throw null" still ends this path with a
                // NullPointerException. An unknown type therefore never reaches the final return
                // null.
                ErrorUtils.fail("Unknown value type: ".concat(ValueTypes.describe(value.valueTypeCase())));
                throw null;
        }
        // Reached from type order 0, and from the case 7 paths that break without a result.
        return null;
    }

    /**
     * Builds the single education entry for the chosen language. Each switch maps Language
     * ordinals 0 to 24 to per-language string resources, so the case numbers must follow the
     * enum's declaration order. Adding a language means adding a case to every switch here and in
     * the other builders. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public ContactInfoDetails[] educationEntries(Language language) {
        Function1 lookup = (Function1) this.delegate;
        String university;
        switch (language.ordinal()) {
            case 0:
                university = (String) lookup.invoke(R.string.en_sherlock_edu_uni);
                break;
            case 1:
                university = (String) lookup.invoke(R.string.de_sherlock_edu_uni);
                break;
            case 2:
                university = (String) lookup.invoke(R.string.fr_sherlock_edu_uni);
                break;
            case 3:
                university = (String) lookup.invoke(R.string.es_sherlock_edu_uni);
                break;
            case 4:
                university = (String) lookup.invoke(R.string.pt_sherlock_edu_uni);
                break;
            case 5:
                university = (String) lookup.invoke(R.string.it_sherlock_edu_uni);
                break;
            case 6:
                university = (String) lookup.invoke(R.string.pl_sherlock_edu_uni);
                break;
            case 7:
                university = (String) lookup.invoke(R.string.tr_sherlock_edu_uni);
                break;
            case 8:
                university = (String) lookup.invoke(R.string.nl_sherlock_edu_uni);
                break;
            case 9:
                university = (String) lookup.invoke(R.string.in_sherlock_edu_uni);
                break;
            case 10:
                university = (String) lookup.invoke(R.string.no_sherlock_edu_uni);
                break;
            case 11:
                university = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_uni);
                break;
            case 12:
                university = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_uni);
                break;
            case 13:
                university = (String) lookup.invoke(R.string.vi_sherlock_edu_uni);
                break;
            case 14:
                university = (String) lookup.invoke(R.string.ro_sherlock_edu_uni);
                break;
            case 15:
                university = (String) lookup.invoke(R.string.cs_sherlock_edu_uni);
                break;
            case 16:
                university = (String) lookup.invoke(R.string.el_sherlock_edu_uni);
                break;
            case 17:
                university = (String) lookup.invoke(R.string.hu_sherlock_edu_uni);
                break;
            case 18:
                university = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_uni);
                break;
            case 19:
                university = (String) lookup.invoke(R.string.sv_sherlock_edu_uni);
                break;
            case 20:
                university = (String) lookup.invoke(R.string.fi_sherlock_edu_uni);
                break;
            case 21:
                university = (String) lookup.invoke(R.string.da_sherlock_edu_uni);
                break;
            case 22:
                university = (String) lookup.invoke(R.string.sk_sherlock_edu_uni);
                break;
            case 23:
                university = (String) lookup.invoke(R.string.bg_sherlock_edu_uni);
                break;
            case 24:
                university = (String) lookup.invoke(R.string.th_sherlock_edu_uni);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Each field has its own switch with the same ordinal mapping, so a language missing from
        // one switch fails here even if the others have it.
        String qualification;
        switch (language.ordinal()) {
            case 0:
                qualification = (String) lookup.invoke(R.string.en_sherlock_edu_qual);
                break;
            case 1:
                qualification = (String) lookup.invoke(R.string.de_sherlock_edu_qual);
                break;
            case 2:
                qualification = (String) lookup.invoke(R.string.fr_sherlock_edu_qual);
                break;
            case 3:
                qualification = (String) lookup.invoke(R.string.es_sherlock_edu_qual);
                break;
            case 4:
                qualification = (String) lookup.invoke(R.string.pt_sherlock_edu_qual);
                break;
            case 5:
                qualification = (String) lookup.invoke(R.string.it_sherlock_edu_qual);
                break;
            case 6:
                qualification = (String) lookup.invoke(R.string.pl_sherlock_edu_qual);
                break;
            case 7:
                qualification = (String) lookup.invoke(R.string.tr_sherlock_edu_qual);
                break;
            case 8:
                qualification = (String) lookup.invoke(R.string.nl_sherlock_edu_qual);
                break;
            case 9:
                qualification = (String) lookup.invoke(R.string.in_sherlock_edu_qual);
                break;
            case 10:
                qualification = (String) lookup.invoke(R.string.no_sherlock_edu_qual);
                break;
            case 11:
                qualification = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_qual);
                break;
            case 12:
                qualification = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_qual);
                break;
            case 13:
                qualification = (String) lookup.invoke(R.string.vi_sherlock_edu_qual);
                break;
            case 14:
                qualification = (String) lookup.invoke(R.string.ro_sherlock_edu_qual);
                break;
            case 15:
                qualification = (String) lookup.invoke(R.string.cs_sherlock_edu_qual);
                break;
            case 16:
                qualification = (String) lookup.invoke(R.string.el_sherlock_edu_qual);
                break;
            case 17:
                qualification = (String) lookup.invoke(R.string.hu_sherlock_edu_qual);
                break;
            case 18:
                qualification = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_qual);
                break;
            case 19:
                qualification = (String) lookup.invoke(R.string.sv_sherlock_edu_qual);
                break;
            case 20:
                qualification = (String) lookup.invoke(R.string.fi_sherlock_edu_qual);
                break;
            case 21:
                qualification = (String) lookup.invoke(R.string.da_sherlock_edu_qual);
                break;
            case 22:
                qualification = (String) lookup.invoke(R.string.sk_sherlock_edu_qual);
                break;
            case 23:
                qualification = (String) lookup.invoke(R.string.bg_sherlock_edu_qual);
                break;
            case 24:
                qualification = (String) lookup.invoke(R.string.th_sherlock_edu_qual);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String grade;
        switch (language.ordinal()) {
            case 0:
                grade = (String) lookup.invoke(R.string.en_sherlock_edu_grade);
                break;
            case 1:
                grade = (String) lookup.invoke(R.string.de_sherlock_edu_grade);
                break;
            case 2:
                grade = (String) lookup.invoke(R.string.fr_sherlock_edu_grade);
                break;
            case 3:
                grade = (String) lookup.invoke(R.string.es_sherlock_edu_grade);
                break;
            case 4:
                grade = (String) lookup.invoke(R.string.pt_sherlock_edu_grade);
                break;
            case 5:
                grade = (String) lookup.invoke(R.string.it_sherlock_edu_grade);
                break;
            case 6:
                grade = (String) lookup.invoke(R.string.pl_sherlock_edu_grade);
                break;
            case 7:
                grade = (String) lookup.invoke(R.string.tr_sherlock_edu_grade);
                break;
            case 8:
                grade = (String) lookup.invoke(R.string.nl_sherlock_edu_grade);
                break;
            case 9:
                grade = (String) lookup.invoke(R.string.in_sherlock_edu_grade);
                break;
            case 10:
                grade = (String) lookup.invoke(R.string.no_sherlock_edu_grade);
                break;
            case 11:
                grade = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_grade);
                break;
            case 12:
                grade = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_grade);
                break;
            case 13:
                grade = (String) lookup.invoke(R.string.vi_sherlock_edu_grade);
                break;
            case 14:
                grade = (String) lookup.invoke(R.string.ro_sherlock_edu_grade);
                break;
            case 15:
                grade = (String) lookup.invoke(R.string.cs_sherlock_edu_grade);
                break;
            case 16:
                grade = (String) lookup.invoke(R.string.el_sherlock_edu_grade);
                break;
            case 17:
                grade = (String) lookup.invoke(R.string.hu_sherlock_edu_grade);
                break;
            case 18:
                grade = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_grade);
                break;
            case 19:
                grade = (String) lookup.invoke(R.string.sv_sherlock_edu_grade);
                break;
            case 20:
                grade = (String) lookup.invoke(R.string.fi_sherlock_edu_grade);
                break;
            case 21:
                grade = (String) lookup.invoke(R.string.da_sherlock_edu_grade);
                break;
            case 22:
                grade = (String) lookup.invoke(R.string.sk_sherlock_edu_grade);
                break;
            case 23:
                grade = (String) lookup.invoke(R.string.bg_sherlock_edu_grade);
                break;
            case 24:
                grade = (String) lookup.invoke(R.string.th_sherlock_edu_grade);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String details;
        switch (language.ordinal()) {
            case 0:
                details = (String) lookup.invoke(R.string.en_sherlock_edu_details);
                break;
            case 1:
                details = (String) lookup.invoke(R.string.de_sherlock_edu_details);
                break;
            case 2:
                details = (String) lookup.invoke(R.string.fr_sherlock_edu_details);
                break;
            case 3:
                details = (String) lookup.invoke(R.string.es_sherlock_edu_details);
                break;
            case 4:
                details = (String) lookup.invoke(R.string.pt_sherlock_edu_details);
                break;
            case 5:
                details = (String) lookup.invoke(R.string.it_sherlock_edu_details);
                break;
            case 6:
                details = (String) lookup.invoke(R.string.pl_sherlock_edu_details);
                break;
            case 7:
                details = (String) lookup.invoke(R.string.tr_sherlock_edu_details);
                break;
            case 8:
                details = (String) lookup.invoke(R.string.nl_sherlock_edu_details);
                break;
            case 9:
                details = (String) lookup.invoke(R.string.in_sherlock_edu_details);
                break;
            case 10:
                details = (String) lookup.invoke(R.string.no_sherlock_edu_details);
                break;
            case 11:
                details = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_details);
                break;
            case 12:
                details = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_details);
                break;
            case 13:
                details = (String) lookup.invoke(R.string.vi_sherlock_edu_details);
                break;
            case 14:
                details = (String) lookup.invoke(R.string.ro_sherlock_edu_details);
                break;
            case 15:
                details = (String) lookup.invoke(R.string.cs_sherlock_edu_details);
                break;
            case 16:
                details = (String) lookup.invoke(R.string.el_sherlock_edu_details);
                break;
            case 17:
                details = (String) lookup.invoke(R.string.hu_sherlock_edu_details);
                break;
            case 18:
                details = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_details);
                break;
            case 19:
                details = (String) lookup.invoke(R.string.sv_sherlock_edu_details);
                break;
            case 20:
                details = (String) lookup.invoke(R.string.fi_sherlock_edu_details);
                break;
            case 21:
                details = (String) lookup.invoke(R.string.da_sherlock_edu_details);
                break;
            case 22:
                details = (String) lookup.invoke(R.string.sk_sherlock_edu_details);
                break;
            case 23:
                details = (String) lookup.invoke(R.string.bg_sherlock_edu_details);
                break;
            case 24:
                details = (String) lookup.invoke(R.string.th_sherlock_edu_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String startDate;
        switch (language.ordinal()) {
            case 0:
                startDate = (String) lookup.invoke(R.string.en_sherlock_edu_start_date);
                break;
            case 1:
                startDate = (String) lookup.invoke(R.string.de_sherlock_edu_start_date);
                break;
            case 2:
                startDate = (String) lookup.invoke(R.string.fr_sherlock_edu_start_date);
                break;
            case 3:
                startDate = (String) lookup.invoke(R.string.es_sherlock_edu_start_date);
                break;
            case 4:
                startDate = (String) lookup.invoke(R.string.pt_sherlock_edu_start_date);
                break;
            case 5:
                startDate = (String) lookup.invoke(R.string.it_sherlock_edu_start_date);
                break;
            case 6:
                startDate = (String) lookup.invoke(R.string.pl_sherlock_edu_start_date);
                break;
            case 7:
                startDate = (String) lookup.invoke(R.string.tr_sherlock_edu_start_date);
                break;
            case 8:
                startDate = (String) lookup.invoke(R.string.nl_sherlock_edu_start_date);
                break;
            case 9:
                startDate = (String) lookup.invoke(R.string.in_sherlock_edu_start_date);
                break;
            case 10:
                startDate = (String) lookup.invoke(R.string.no_sherlock_edu_start_date);
                break;
            case 11:
                startDate = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_start_date);
                break;
            case 12:
                startDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_start_date);
                break;
            case 13:
                startDate = (String) lookup.invoke(R.string.vi_sherlock_edu_start_date);
                break;
            case 14:
                startDate = (String) lookup.invoke(R.string.ro_sherlock_edu_start_date);
                break;
            case 15:
                startDate = (String) lookup.invoke(R.string.cs_sherlock_edu_start_date);
                break;
            case 16:
                startDate = (String) lookup.invoke(R.string.el_sherlock_edu_start_date);
                break;
            case 17:
                startDate = (String) lookup.invoke(R.string.hu_sherlock_edu_start_date);
                break;
            case 18:
                startDate = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_start_date);
                break;
            case 19:
                startDate = (String) lookup.invoke(R.string.sv_sherlock_edu_start_date);
                break;
            case 20:
                startDate = (String) lookup.invoke(R.string.fi_sherlock_edu_start_date);
                break;
            case 21:
                startDate = (String) lookup.invoke(R.string.da_sherlock_edu_start_date);
                break;
            case 22:
                startDate = (String) lookup.invoke(R.string.sk_sherlock_edu_start_date);
                break;
            case 23:
                startDate = (String) lookup.invoke(R.string.bg_sherlock_edu_start_date);
                break;
            case 24:
                startDate = (String) lookup.invoke(R.string.th_sherlock_edu_start_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String endDate;
        switch (language.ordinal()) {
            case 0:
                endDate = (String) lookup.invoke(R.string.en_sherlock_edu_end_date);
                break;
            case 1:
                endDate = (String) lookup.invoke(R.string.de_sherlock_edu_end_date);
                break;
            case 2:
                endDate = (String) lookup.invoke(R.string.fr_sherlock_edu_end_date);
                break;
            case 3:
                endDate = (String) lookup.invoke(R.string.es_sherlock_edu_end_date);
                break;
            case 4:
                endDate = (String) lookup.invoke(R.string.pt_sherlock_edu_end_date);
                break;
            case 5:
                endDate = (String) lookup.invoke(R.string.it_sherlock_edu_end_date);
                break;
            case 6:
                endDate = (String) lookup.invoke(R.string.pl_sherlock_edu_end_date);
                break;
            case 7:
                endDate = (String) lookup.invoke(R.string.tr_sherlock_edu_end_date);
                break;
            case 8:
                endDate = (String) lookup.invoke(R.string.nl_sherlock_edu_end_date);
                break;
            case 9:
                endDate = (String) lookup.invoke(R.string.in_sherlock_edu_end_date);
                break;
            case 10:
                endDate = (String) lookup.invoke(R.string.no_sherlock_edu_end_date);
                break;
            case 11:
                endDate = (String) lookup.invoke(R.string.es_rmx_sherlock_edu_end_date);
                break;
            case 12:
                endDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_edu_end_date);
                break;
            case 13:
                endDate = (String) lookup.invoke(R.string.vi_sherlock_edu_end_date);
                break;
            case 14:
                endDate = (String) lookup.invoke(R.string.ro_sherlock_edu_end_date);
                break;
            case 15:
                endDate = (String) lookup.invoke(R.string.cs_sherlock_edu_end_date);
                break;
            case 16:
                endDate = (String) lookup.invoke(R.string.el_sherlock_edu_end_date);
                break;
            case 17:
                endDate = (String) lookup.invoke(R.string.hu_sherlock_edu_end_date);
                break;
            case 18:
                endDate = (String) lookup.invoke(R.string.zh_hant_sherlock_edu_end_date);
                break;
            case 19:
                endDate = (String) lookup.invoke(R.string.sv_sherlock_edu_end_date);
                break;
            case 20:
                endDate = (String) lookup.invoke(R.string.fi_sherlock_edu_end_date);
                break;
            case 21:
                endDate = (String) lookup.invoke(R.string.da_sherlock_edu_end_date);
                break;
            case 22:
                endDate = (String) lookup.invoke(R.string.sk_sherlock_edu_end_date);
                break;
            case 23:
                endDate = (String) lookup.invoke(R.string.bg_sherlock_edu_end_date);
                break;
            case 24:
                endDate = (String) lookup.invoke(R.string.th_sherlock_edu_end_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The fifth slot is left empty, as in the career entry. The result always holds exactly
        // one entry.
        return new ContactInfoDetails[] { new ContactInfoDetails(university, qualification, grade, details, "", startDate, endDate) };
    }

    /**
     * Returning false leaves the click unhandled here.
     */
    @Override
    public boolean onMenuItemClick(MenuPanel menuPanel, MenuItem menuItem) {
        return false;
    }

    /**
     * Fills every section of the renderer for one language, in this order: contact, custom fields,
     * summary, career, education, skills, projects, awards, interests, references. Name, email,
     * mobile and address use resources without a language prefix, so every language shares them.
     * Only the date of birth is localized.
     */
    public void fillResume(CvPageRenderer cvPageRenderer, Language language) {
        Function1 lookup = (Function1) this.delegate;
        String name = (String) lookup.invoke(R.string.sherlock_contact_name);
        String email = (String) lookup.invoke(R.string.sherlock_contact_email);
        String mobile = (String) lookup.invoke(R.string.sherlock_contact_mobile);
        String address = (String) lookup.invoke(R.string.sherlock_contact_address);
        String dateOfBirth;
        // For an ordinal outside 0 to 24, this switch returns before any setter runs, so the
        // renderer is left untouched. The later switches and the helper builders therefore only
        // see ordinals that have a case.
        switch (language.ordinal()) {
            case 0:
                dateOfBirth = (String) lookup.invoke(R.string.en_sherlock_contact_dob);
                break;
            case 1:
                dateOfBirth = (String) lookup.invoke(R.string.de_sherlock_contact_dob);
                break;
            case 2:
                dateOfBirth = (String) lookup.invoke(R.string.fr_sherlock_contact_dob);
                break;
            case 3:
                dateOfBirth = (String) lookup.invoke(R.string.es_sherlock_contact_dob);
                break;
            case 4:
                dateOfBirth = (String) lookup.invoke(R.string.pt_sherlock_contact_dob);
                break;
            case 5:
                dateOfBirth = (String) lookup.invoke(R.string.it_sherlock_contact_dob);
                break;
            case 6:
                dateOfBirth = (String) lookup.invoke(R.string.pl_sherlock_contact_dob);
                break;
            case 7:
                dateOfBirth = (String) lookup.invoke(R.string.tr_sherlock_contact_dob);
                break;
            case 8:
                dateOfBirth = (String) lookup.invoke(R.string.nl_sherlock_contact_dob);
                break;
            case 9:
                dateOfBirth = (String) lookup.invoke(R.string.in_sherlock_contact_dob);
                break;
            case 10:
                dateOfBirth = (String) lookup.invoke(R.string.no_sherlock_contact_dob);
                break;
            case 11:
                dateOfBirth = (String) lookup.invoke(R.string.es_rmx_sherlock_contact_dob);
                break;
            case 12:
                dateOfBirth = (String) lookup.invoke(R.string.pt_rbr_sherlock_contact_dob);
                break;
            case 13:
                dateOfBirth = (String) lookup.invoke(R.string.vi_sherlock_contact_dob);
                break;
            case 14:
                dateOfBirth = (String) lookup.invoke(R.string.ro_sherlock_contact_dob);
                break;
            case 15:
                dateOfBirth = (String) lookup.invoke(R.string.cs_sherlock_contact_dob);
                break;
            case 16:
                dateOfBirth = (String) lookup.invoke(R.string.el_sherlock_contact_dob);
                break;
            case 17:
                dateOfBirth = (String) lookup.invoke(R.string.hu_sherlock_contact_dob);
                break;
            case 18:
                dateOfBirth = (String) lookup.invoke(R.string.zh_hant_sherlock_contact_dob);
                break;
            case 19:
                dateOfBirth = (String) lookup.invoke(R.string.sv_sherlock_contact_dob);
                break;
            case 20:
                dateOfBirth = (String) lookup.invoke(R.string.fi_sherlock_contact_dob);
                break;
            case 21:
                dateOfBirth = (String) lookup.invoke(R.string.da_sherlock_contact_dob);
                break;
            case 22:
                dateOfBirth = (String) lookup.invoke(R.string.sk_sherlock_contact_dob);
                break;
            case 23:
                dateOfBirth = (String) lookup.invoke(R.string.bg_sherlock_contact_dob);
                break;
            case 24:
                dateOfBirth = (String) lookup.invoke(R.string.th_sherlock_contact_dob);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The contact entry puts the date of birth in the fifth slot and leaves both date slots
        // empty.
        cvPageRenderer.setContactItem(new ContactInfoDetails(name, email, mobile, address, dateOfBirth, "", ""));
        // Every fill sets a new, empty ContactCustomFields, replacing any custom fields the
        // renderer held.
        cvPageRenderer.setCustomFields(new ContactCustomFields());
        String intro;
        switch (language.ordinal()) {
            case 0:
                intro = (String) lookup.invoke(R.string.en_sherlock_intro);
                break;
            case 1:
                intro = (String) lookup.invoke(R.string.de_sherlock_intro);
                break;
            case 2:
                intro = (String) lookup.invoke(R.string.fr_sherlock_intro);
                break;
            case 3:
                intro = (String) lookup.invoke(R.string.es_sherlock_intro);
                break;
            case 4:
                intro = (String) lookup.invoke(R.string.pt_sherlock_intro);
                break;
            case 5:
                intro = (String) lookup.invoke(R.string.it_sherlock_intro);
                break;
            case 6:
                intro = (String) lookup.invoke(R.string.pl_sherlock_intro);
                break;
            case 7:
                intro = (String) lookup.invoke(R.string.tr_sherlock_intro);
                break;
            case 8:
                intro = (String) lookup.invoke(R.string.nl_sherlock_intro);
                break;
            case 9:
                intro = (String) lookup.invoke(R.string.in_sherlock_intro);
                break;
            case 10:
                intro = (String) lookup.invoke(R.string.no_sherlock_intro);
                break;
            case 11:
                intro = (String) lookup.invoke(R.string.es_rmx_sherlock_intro);
                break;
            case 12:
                intro = (String) lookup.invoke(R.string.pt_rbr_sherlock_intro);
                break;
            case 13:
                intro = (String) lookup.invoke(R.string.vi_sherlock_intro);
                break;
            case 14:
                intro = (String) lookup.invoke(R.string.ro_sherlock_intro);
                break;
            case 15:
                intro = (String) lookup.invoke(R.string.cs_sherlock_intro);
                break;
            case 16:
                intro = (String) lookup.invoke(R.string.el_sherlock_intro);
                break;
            case 17:
                intro = (String) lookup.invoke(R.string.hu_sherlock_intro);
                break;
            case 18:
                intro = (String) lookup.invoke(R.string.zh_hant_sherlock_intro);
                break;
            case 19:
                intro = (String) lookup.invoke(R.string.sv_sherlock_intro);
                break;
            case 20:
                intro = (String) lookup.invoke(R.string.fi_sherlock_intro);
                break;
            case 21:
                intro = (String) lookup.invoke(R.string.da_sherlock_intro);
                break;
            case 22:
                intro = (String) lookup.invoke(R.string.sk_sherlock_intro);
                break;
            case 23:
                intro = (String) lookup.invoke(R.string.bg_sherlock_intro);
                break;
            case 24:
                intro = (String) lookup.invoke(R.string.th_sherlock_intro);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The summary, skills and interests entries each hold one text in the first slot, with
        // every other slot empty.
        cvPageRenderer.setSummaryItem(new ContactInfoDetails(intro, "", "", "", "", "", ""));
        String jobTitle;
        switch (language.ordinal()) {
            case 0:
                jobTitle = (String) lookup.invoke(R.string.en_sherlock_career_job_title);
                break;
            case 1:
                jobTitle = (String) lookup.invoke(R.string.de_sherlock_career_job_title);
                break;
            case 2:
                jobTitle = (String) lookup.invoke(R.string.fr_sherlock_career_job_title);
                break;
            case 3:
                jobTitle = (String) lookup.invoke(R.string.es_sherlock_career_job_title);
                break;
            case 4:
                jobTitle = (String) lookup.invoke(R.string.pt_sherlock_career_job_title);
                break;
            case 5:
                jobTitle = (String) lookup.invoke(R.string.it_sherlock_career_job_title);
                break;
            case 6:
                jobTitle = (String) lookup.invoke(R.string.pl_sherlock_career_job_title);
                break;
            case 7:
                jobTitle = (String) lookup.invoke(R.string.tr_sherlock_career_job_title);
                break;
            case 8:
                jobTitle = (String) lookup.invoke(R.string.nl_sherlock_career_job_title);
                break;
            case 9:
                jobTitle = (String) lookup.invoke(R.string.in_sherlock_career_job_title);
                break;
            case 10:
                jobTitle = (String) lookup.invoke(R.string.no_sherlock_career_job_title);
                break;
            case 11:
                jobTitle = (String) lookup.invoke(R.string.es_rmx_sherlock_career_job_title);
                break;
            case 12:
                jobTitle = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_job_title);
                break;
            case 13:
                jobTitle = (String) lookup.invoke(R.string.vi_sherlock_career_job_title);
                break;
            case 14:
                jobTitle = (String) lookup.invoke(R.string.ro_sherlock_career_job_title);
                break;
            case 15:
                jobTitle = (String) lookup.invoke(R.string.cs_sherlock_career_job_title);
                break;
            case 16:
                jobTitle = (String) lookup.invoke(R.string.el_sherlock_career_job_title);
                break;
            case 17:
                jobTitle = (String) lookup.invoke(R.string.hu_sherlock_career_job_title);
                break;
            case 18:
                jobTitle = (String) lookup.invoke(R.string.zh_hant_sherlock_career_job_title);
                break;
            case 19:
                jobTitle = (String) lookup.invoke(R.string.sv_sherlock_career_job_title);
                break;
            case 20:
                jobTitle = (String) lookup.invoke(R.string.fi_sherlock_career_job_title);
                break;
            case 21:
                jobTitle = (String) lookup.invoke(R.string.da_sherlock_career_job_title);
                break;
            case 22:
                jobTitle = (String) lookup.invoke(R.string.sk_sherlock_career_job_title);
                break;
            case 23:
                jobTitle = (String) lookup.invoke(R.string.bg_sherlock_career_job_title);
                break;
            case 24:
                jobTitle = (String) lookup.invoke(R.string.th_sherlock_career_job_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String employer;
        switch (language.ordinal()) {
            case 0:
                employer = (String) lookup.invoke(R.string.en_sherlock_career_employer);
                break;
            case 1:
                employer = (String) lookup.invoke(R.string.de_sherlock_career_employer);
                break;
            case 2:
                employer = (String) lookup.invoke(R.string.fr_sherlock_career_employer);
                break;
            case 3:
                employer = (String) lookup.invoke(R.string.es_sherlock_career_employer);
                break;
            case 4:
                employer = (String) lookup.invoke(R.string.pt_sherlock_career_employer);
                break;
            case 5:
                employer = (String) lookup.invoke(R.string.it_sherlock_career_employer);
                break;
            case 6:
                employer = (String) lookup.invoke(R.string.pl_sherlock_career_employer);
                break;
            case 7:
                employer = (String) lookup.invoke(R.string.tr_sherlock_career_employer);
                break;
            case 8:
                employer = (String) lookup.invoke(R.string.nl_sherlock_career_employer);
                break;
            case 9:
                employer = (String) lookup.invoke(R.string.in_sherlock_career_employer);
                break;
            case 10:
                employer = (String) lookup.invoke(R.string.no_sherlock_career_employer);
                break;
            case 11:
                employer = (String) lookup.invoke(R.string.es_rmx_sherlock_career_employer);
                break;
            case 12:
                employer = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_employer);
                break;
            case 13:
                employer = (String) lookup.invoke(R.string.vi_sherlock_career_employer);
                break;
            case 14:
                employer = (String) lookup.invoke(R.string.ro_sherlock_career_employer);
                break;
            case 15:
                employer = (String) lookup.invoke(R.string.cs_sherlock_career_employer);
                break;
            case 16:
                employer = (String) lookup.invoke(R.string.el_sherlock_career_employer);
                break;
            case 17:
                employer = (String) lookup.invoke(R.string.hu_sherlock_career_employer);
                break;
            case 18:
                employer = (String) lookup.invoke(R.string.zh_hant_sherlock_career_employer);
                break;
            case 19:
                employer = (String) lookup.invoke(R.string.sv_sherlock_career_employer);
                break;
            case 20:
                employer = (String) lookup.invoke(R.string.fi_sherlock_career_employer);
                break;
            case 21:
                employer = (String) lookup.invoke(R.string.da_sherlock_career_employer);
                break;
            case 22:
                employer = (String) lookup.invoke(R.string.sk_sherlock_career_employer);
                break;
            case 23:
                employer = (String) lookup.invoke(R.string.bg_sherlock_career_employer);
                break;
            case 24:
                employer = (String) lookup.invoke(R.string.th_sherlock_career_employer);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String careerDetails;
        switch (language.ordinal()) {
            case 0:
                careerDetails = (String) lookup.invoke(R.string.en_sherlock_career_details);
                break;
            case 1:
                careerDetails = (String) lookup.invoke(R.string.de_sherlock_career_details);
                break;
            case 2:
                careerDetails = (String) lookup.invoke(R.string.fr_sherlock_career_details);
                break;
            case 3:
                careerDetails = (String) lookup.invoke(R.string.es_sherlock_career_details);
                break;
            case 4:
                careerDetails = (String) lookup.invoke(R.string.pt_sherlock_career_details);
                break;
            case 5:
                careerDetails = (String) lookup.invoke(R.string.it_sherlock_career_details);
                break;
            case 6:
                careerDetails = (String) lookup.invoke(R.string.pl_sherlock_career_details);
                break;
            case 7:
                careerDetails = (String) lookup.invoke(R.string.tr_sherlock_career_details);
                break;
            case 8:
                careerDetails = (String) lookup.invoke(R.string.nl_sherlock_career_details);
                break;
            case 9:
                careerDetails = (String) lookup.invoke(R.string.in_sherlock_career_details);
                break;
            case 10:
                careerDetails = (String) lookup.invoke(R.string.no_sherlock_career_details);
                break;
            case 11:
                careerDetails = (String) lookup.invoke(R.string.es_rmx_sherlock_career_details);
                break;
            case 12:
                careerDetails = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_details);
                break;
            case 13:
                careerDetails = (String) lookup.invoke(R.string.vi_sherlock_career_details);
                break;
            case 14:
                careerDetails = (String) lookup.invoke(R.string.ro_sherlock_career_details);
                break;
            case 15:
                careerDetails = (String) lookup.invoke(R.string.cs_sherlock_career_details);
                break;
            case 16:
                careerDetails = (String) lookup.invoke(R.string.el_sherlock_career_details);
                break;
            case 17:
                careerDetails = (String) lookup.invoke(R.string.hu_sherlock_career_details);
                break;
            case 18:
                careerDetails = (String) lookup.invoke(R.string.zh_hant_sherlock_career_details);
                break;
            case 19:
                careerDetails = (String) lookup.invoke(R.string.sv_sherlock_career_details);
                break;
            case 20:
                careerDetails = (String) lookup.invoke(R.string.fi_sherlock_career_details);
                break;
            case 21:
                careerDetails = (String) lookup.invoke(R.string.da_sherlock_career_details);
                break;
            case 22:
                careerDetails = (String) lookup.invoke(R.string.sk_sherlock_career_details);
                break;
            case 23:
                careerDetails = (String) lookup.invoke(R.string.bg_sherlock_career_details);
                break;
            case 24:
                careerDetails = (String) lookup.invoke(R.string.th_sherlock_career_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String careerStartDate;
        switch (language.ordinal()) {
            case 0:
                careerStartDate = (String) lookup.invoke(R.string.en_sherlock_career_start_date);
                break;
            case 1:
                careerStartDate = (String) lookup.invoke(R.string.de_sherlock_career_start_date);
                break;
            case 2:
                careerStartDate = (String) lookup.invoke(R.string.fr_sherlock_career_start_date);
                break;
            case 3:
                careerStartDate = (String) lookup.invoke(R.string.es_sherlock_career_start_date);
                break;
            case 4:
                careerStartDate = (String) lookup.invoke(R.string.pt_sherlock_career_start_date);
                break;
            case 5:
                careerStartDate = (String) lookup.invoke(R.string.it_sherlock_career_start_date);
                break;
            case 6:
                careerStartDate = (String) lookup.invoke(R.string.pl_sherlock_career_start_date);
                break;
            case 7:
                careerStartDate = (String) lookup.invoke(R.string.tr_sherlock_career_start_date);
                break;
            case 8:
                careerStartDate = (String) lookup.invoke(R.string.nl_sherlock_career_start_date);
                break;
            case 9:
                careerStartDate = (String) lookup.invoke(R.string.in_sherlock_career_start_date);
                break;
            case 10:
                careerStartDate = (String) lookup.invoke(R.string.no_sherlock_career_start_date);
                break;
            case 11:
                careerStartDate = (String) lookup.invoke(R.string.es_rmx_sherlock_career_start_date);
                break;
            case 12:
                careerStartDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_start_date);
                break;
            case 13:
                careerStartDate = (String) lookup.invoke(R.string.vi_sherlock_career_start_date);
                break;
            case 14:
                careerStartDate = (String) lookup.invoke(R.string.ro_sherlock_career_start_date);
                break;
            case 15:
                careerStartDate = (String) lookup.invoke(R.string.cs_sherlock_career_start_date);
                break;
            case 16:
                careerStartDate = (String) lookup.invoke(R.string.el_sherlock_career_start_date);
                break;
            case 17:
                careerStartDate = (String) lookup.invoke(R.string.hu_sherlock_career_start_date);
                break;
            case 18:
                careerStartDate = (String) lookup.invoke(R.string.zh_hant_sherlock_career_start_date);
                break;
            case 19:
                careerStartDate = (String) lookup.invoke(R.string.sv_sherlock_career_start_date);
                break;
            case 20:
                careerStartDate = (String) lookup.invoke(R.string.fi_sherlock_career_start_date);
                break;
            case 21:
                careerStartDate = (String) lookup.invoke(R.string.da_sherlock_career_start_date);
                break;
            case 22:
                careerStartDate = (String) lookup.invoke(R.string.sk_sherlock_career_start_date);
                break;
            case 23:
                careerStartDate = (String) lookup.invoke(R.string.bg_sherlock_career_start_date);
                break;
            case 24:
                careerStartDate = (String) lookup.invoke(R.string.th_sherlock_career_start_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String careerEndDate;
        switch (language.ordinal()) {
            case 0:
                careerEndDate = (String) lookup.invoke(R.string.en_sherlock_career_end_date);
                break;
            case 1:
                careerEndDate = (String) lookup.invoke(R.string.de_sherlock_career_end_date);
                break;
            case 2:
                careerEndDate = (String) lookup.invoke(R.string.fr_sherlock_career_end_date);
                break;
            case 3:
                careerEndDate = (String) lookup.invoke(R.string.es_sherlock_career_end_date);
                break;
            case 4:
                careerEndDate = (String) lookup.invoke(R.string.pt_sherlock_career_end_date);
                break;
            case 5:
                careerEndDate = (String) lookup.invoke(R.string.it_sherlock_career_end_date);
                break;
            case 6:
                careerEndDate = (String) lookup.invoke(R.string.pl_sherlock_career_end_date);
                break;
            case 7:
                careerEndDate = (String) lookup.invoke(R.string.tr_sherlock_career_end_date);
                break;
            case 8:
                careerEndDate = (String) lookup.invoke(R.string.nl_sherlock_career_end_date);
                break;
            case 9:
                careerEndDate = (String) lookup.invoke(R.string.in_sherlock_career_end_date);
                break;
            case 10:
                careerEndDate = (String) lookup.invoke(R.string.no_sherlock_career_end_date);
                break;
            case 11:
                careerEndDate = (String) lookup.invoke(R.string.es_rmx_sherlock_career_end_date);
                break;
            case 12:
                careerEndDate = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_end_date);
                break;
            case 13:
                careerEndDate = (String) lookup.invoke(R.string.vi_sherlock_career_end_date);
                break;
            case 14:
                careerEndDate = (String) lookup.invoke(R.string.ro_sherlock_career_end_date);
                break;
            case 15:
                careerEndDate = (String) lookup.invoke(R.string.cs_sherlock_career_end_date);
                break;
            case 16:
                careerEndDate = (String) lookup.invoke(R.string.el_sherlock_career_end_date);
                break;
            case 17:
                careerEndDate = (String) lookup.invoke(R.string.hu_sherlock_career_end_date);
                break;
            case 18:
                careerEndDate = (String) lookup.invoke(R.string.zh_hant_sherlock_career_end_date);
                break;
            case 19:
                careerEndDate = (String) lookup.invoke(R.string.sv_sherlock_career_end_date);
                break;
            case 20:
                careerEndDate = (String) lookup.invoke(R.string.fi_sherlock_career_end_date);
                break;
            case 21:
                careerEndDate = (String) lookup.invoke(R.string.da_sherlock_career_end_date);
                break;
            case 22:
                careerEndDate = (String) lookup.invoke(R.string.sk_sherlock_career_end_date);
                break;
            case 23:
                careerEndDate = (String) lookup.invoke(R.string.bg_sherlock_career_end_date);
                break;
            case 24:
                careerEndDate = (String) lookup.invoke(R.string.th_sherlock_career_end_date);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The career entry passes "" as its third field, where the education entry passes a grade.
        cvPageRenderer.setCareerItems(new ContactInfoDetails[] { new ContactInfoDetails(jobTitle, employer, "", careerDetails, "", careerStartDate, careerEndDate) });
        // Education, awards and references come from the helper builders for the same language.
        // Each helper repeats the ordinal switches for its own fields.
        cvPageRenderer.setEducationItems(this.educationEntries(language));
        String skills;
        switch (language.ordinal()) {
            case 0:
                skills = (String) lookup.invoke(R.string.en_sherlock_skills);
                break;
            case 1:
                skills = (String) lookup.invoke(R.string.de_sherlock_skills);
                break;
            case 2:
                skills = (String) lookup.invoke(R.string.fr_sherlock_skills);
                break;
            case 3:
                skills = (String) lookup.invoke(R.string.es_sherlock_skills);
                break;
            case 4:
                skills = (String) lookup.invoke(R.string.pt_sherlock_skills);
                break;
            case 5:
                skills = (String) lookup.invoke(R.string.it_sherlock_skills);
                break;
            case 6:
                skills = (String) lookup.invoke(R.string.pl_sherlock_skills);
                break;
            case 7:
                skills = (String) lookup.invoke(R.string.tr_sherlock_skills);
                break;
            case 8:
                skills = (String) lookup.invoke(R.string.nl_sherlock_skills);
                break;
            case 9:
                skills = (String) lookup.invoke(R.string.in_sherlock_skills);
                break;
            case 10:
                skills = (String) lookup.invoke(R.string.no_sherlock_skills);
                break;
            case 11:
                skills = (String) lookup.invoke(R.string.es_rmx_sherlock_skills);
                break;
            case 12:
                skills = (String) lookup.invoke(R.string.pt_rbr_sherlock_skills);
                break;
            case 13:
                skills = (String) lookup.invoke(R.string.vi_sherlock_skills);
                break;
            case 14:
                skills = (String) lookup.invoke(R.string.ro_sherlock_skills);
                break;
            case 15:
                skills = (String) lookup.invoke(R.string.cs_sherlock_skills);
                break;
            case 16:
                skills = (String) lookup.invoke(R.string.el_sherlock_skills);
                break;
            case 17:
                skills = (String) lookup.invoke(R.string.hu_sherlock_skills);
                break;
            case 18:
                skills = (String) lookup.invoke(R.string.zh_hant_sherlock_skills);
                break;
            case 19:
                skills = (String) lookup.invoke(R.string.sv_sherlock_skills);
                break;
            case 20:
                skills = (String) lookup.invoke(R.string.fi_sherlock_skills);
                break;
            case 21:
                skills = (String) lookup.invoke(R.string.da_sherlock_skills);
                break;
            case 22:
                skills = (String) lookup.invoke(R.string.sk_sherlock_skills);
                break;
            case 23:
                skills = (String) lookup.invoke(R.string.bg_sherlock_skills);
                break;
            case 24:
                skills = (String) lookup.invoke(R.string.th_sherlock_skills);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        cvPageRenderer.setSkillsItem(new ContactInfoDetails(skills, "", "", "", "", "", ""));
        String projectTitle;
        switch (language.ordinal()) {
            case 0:
                projectTitle = (String) lookup.invoke(R.string.en_sherlock_proj_title);
                break;
            case 1:
                projectTitle = (String) lookup.invoke(R.string.de_sherlock_proj_title);
                break;
            case 2:
                projectTitle = (String) lookup.invoke(R.string.fr_sherlock_proj_title);
                break;
            case 3:
                projectTitle = (String) lookup.invoke(R.string.es_sherlock_proj_title);
                break;
            case 4:
                projectTitle = (String) lookup.invoke(R.string.pt_sherlock_proj_title);
                break;
            case 5:
                projectTitle = (String) lookup.invoke(R.string.it_sherlock_proj_title);
                break;
            case 6:
                projectTitle = (String) lookup.invoke(R.string.pl_sherlock_proj_title);
                break;
            case 7:
                projectTitle = (String) lookup.invoke(R.string.tr_sherlock_proj_title);
                break;
            case 8:
                projectTitle = (String) lookup.invoke(R.string.nl_sherlock_proj_title);
                break;
            case 9:
                projectTitle = (String) lookup.invoke(R.string.in_sherlock_proj_title);
                break;
            case 10:
                projectTitle = (String) lookup.invoke(R.string.no_sherlock_proj_title);
                break;
            case 11:
                projectTitle = (String) lookup.invoke(R.string.es_rmx_sherlock_proj_title);
                break;
            case 12:
                projectTitle = (String) lookup.invoke(R.string.pt_rbr_sherlock_proj_title);
                break;
            case 13:
                projectTitle = (String) lookup.invoke(R.string.vi_sherlock_proj_title);
                break;
            case 14:
                projectTitle = (String) lookup.invoke(R.string.ro_sherlock_proj_title);
                break;
            case 15:
                projectTitle = (String) lookup.invoke(R.string.cs_sherlock_proj_title);
                break;
            case 16:
                projectTitle = (String) lookup.invoke(R.string.el_sherlock_proj_title);
                break;
            case 17:
                projectTitle = (String) lookup.invoke(R.string.hu_sherlock_proj_title);
                break;
            case 18:
                projectTitle = (String) lookup.invoke(R.string.zh_hant_sherlock_proj_title);
                break;
            case 19:
                projectTitle = (String) lookup.invoke(R.string.sv_sherlock_proj_title);
                break;
            case 20:
                projectTitle = (String) lookup.invoke(R.string.fi_sherlock_proj_title);
                break;
            case 21:
                projectTitle = (String) lookup.invoke(R.string.da_sherlock_proj_title);
                break;
            case 22:
                projectTitle = (String) lookup.invoke(R.string.sk_sherlock_proj_title);
                break;
            case 23:
                projectTitle = (String) lookup.invoke(R.string.bg_sherlock_proj_title);
                break;
            case 24:
                projectTitle = (String) lookup.invoke(R.string.th_sherlock_proj_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String projectDetails;
        switch (language.ordinal()) {
            case 0:
                projectDetails = (String) lookup.invoke(R.string.en_sherlock_proj_details);
                break;
            case 1:
                projectDetails = (String) lookup.invoke(R.string.de_sherlock_proj_details);
                break;
            case 2:
                projectDetails = (String) lookup.invoke(R.string.fr_sherlock_proj_details);
                break;
            case 3:
                projectDetails = (String) lookup.invoke(R.string.es_sherlock_proj_details);
                break;
            case 4:
                projectDetails = (String) lookup.invoke(R.string.pt_sherlock_proj_details);
                break;
            case 5:
                projectDetails = (String) lookup.invoke(R.string.it_sherlock_proj_details);
                break;
            case 6:
                projectDetails = (String) lookup.invoke(R.string.pl_sherlock_proj_details);
                break;
            case 7:
                projectDetails = (String) lookup.invoke(R.string.tr_sherlock_proj_details);
                break;
            case 8:
                projectDetails = (String) lookup.invoke(R.string.nl_sherlock_proj_details);
                break;
            case 9:
                projectDetails = (String) lookup.invoke(R.string.in_sherlock_proj_details);
                break;
            case 10:
                projectDetails = (String) lookup.invoke(R.string.no_sherlock_proj_details);
                break;
            case 11:
                projectDetails = (String) lookup.invoke(R.string.es_rmx_sherlock_proj_details);
                break;
            case 12:
                projectDetails = (String) lookup.invoke(R.string.pt_rbr_sherlock_proj_details);
                break;
            case 13:
                projectDetails = (String) lookup.invoke(R.string.vi_sherlock_proj_details);
                break;
            case 14:
                projectDetails = (String) lookup.invoke(R.string.ro_sherlock_proj_details);
                break;
            case 15:
                projectDetails = (String) lookup.invoke(R.string.cs_sherlock_proj_details);
                break;
            case 16:
                projectDetails = (String) lookup.invoke(R.string.el_sherlock_proj_details);
                break;
            case 17:
                projectDetails = (String) lookup.invoke(R.string.hu_sherlock_proj_details);
                break;
            case 18:
                projectDetails = (String) lookup.invoke(R.string.zh_hant_sherlock_proj_details);
                break;
            case 19:
                projectDetails = (String) lookup.invoke(R.string.sv_sherlock_proj_details);
                break;
            case 20:
                projectDetails = (String) lookup.invoke(R.string.fi_sherlock_proj_details);
                break;
            case 21:
                projectDetails = (String) lookup.invoke(R.string.da_sherlock_proj_details);
                break;
            case 22:
                projectDetails = (String) lookup.invoke(R.string.sk_sherlock_proj_details);
                break;
            case 23:
                projectDetails = (String) lookup.invoke(R.string.bg_sherlock_proj_details);
                break;
            case 24:
                projectDetails = (String) lookup.invoke(R.string.th_sherlock_proj_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The project entry fills title and details only, as the award entry does.
        cvPageRenderer.setProjectItems(new ContactInfoDetails[] { new ContactInfoDetails(projectTitle, projectDetails, "", "", "", "", "") });
        cvPageRenderer.setAwardItems(this.awardEntries(language));
        Function1 function1 = (Function1) this.delegate;
        ContactInfoDetails interestsItem;
        String interests;
        switch (language.ordinal()) {
            case 0:
                interests = (String) function1.invoke(R.string.en_sherlock_interests);
                break;
            case 1:
                interests = (String) function1.invoke(R.string.de_sherlock_interests);
                break;
            case 2:
                interests = (String) function1.invoke(R.string.fr_sherlock_interests);
                break;
            case 3:
                interests = (String) function1.invoke(R.string.es_sherlock_interests);
                break;
            case 4:
                interests = (String) function1.invoke(R.string.pt_sherlock_interests);
                break;
            case 5:
                interests = (String) function1.invoke(R.string.it_sherlock_interests);
                break;
            case 6:
                interests = (String) function1.invoke(R.string.pl_sherlock_interests);
                break;
            case 7:
                interests = (String) function1.invoke(R.string.tr_sherlock_interests);
                break;
            case 8:
                interests = (String) function1.invoke(R.string.nl_sherlock_interests);
                break;
            case 9:
                interests = (String) function1.invoke(R.string.in_sherlock_interests);
                break;
            case 10:
                interests = (String) function1.invoke(R.string.no_sherlock_interests);
                break;
            case 11:
                interests = (String) function1.invoke(R.string.es_rmx_sherlock_interests);
                break;
            case 12:
                interests = (String) function1.invoke(R.string.pt_rbr_sherlock_interests);
                break;
            case 13:
                interests = (String) function1.invoke(R.string.vi_sherlock_interests);
                break;
            case 14:
                interests = (String) function1.invoke(R.string.ro_sherlock_interests);
                break;
            case 15:
                interests = (String) function1.invoke(R.string.cs_sherlock_interests);
                break;
            case 16:
                interests = (String) function1.invoke(R.string.el_sherlock_interests);
                break;
            case 17:
                interests = (String) function1.invoke(R.string.hu_sherlock_interests);
                break;
            case 18:
                interests = (String) function1.invoke(R.string.zh_hant_sherlock_interests);
                break;
            case 19:
                interests = (String) function1.invoke(R.string.sv_sherlock_interests);
                break;
            case 20:
                interests = (String) function1.invoke(R.string.fi_sherlock_interests);
                break;
            case 21:
                interests = (String) function1.invoke(R.string.da_sherlock_interests);
                break;
            case 22:
                interests = (String) function1.invoke(R.string.sk_sherlock_interests);
                break;
            case 23:
                interests = (String) function1.invoke(R.string.bg_sherlock_interests);
                break;
            case 24:
                interests = (String) function1.invoke(R.string.th_sherlock_interests);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        interestsItem = new ContactInfoDetails(interests, "", "", "", "", "", "");
        cvPageRenderer.setInterestsItem(interestsItem);
        cvPageRenderer.setReferenceItems(this.referenceEntries(language));
    }

    /**
     * The three startup getters read fields of the same ExecutorConfig delegate, so one instance
     * answers all of them from one config.
     */
    @Override
    public Executor getBackgroundExecutor() {
        return ((ExecutorConfig) this.delegate).backgroundExecutor;
    }

    /**
     * Returns the config's own set reference, so later changes to that set are visible through
     * this getter.
     */
    @Override
    public Set getProfileNamesToLoad() {
        return ((ExecutorConfig) this.delegate).profileNamesToLoad;
    }

    /**
     * Builds the single reference entry. Name, mobile and email use shared resources without a
     * language prefix; the job and job title are localized.
     */
    public ContactInfoDetails[] referenceEntries(Language language) {
        Function1 lookup = (Function1) this.delegate;
        String name = (String) lookup.invoke(R.string.sherlock_reference_name);
        String job;
        switch (language.ordinal()) {
            case 0:
                job = (String) lookup.invoke(R.string.en_sherlock_reference_job);
                break;
            case 1:
                job = (String) lookup.invoke(R.string.de_sherlock_reference_job);
                break;
            case 2:
                job = (String) lookup.invoke(R.string.fr_sherlock_reference_job);
                break;
            case 3:
                job = (String) lookup.invoke(R.string.es_sherlock_reference_job);
                break;
            case 4:
                job = (String) lookup.invoke(R.string.pt_sherlock_reference_job);
                break;
            case 5:
                job = (String) lookup.invoke(R.string.it_sherlock_reference_job);
                break;
            case 6:
                job = (String) lookup.invoke(R.string.pl_sherlock_reference_job);
                break;
            case 7:
                job = (String) lookup.invoke(R.string.tr_sherlock_reference_job);
                break;
            case 8:
                job = (String) lookup.invoke(R.string.nl_sherlock_reference_job);
                break;
            case 9:
                job = (String) lookup.invoke(R.string.in_sherlock_reference_job);
                break;
            case 10:
                job = (String) lookup.invoke(R.string.no_sherlock_reference_job);
                break;
            case 11:
                job = (String) lookup.invoke(R.string.es_rmx_sherlock_reference_job);
                break;
            case 12:
                job = (String) lookup.invoke(R.string.pt_rbr_sherlock_reference_job);
                break;
            case 13:
                job = (String) lookup.invoke(R.string.vi_sherlock_reference_job);
                break;
            case 14:
                job = (String) lookup.invoke(R.string.ro_sherlock_reference_job);
                break;
            case 15:
                job = (String) lookup.invoke(R.string.cs_sherlock_reference_job);
                break;
            case 16:
                job = (String) lookup.invoke(R.string.el_sherlock_reference_job);
                break;
            case 17:
                job = (String) lookup.invoke(R.string.hu_sherlock_reference_job);
                break;
            case 18:
                job = (String) lookup.invoke(R.string.zh_hant_sherlock_reference_job);
                break;
            case 19:
                job = (String) lookup.invoke(R.string.sv_sherlock_reference_job);
                break;
            case 20:
                job = (String) lookup.invoke(R.string.fi_sherlock_reference_job);
                break;
            case 21:
                job = (String) lookup.invoke(R.string.da_sherlock_reference_job);
                break;
            case 22:
                job = (String) lookup.invoke(R.string.sk_sherlock_reference_job);
                break;
            case 23:
                job = (String) lookup.invoke(R.string.bg_sherlock_reference_job);
                break;
            case 24:
                job = (String) lookup.invoke(R.string.th_sherlock_reference_job);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String jobTitle;
        // The job title reuses the career_job_title resources, so the reference shows the same
        // title as the career entry for that language.
        switch (language.ordinal()) {
            case 0:
                jobTitle = (String) lookup.invoke(R.string.en_sherlock_career_job_title);
                break;
            case 1:
                jobTitle = (String) lookup.invoke(R.string.de_sherlock_career_job_title);
                break;
            case 2:
                jobTitle = (String) lookup.invoke(R.string.fr_sherlock_career_job_title);
                break;
            case 3:
                jobTitle = (String) lookup.invoke(R.string.es_sherlock_career_job_title);
                break;
            case 4:
                jobTitle = (String) lookup.invoke(R.string.pt_sherlock_career_job_title);
                break;
            case 5:
                jobTitle = (String) lookup.invoke(R.string.it_sherlock_career_job_title);
                break;
            case 6:
                jobTitle = (String) lookup.invoke(R.string.pl_sherlock_career_job_title);
                break;
            case 7:
                jobTitle = (String) lookup.invoke(R.string.tr_sherlock_career_job_title);
                break;
            case 8:
                jobTitle = (String) lookup.invoke(R.string.nl_sherlock_career_job_title);
                break;
            case 9:
                jobTitle = (String) lookup.invoke(R.string.in_sherlock_career_job_title);
                break;
            case 10:
                jobTitle = (String) lookup.invoke(R.string.no_sherlock_career_job_title);
                break;
            case 11:
                jobTitle = (String) lookup.invoke(R.string.es_rmx_sherlock_career_job_title);
                break;
            case 12:
                jobTitle = (String) lookup.invoke(R.string.pt_rbr_sherlock_career_job_title);
                break;
            case 13:
                jobTitle = (String) lookup.invoke(R.string.vi_sherlock_career_job_title);
                break;
            case 14:
                jobTitle = (String) lookup.invoke(R.string.ro_sherlock_career_job_title);
                break;
            case 15:
                jobTitle = (String) lookup.invoke(R.string.cs_sherlock_career_job_title);
                break;
            case 16:
                jobTitle = (String) lookup.invoke(R.string.el_sherlock_career_job_title);
                break;
            case 17:
                jobTitle = (String) lookup.invoke(R.string.hu_sherlock_career_job_title);
                break;
            case 18:
                jobTitle = (String) lookup.invoke(R.string.zh_hant_sherlock_career_job_title);
                break;
            case 19:
                jobTitle = (String) lookup.invoke(R.string.sv_sherlock_career_job_title);
                break;
            case 20:
                jobTitle = (String) lookup.invoke(R.string.fi_sherlock_career_job_title);
                break;
            case 21:
                jobTitle = (String) lookup.invoke(R.string.da_sherlock_career_job_title);
                break;
            case 22:
                jobTitle = (String) lookup.invoke(R.string.sk_sherlock_career_job_title);
                break;
            case 23:
                jobTitle = (String) lookup.invoke(R.string.bg_sherlock_career_job_title);
                break;
            case 24:
                jobTitle = (String) lookup.invoke(R.string.th_sherlock_career_job_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ContactInfoDetails[] entries = new ContactInfoDetails[1];
        String mobile = (String) lookup.invoke(R.string.sherlock_reference_mobile);
        String email = (String) lookup.invoke(R.string.sherlock_reference_email);
        // Field order here is name, job, job title, mobile, email; the dates stay empty, as in
        // the contact entry.
        entries[0] = new ContactInfoDetails(name, job, jobTitle, mobile, email, "", "");
        return entries;
    }

    /**
     * The event must be a SessionTokenImpl; any other TokenEvent implementation throws
     * ClassCastException. The raw token is submitted as is, unlike applyString, which parses
     * first.
     */
    @Override
    public void onSessionToken(TokenEvent tokenEvent) {
        String token = ((SessionTokenImpl) tokenEvent).token;
        ((TokenSink) this.delegate).submit(token);
    }

    /**
     * Builds the single award entry from a localized title and details. All other slots stay
     * empty.
     */
    public ContactInfoDetails[] awardEntries(Language language) {
        Function1 lookup = (Function1) this.delegate;
        String title;
        switch (language.ordinal()) {
            case 0:
                title = (String) lookup.invoke(R.string.en_sherlock_award_title);
                break;
            case 1:
                title = (String) lookup.invoke(R.string.de_sherlock_award_title);
                break;
            case 2:
                title = (String) lookup.invoke(R.string.fr_sherlock_award_title);
                break;
            case 3:
                title = (String) lookup.invoke(R.string.es_sherlock_award_title);
                break;
            case 4:
                title = (String) lookup.invoke(R.string.pt_sherlock_award_title);
                break;
            case 5:
                title = (String) lookup.invoke(R.string.it_sherlock_award_title);
                break;
            case 6:
                title = (String) lookup.invoke(R.string.pl_sherlock_award_title);
                break;
            case 7:
                title = (String) lookup.invoke(R.string.tr_sherlock_award_title);
                break;
            case 8:
                title = (String) lookup.invoke(R.string.nl_sherlock_award_title);
                break;
            case 9:
                title = (String) lookup.invoke(R.string.in_sherlock_award_title);
                break;
            case 10:
                title = (String) lookup.invoke(R.string.no_sherlock_award_title);
                break;
            case 11:
                title = (String) lookup.invoke(R.string.es_rmx_sherlock_award_title);
                break;
            case 12:
                title = (String) lookup.invoke(R.string.pt_rbr_sherlock_award_title);
                break;
            case 13:
                title = (String) lookup.invoke(R.string.vi_sherlock_award_title);
                break;
            case 14:
                title = (String) lookup.invoke(R.string.ro_sherlock_award_title);
                break;
            case 15:
                title = (String) lookup.invoke(R.string.cs_sherlock_award_title);
                break;
            case 16:
                title = (String) lookup.invoke(R.string.el_sherlock_award_title);
                break;
            case 17:
                title = (String) lookup.invoke(R.string.hu_sherlock_award_title);
                break;
            case 18:
                title = (String) lookup.invoke(R.string.zh_hant_sherlock_award_title);
                break;
            case 19:
                title = (String) lookup.invoke(R.string.sv_sherlock_award_title);
                break;
            case 20:
                title = (String) lookup.invoke(R.string.fi_sherlock_award_title);
                break;
            case 21:
                title = (String) lookup.invoke(R.string.da_sherlock_award_title);
                break;
            case 22:
                title = (String) lookup.invoke(R.string.sk_sherlock_award_title);
                break;
            case 23:
                title = (String) lookup.invoke(R.string.bg_sherlock_award_title);
                break;
            case 24:
                title = (String) lookup.invoke(R.string.th_sherlock_award_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String details;
        switch (language.ordinal()) {
            case 0:
                details = (String) lookup.invoke(R.string.en_sherlock_award_details);
                break;
            case 1:
                details = (String) lookup.invoke(R.string.de_sherlock_award_details);
                break;
            case 2:
                details = (String) lookup.invoke(R.string.fr_sherlock_award_details);
                break;
            case 3:
                details = (String) lookup.invoke(R.string.es_sherlock_award_details);
                break;
            case 4:
                details = (String) lookup.invoke(R.string.pt_sherlock_award_details);
                break;
            case 5:
                details = (String) lookup.invoke(R.string.it_sherlock_award_details);
                break;
            case 6:
                details = (String) lookup.invoke(R.string.pl_sherlock_award_details);
                break;
            case 7:
                details = (String) lookup.invoke(R.string.tr_sherlock_award_details);
                break;
            case 8:
                details = (String) lookup.invoke(R.string.nl_sherlock_award_details);
                break;
            case 9:
                details = (String) lookup.invoke(R.string.in_sherlock_award_details);
                break;
            case 10:
                details = (String) lookup.invoke(R.string.no_sherlock_award_details);
                break;
            case 11:
                details = (String) lookup.invoke(R.string.es_rmx_sherlock_award_details);
                break;
            case 12:
                details = (String) lookup.invoke(R.string.pt_rbr_sherlock_award_details);
                break;
            case 13:
                details = (String) lookup.invoke(R.string.vi_sherlock_award_details);
                break;
            case 14:
                details = (String) lookup.invoke(R.string.ro_sherlock_award_details);
                break;
            case 15:
                details = (String) lookup.invoke(R.string.cs_sherlock_award_details);
                break;
            case 16:
                details = (String) lookup.invoke(R.string.el_sherlock_award_details);
                break;
            case 17:
                details = (String) lookup.invoke(R.string.hu_sherlock_award_details);
                break;
            case 18:
                details = (String) lookup.invoke(R.string.zh_hant_sherlock_award_details);
                break;
            case 19:
                details = (String) lookup.invoke(R.string.sv_sherlock_award_details);
                break;
            case 20:
                details = (String) lookup.invoke(R.string.fi_sherlock_award_details);
                break;
            case 21:
                details = (String) lookup.invoke(R.string.da_sherlock_award_details);
                break;
            case 22:
                details = (String) lookup.invoke(R.string.sk_sherlock_award_details);
                break;
            case 23:
                details = (String) lookup.invoke(R.string.bg_sherlock_award_details);
                break;
            case 24:
                details = (String) lookup.invoke(R.string.th_sherlock_award_details);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new ContactInfoDetails[] { new ContactInfoDetails(title, details, "", "", "", "", "") };
    }

    /**
     * The delegate must be the HashMap, as set up by the default constructor. A null value removes
     * the key, so this method never stores null. Any other value replaces whatever the key held
     * before.
     */
    public void putOrRemove(ParcelKey key, Object o) {
        HashMap hashMap = (HashMap) this.delegate;
        if (o == null) {
            hashMap.remove(key);
            return;
        }
        hashMap.put(key, o);
    }

    /**
     * Each video callback forwards to the ad's current session. When there is no session, the
     * event is dropped. Every callback builds its event with its own third argument: end 1, mute
     * 2, pause 3, play 4, unmute 0. All five pass the same trailing 3.
     */
    @Override
    public void onVideoEnd() {
        ads_mobile_sdk.bv3 session = ((NativeVideoAd) this.delegate).controller.events.session();
        if (session != null) {
            ads_mobile_sdk.sy3.a(session.a, null, new ads_mobile_sdk.av3(session, null, 1), 3);
        }
    }

    @Override
    public void onVideoMute() {
        ads_mobile_sdk.bv3 session = ((NativeVideoAd) this.delegate).controller.events.session();
        if (session != null) {
            ads_mobile_sdk.sy3.a(session.a, null, new ads_mobile_sdk.av3(session, null, 2), 3);
        }
    }

    @Override
    public void onVideoPause() {
        ads_mobile_sdk.bv3 session = ((NativeVideoAd) this.delegate).controller.events.session();
        if (session != null) {
            ads_mobile_sdk.sy3.a(session.a, null, new ads_mobile_sdk.av3(session, null, 3), 3);
        }
    }

    @Override
    public void onVideoPlay() {
        ads_mobile_sdk.bv3 session = ((NativeVideoAd) this.delegate).controller.events.session();
        if (session != null) {
            ads_mobile_sdk.sy3.a(session.a, null, new ads_mobile_sdk.av3(session, null, 4), 3);
        }
    }

    @Override
    public void onVideoUnmute() {
        ads_mobile_sdk.bv3 session = ((NativeVideoAd) this.delegate).controller.events.session();
        if (session != null) {
            ads_mobile_sdk.sy3.a(session.a, null, new ads_mobile_sdk.av3(session, null, 0), 3);
        }
    }

    @Override
    public boolean shouldRunUiThreadStartUpTasks() {
        return ((ExecutorConfig) this.delegate).runUiThreadStartUpTasks;
    }

    /**
     * Toggles the overflow menu panel through the window callback. If the overflow menu is
     * showing, the panel is reported closed under feature id 108. Otherwise the panel is first
     * prepared with feature id 0 and no view. It is reported opened under 108 only when prepare
     * returns true, so a false return leaves nothing opened.
     */
    @Override
    public void togglePanel(MenuPanel menuPanel) {
        ToolbarWrapper toolbarWrapper = (ToolbarWrapper) this.delegate;
        boolean overflowShowing = toolbarWrapper.decorToolbar.toolbar.isOverflowMenuShowing();
        Window.Callback callback = toolbarWrapper.windowCallback;
        if (overflowShowing) {
            callback.onPanelClosed(108, menuPanel);
            return;
        }
        if (callback.onPreparePanel(0, null, menuPanel)) {
            callback.onMenuOpened(108, menuPanel);
        }
    }

    /**
     * The delegate must be a RecaptchaClient. If the token task failed, the exception message is
     * logged and the call still goes ahead with the literal token "NO_RECAPTCHA", as the log text
     * says. On success the task result is cast to String and passed on. The returned object is
     * whatever callWithToken returns.
     */
    @Override
    public Object then(Task task) {
        RecaptchaClient recaptchaClient = (RecaptchaClient) this.delegate;
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            // A failed task must carry an exception, because getMessage is called on it below.
            Intrinsics.checkNotNull(exception);
            Log.e("RecaptchaCallWrapper",
                    "Failed to get Recaptcha token, error - " + exception.getMessage()
                    + "\n\n Failing open with a fake token.");
            return recaptchaClient.callWithToken("NO_RECAPTCHA");
        }
        return recaptchaClient.callWithToken((String) task.getResult());
    }

    /**
     * run() is the only method that branches on kind. Kind 13 takes the upload sink path. Every
     * other kind takes the response path, including 0 from the default constructor and 10 from the
     * splitter constructor. A delegate of the wrong type therefore ends in a ClassCastException
     * rather than doing nothing.
     */
    @Override
    public void run() {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 13:
                {
                    CronetUploadSink uploadSink = (CronetUploadSink) delegate;
                    ByteBuffer buffer = uploadSink.buffer;
                    // The read into the sink's buffer starts before the follow-up task is queued.
                    // The task gets the same sink and runs on the sink's own executor, not on the
                    // thread calling run().
                    uploadSink.provider.read(uploadSink, buffer);
                    // The second constructor argument is fixed at 12 for this path. Keep it as is
                    // when changing the upload flow.
                    UploadTask task = new UploadTask(uploadSink, 12);
                    uploadSink.executor.execute(task);
                    return;
                }
            default:
                {
                    // The dispatcher, its request and its callback are all read from the delegate.
                    // responseInfo is passed as it stands at the moment of the swap.
                    ResponseDispatcher responseDispatcher = (ResponseDispatcher) delegate;
                    ResponseRequest request = responseDispatcher.request;
                    // Only the caller that moves the request state from 1 to 4 fires
                    // onResponseStarted. If the state holds any other value, or another thread
                    // made the swap first, nothing is sent. The callback therefore fires at most
                    // once per request, however many times run() executes.
                    if (request.state.compareAndSet(1, 4)) {
                        responseDispatcher.callback.onResponseStarted(request, request.responseInfo);
                    }
                    return;
                }
        }
    }

    /**
     * The string goes through TextUtils.parse, and only the parsed result reaches the sink.
     */
    @Override
    public void applyString(String s) {
        ((TokenSink) this.delegate).submitParsed(TextUtils.parse(s));
    }

    /**
     * Default form: kind 0 with an empty HashMap delegate of initial capacity 3. putOrRemove
     * writes into this map.
     */
    public PayloadWrapper() {
        this.kind = 0;
        this.delegate = new HashMap<>(3);
    }

    /**
     * The delegate must match the interface method that will be called on this instance. kind only
     * steers run().
     */
    public PayloadWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Stores the sink as the delegate with kind 10. applyString and onSessionToken submit into it.
     */
    public PayloadWrapper(Splitter splitter, TokenSink sink) {
        this.kind = 10;
        this.delegate = sink;
    }

    /**
     * The delegate must be an array of at least two factories; only indexes 0 and 1 are consulted.
     * They are tried in order and the first factory that supports the class supplies the info, so
     * index 0 wins when both do. If neither supports it, ErrorReporter.fail receives the class
     * name, and null is returned if fail returns.
     */
    @Override
    public RawMessageInfo messageInfoFor(Class clazz) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = ((MessageInfoFactory[]) this.delegate)[i];
            if (factory.isSupported(clazz)) {
                return factory.messageInfoFor(clazz);
            }
        }
        ErrorReporter.fail("No factory is available for message type: ".concat(clazz.getName()));
        return null;
    }

    /**
     * Uses the same two factories in the same order as messageInfoFor. A true result here means
     * messageInfoFor finds a factory for the same class.
     */
    @Override
    public boolean isSupported(Class clazz) {
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoFactory[]) this.delegate)[i].isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception passes through
     * without being declared or wrapped. The method never returns normally. Its return type only
     * lets callers write "throw sneakyRethrow(...)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
