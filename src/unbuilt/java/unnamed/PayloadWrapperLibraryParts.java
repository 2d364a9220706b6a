// The library-callback members of unnamed.PayloadWrapper (MenuListener, NativeVideoListener,
// WebViewStartUpConfigBoundaryInterface, PairConsumer, StartupConfigSource, gms Continuation,
// UploadRequest, MessageInfoFactory, SessionTokenListener, Marker, ...): nothing in the build
// builds a PayloadWrapper for them; the build uses only the sample-CV filler
// (PayloadWrapper(stringLookup, 0).fillResume) and DispatchTask's .delegate read (h3).
/*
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
 * /
public final class PayloadWrapper implements MenuListener, NativeVideoListener, WebViewStartUpConfigBoundaryInterface, PairConsumer, StartupConfigSource, Continuation, UploadRequest, MessageInfoFactory, SessionTokenListener, Marker
{
    public final int kind;
    public final Object delegate;

    /**
     * Forwards all five arguments unchanged, in the same order, to the delegate's onResult.
     * /
    @Override
    public void reportFailure(String targetUrl, int responseCode, Throwable throwable, byte[] responseCacheId, Map cacheHeaders) {
        ((UploadResultHandler) this.delegate).onResult(targetUrl, responseCode, throwable, responseCacheId, cacheHeaders);
    }

    /**
     * Sends a named request to a remote service, with a binder-wrapped completion source as the
     * reply channel. The delegate must be a RequestConfig. The first argument must be a
     * ServiceClient whose service is a RemoteService. The second argument must be a
     * TaskCompletionSource.
     * /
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
     * /
    @Override
    public Iterator tokenize(Splitter splitter, CharSequence charSequence) {
        SplitConfig config = (SplitConfig) this.delegate;
        return new TokenIterator(charSequence, config);
    }

    /**
     * Builds a new HashMap from the entries. Every key must be a String or the cast throws
     * ClassCastException. Each value passes through convertValue, so nested maps become nested
     * HashMaps. An empty input gives an empty map.
     * /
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
     * /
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
     * Returning false leaves the click unhandled here.
     * /
    @Override
    public boolean onMenuItemClick(MenuPanel menuPanel, MenuItem menuItem) {
        return false;
    }


    /**
     * The three startup getters read fields of the same ExecutorConfig delegate, so one instance
     * answers all of them from one config.
     * /
    @Override
    public Executor getBackgroundExecutor() {
        return ((ExecutorConfig) this.delegate).backgroundExecutor;
    }

    /**
     * Returns the config's own set reference, so later changes to that set are visible through
     * this getter.
     * /
    @Override
    public Set getProfileNamesToLoad() {
        return ((ExecutorConfig) this.delegate).profileNamesToLoad;
    }


    /**
     * The event must be a SessionTokenImpl; any other TokenEvent implementation throws
     * ClassCastException. The raw token is submitted as is, unlike applyString, which parses
     * first.
     * /
    @Override
    public void onSessionToken(TokenEvent tokenEvent) {
        String token = ((SessionTokenImpl) tokenEvent).token;
        ((TokenSink) this.delegate).submit(token);
    }


    /**
     * The delegate must be the HashMap, as set up by the default constructor. A null value removes
     * the key, so this method never stores null. Any other value replaces whatever the key held
     * before.
     * /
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
     * /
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
     * /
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
     * /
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
     * /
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
     * /
    @Override
    public void applyString(String s) {
        ((TokenSink) this.delegate).submitParsed(TextUtils.parse(s));
    }

    /**
     * Default form: kind 0 with an empty HashMap delegate of initial capacity 3. putOrRemove
     * writes into this map.
     * /
    public PayloadWrapper() {
        this.kind = 0;
        this.delegate = new HashMap<>(3);
    }


    /**
     * Stores the sink as the delegate with kind 10. applyString and onSessionToken submit into it.
     * /
    public PayloadWrapper(Splitter splitter, TokenSink sink) {
        this.kind = 10;
        this.delegate = sink;
    }

    /**
     * The delegate must be an array of at least two factories; only indexes 0 and 1 are consulted.
     * They are tried in order and the first factory that supports the class supplies the info, so
     * index 0 wins when both do. If neither supports it, ErrorReporter.fail receives the class
     * name, and null is returned if fail returns.
     * /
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
     * /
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
     * /
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable cause) throws T {
        throw (T) cause;
    }
*/
