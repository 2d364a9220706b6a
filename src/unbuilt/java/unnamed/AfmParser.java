/*
 * Bundles many unrelated callbacks in one class whose single delegate field holds whatever the
 * chosen constructor or setDelegate stored, and each method casts delegate to the type it needs,
 * so only methods matching that stored type can run without a ClassCastException. The largest path
 * parses font metrics text: parseFontMetrics pulls keys with readToken and values with readLine,
 * readFloat and readInt, all reading one byte at a time from a BufferedInputStream delegate, and
 * fills a Node with font-wide values plus a per-character list and name map. Other groups encode
 * tagged fields through an OutputEncoder, hand out reference-counted shared resources whose last
 * release schedules a delayed destroy, balance ropes on an ArrayDeque stack, map list positions,
 * and complete a bid-token request exactly once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.BidTokenCallback;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public final class AfmParser implements MenuListener, ItemOffsetProvider, PositionMapper, ResponseFactory, SuccessContinuation, ResultHandler, BitmapLoadListener, ResourcePool, ItemCounter, ResetListener, EventObserver, BidTokenCallback, WebViewStartUpCallbackBoundaryInterface, PairConsumer {
    /**
     * Fallback info factory for the default constructor path when the reflective lookup fails.
     */
    public static final GeneratedInfoFactory defaultFactory = new GeneratedInfoFactory(1);
    /**
     * Public and mutable, so code holding this object can swap the delegate between calls and
     * change which methods work.
     */
    public Object delegate;

    /**
     * Chooses the delegate by code: 16 gives an empty HashSet, 22 an empty ArrayDeque, which is
     * the stack balance expects, and any other value gives a composite info factory whose first
     * entry is GeneratedInfoFactory.instance.
     */
    public AfmParser(int i) {
        switch (i) {
            case 16:
                this.delegate = new HashSet<>();
                return;
            case 22:
                this.delegate = new ArrayDeque<>();
                return;
            default:
                {
                    SchemaRegistry registry = SchemaRegistry.instance;
                    InfoFactory factory;
                    // Uses the descriptor-based factory when it is present, else the default one.
                    try {
                        // Class.forName throws when the class is absent, and getInstance is
                        // invoked statically with no arguments; any exception in these steps, a
                        // failed cast included since it happens inside the try, selects
                        // defaultFactory.
                        factory = (InfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        factory = defaultFactory;
                    }
                    InfoFactory[] factories = {GeneratedInfoFactory.instance, factory};
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    Charset charset = ByteEncodings.charset;
                    this.delegate = composite;
                    return;
                }
        }
    }

    public AfmParser(Object obj) {
        this.delegate = obj;
    }

    public AfmParser(Object obj, Object obj2) {
        this.delegate = obj2;
    }

    /**
     * Consumes the next token and only logs when it is not a semicolon or when none remains; it
     * never throws, so the caller keeps parsing the rest of the line either way.
     */
    public static void expectSemicolon(StringTokenizer st) {
        if (st.hasMoreTokens()) {
            String next_token = st.nextToken();
            if (";".equals(next_token)) {
                return;
            }
            Log.e("AfmParser", "Error: Expected semicolon in stream actual='" + next_token + "'");
            return;
        }
        Log.e("AfmParser", "CharMetrics is missing a semicolon after a command");
    }

    /**
     * True for space, tab, carriage return and line feed; -1 from end of stream is not whitespace,
     * so the skip loops in readLine and readToken stop there.
     */
    public static boolean isWhitespace(int c) {
        return c == 32 || c == 9 || c == 13 || c == 10;
    }

    /**
     * Unlike readInt, a malformed number is not caught here, so Float.parseFloat's
     * NumberFormatException reaches the caller.
     */
    public float readFloat() throws IOException {
        return Float.parseFloat(readToken());
    }

    /**
     * Returns 0 and logs when the token is not a decimal integer, so callers cannot tell a bad
     * value from a real zero; a StartCharMetrics count of "x", for example, yields an empty
     * character loop.
     */
    public int readInt() throws IOException {
        String a_line = readToken();
        try {
            return Integer.parseInt(a_line);
        } catch (NumberFormatException e) {
            Log.e("AfmParser", "Error parsing AFM document:", e);
            return 0;
        }
    }

    /**
     * Skips leading whitespace, which includes the line break left by the previous read and any
     * blank lines, then collects characters up to a CR, LF or end of stream; the terminating byte
     * is consumed and not included. Each byte is cast straight to char, so multi-byte text comes
     * out as one char per byte.
     */
    public String readLine() throws IOException {
        StringBuilder buf = new StringBuilder(60);
        BufferedInputStream delegate2 = (BufferedInputStream) this.delegate;
        int ch = delegate2.read();
        while (isWhitespace(ch)) {
            ch = delegate2.read();
        }
        buf.append((char) ch);
        int i = delegate2.read();
        while (i != -1 && i != 13 && i != 10) {
            buf.append((char) i);
            i = delegate2.read();
        }
        return buf.toString();
    }

    /**
     * Same leading skip as readLine but stops at any whitespace and consumes that one delimiter;
     * on "  Ascender 718\n" the first call returns "Ascender" and the next returns "718" with the
     * newline consumed.
     */
    public String readToken() throws IOException {
        StringBuilder buf = new StringBuilder(24);
        BufferedInputStream delegate2 = (BufferedInputStream) this.delegate;
        int ch = delegate2.read();
        while (isWhitespace(ch)) {
            ch = delegate2.read();
        }
        buf.append((char) ch);
        int c = delegate2.read();
        while (c != -1 && !isWhitespace(c)) {
            buf.append((char) c);
            c = delegate2.read();
        }
        return buf.toString();
    }

    /**
     * The stored sink is what createWriter later wraps.
     */
    public void setDelegate(OutputSink outputSink) {
        this.delegate = outputSink;
    }

    /**
     * Brackets the group body between two tags for the same field number, wire type 3 before and 4
     * after, so no length prefix is written; the schema writes the body straight into the
     * encoder's writer.
     */
    public void writeGroup(int fieldNumber, Object obj, FieldSchema schema) {
        OutputEncoder encoder = (OutputEncoder) this.delegate;
        BaseMessage message = (BaseMessage) obj;
        encoder.writeTag(fieldNumber, 3);
        schema.writeTo(message, encoder.writer);
        encoder.writeTag(fieldNumber, 4);
    }

    /**
     * Writes the tag with wire type 2 and then the message's serialized size as a varint, so the
     * size has to be computed from the same schema before the body; the body is then written with
     * this object as the writer, unlike writeGroup which passes the encoder's writer.
     */
    public void writeMessage(int fieldNumber, Object obj, FieldSchema schema) {
        BaseMessage message = (BaseMessage) obj;
        OutputEncoder encoder = (OutputEncoder) this.delegate;
        encoder.writeTag(fieldNumber, 2);
        encoder.writeVarint32(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    /**
     * Wraps the registry's source in a MappedStream of variant 0 and returns whatever
     * Streams.collectIn produces within the given scope.
     */
    @Override
    public Object collect(FlowScope flowScope) {
        ValueStream source = ((ObjectRegistry) this.delegate).source;
        return Streams.collectIn(new MappedStream(source, 0), flowScope);
    }

    /**
     * Builds a parcel holding the binder of a ResultCallbackStub built around the
     * TaskCompletionSource, followed by the delegate's request as a parcelable, and transacts it
     * with code 2. Any Throwable, checked ones included, is rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ServiceClient client = (RemoteClient) obj;
            TaskCompletionSource source = (TaskCompletionSource) obj2;
            ResultCallbackStub callback = new ResultCallbackStub(0, source);
            ServiceProxy service = (RemoteService) client.getService();
            ServiceRequest request = (ServiceRequest) this.delegate;
            Parcel parcel = service.obtainParcel();
            int marker = ParcelCodec.marker;
            parcel.writeStrongBinder(callback);
            ParcelCodec.writeParcelable(parcel, request);
            service.transact(parcel, 2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only forces a NullPointerException on a null result; otherwise does nothing.
     */
    @Override
    public void checkResult(BillingResult billingResult) {
        billingResult.getClass();
    }

    /**
     * Finds or creates the shared instance under the registry lock so concurrent callers share one
     * payload, cancels any pending destroy and raises the count; a release that dropped the count
     * to 0 followed by a get within the delay leaves count 1 and the same payload. Each call must
     * be matched by one returnObject with that payload.
     */
    @Override
    public Object getObject() {
        SharedResource resource = (SharedResource) this.delegate;
        SharedResourceRegistry holder = SharedResourceRegistry.holder;
        Object payload;
        synchronized (holder) {
            ResourceInstance instance = (ResourceInstance) holder.instances.get(resource);
            if (instance == null) {
                // create() runs while holding the registry lock, and only when no instance is
                // registered for this resource.
                instance = new ResourceInstance(resource.create());
                holder.instances.put(resource, instance);
            }
            Future destroyTask = instance.destroyTask;
            if (destroyTask != null) {
                destroyTask.cancel(false);
                instance.destroyTask = null;
            }
            instance.refcount++;
            payload = instance.payload;
        }
        return payload;
    }

    /**
     * Stores the bitmap in the weak cache together with the size computed by BitmapUtils.getSize.
     */
    @Override
    public void set(MemoryKey key, Bitmap bitmap, Map extras) {
        ((WeakCache) this.delegate).set(key, bitmap, extras, BitmapUtils.getSize(bitmap));
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        MenuClickListener listener = ((ActionMenuView) this.delegate).A;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarMenuListener) listener).target;
            boolean handled;
            if (toolbar.G.a()) {
                handled = true;
            } else {
                ResetListener clickListener = toolbar.I;
                handled = clickListener != null ? ((ToolbarHost) ((AfmParser) clickListener).delegate).windowCallback.onMenuItemSelected(0, item) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always misses; set, trimMemory and clearMemory keep no state that this lookup reads.
     */
    @Override
    public CachedValue get(MemoryKey key) {
        return null;
    }

    /**
     * Top edge counting decoration and margin: a view at top 100 with a top inset of 8 and a top
     * margin of 4 reports 88.
     */
    @Override
    public int getItemOffsetTop(View view) {
        return view.getTop() - ((LayoutParams) view.getLayoutParams()).decorInsets.top - ((LayoutParams) view.getLayoutParams()).topMargin;
    }

    /**
     * Subtracts 0, 1 or 2 depending on the band i falls in; with firstHidden 3, secondHidden 6 and
     * itemCount 10, position 2 stays 2, 4 becomes 3, 8 becomes 6, and anything above 11 clamps to
     * 10.
     */
    @Override
    public int mapPositionForward(int i) {
        PositionRange positionRange = (PositionRange) this.delegate;
        if (i <= positionRange.firstHidden - 1) {
            return i;
        }
        if (i <= positionRange.secondHidden) {
            return i - 1;
        }
        int i2 = positionRange.itemCount;
        if (i <= i2 + 1) {
            return i - 2;
        }
        return i2;
    }

    @Override
    public void trimMemory(int level) {}

    /**
     * Releases one reference taken by getObject; the object must be the exact payload by identity
     * and the count must be positive, else it throws. Reaching zero does not destroy at once: a
     * HolderTask is scheduled one second later on a single-thread executor created on first need
     * and kept in the registry, and a getObject within that second cancels it.
     */
    @Override
    public void returnObject(Object obj) {
        SharedResource resource = (SharedResource) this.delegate;
        SharedResourceRegistry holder = SharedResourceRegistry.holder;
        synchronized (holder) {
            ResourceInstance instance = (ResourceInstance) holder.instances.get(resource);
            if (instance == null) {
                throw new IllegalArgumentException("No cached instance found for " + resource);
            }
            Object payload = instance.payload;
            if (!(obj == payload)) {
                throw new IllegalArgumentException("Releasing the wrong instance");
            }
            if (!(instance.refcount > 0)) {
                throw new IllegalStateException("Refcount has already reached zero");
            }
            if (--instance.refcount == 0) {
                // A zero count with a destroy already pending means gets and releases went out of
                // step, so it fails instead of scheduling a second destroy.
                if (!(instance.destroyTask == null)) {
                    throw new IllegalStateException("Destroy task already scheduled");
                }
                ScheduledExecutorService destroyer = holder.destroyer;
                if (destroyer == null) {
                    destroyer = Executors.newSingleThreadScheduledExecutor(ThreadFactories.named("grpc-shared-destroyer-%d"));
                    holder.destroyer = destroyer;
                }
                instance.destroyTask = destroyer.schedule(new LoggingRunnable(new HolderTask(holder, instance, resource, obj, 4)), 1L, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Reads the dialog's input view as text and hands it to the controller's callback; when either
     * the controller or the callback is null the text is dropped.
     */
    @Override
    public void submitText() {
        TextDialog dialog = (TextDialog) this.delegate;
        String text = ((TextView) dialog.inputView).getText().toString();
        TextController controller = dialog.controller;
        if (controller != null) {
            TextCallback callback = controller.textCallback;
            if (callback != null) {
                callback.onTextEntered(text);
            }
        }
    }

    @Override
    public int getCount() {
        return ((LayoutManager) this.delegate).getItemCount();
    }

    @Override
    public void clearMemory() {}

    /**
     * Total space minus used space, which goes negative when more is used than the total.
     */
    @Override
    public int getFooterCount() {
        LayoutManager layoutManager = (LayoutManager) this.delegate;
        return layoutManager.totalSpace - layoutManager.getUsedSpace();
    }

    /**
     * Completes the request at most once: completed.getAndSet(true) lets only the first of this
     * and onBidTokenError fill the result and resume the continuation, and later calls return with
     * no effect. A null token throws before the flag is set, leaving the request open; status 0
     * marks success, and latency is the current elapsedRealtime in milliseconds minus the
     * request's start time.
     */
    @Override
    public void onBidTokenCollected(String token) {
        Log.d(VungleMediationAdapter.TAG, "Liftoff Monetize bidding token=" + token);
        ads_mobile_sdk.BidTokenRequest request = (ads_mobile_sdk.BidTokenRequest) this.delegate;
        ads_mobile_sdk.BidTokenResult result = request.result;
        token.getClass();
        if (request.completed.getAndSet(true)) {
            return;
        }
        result.token = token;
        result.status = 0;
        TimeSpanCompanion companion = TimeSpan.Companion;
        request.clock.getClass();
        result.latencyMillis = TimeSpan.toMillis(TimeSpan.minus(DurationUtils.toDuration(SystemClock.elapsedRealtime(), TimeSpanUnit.MILLISECONDS), request.startTime));
        ResumeHandle continuation = request.continuation;
        int marker = ResultMarker.marker;
        continuation.resumeWith(result);
    }

    /**
     * Ignores the incoming message and reports status 2 with a fixed empty-token text; it shares
     * the one-shot flag with onBidTokenCollected, so it does nothing once a token has arrived.
     */
    @Override
    public void onBidTokenError(String message) {
        AdapterError error = new AdapterError(108, "Liftoff Monetize returned an empty bid token.", "com.google.ads.mediation.vungle");
        Log.w(VungleMediationAdapter.TAG, error.toString());
        ads_mobile_sdk.BidTokenRequest request = (ads_mobile_sdk.BidTokenRequest) this.delegate;
        request.getClass();
        ads_mobile_sdk.BidTokenResult result = request.result;
        if (request.completed.getAndSet(true)) {
            return;
        }
        result.status = 2;
        TimeSpanCompanion companion = TimeSpan.Companion;
        request.clock.getClass();
        result.latencyMillis = TimeSpan.toMillis(TimeSpan.minus(DurationUtils.toDuration(SystemClock.elapsedRealtime(), TimeSpanUnit.MILLISECONDS), request.startTime));
        result.errorMessage = "Liftoff Monetize returned an empty bid token.";
        ResumeHandle continuation = request.continuation;
        int marker = ResultMarker.marker;
        continuation.resumeWith(result);
    }

    /**
     * Converts the boundary result into a StartUpResult: each blocking location is wrapped as a
     * StartUpLocation, while the async list is filled only when that feature is supported and is
     * null otherwise, so the callback has to accept a null async list.
     */
    @Override
    public void onSuccess(InvocationHandler handler) {
        WebViewStartUpResultBoundaryInterface startUpResult = (WebViewStartUpResultBoundaryInterface) BoundaryCasts.cast(WebViewStartUpResultBoundaryInterface.class,
                handler);
        Objects.requireNonNull(startUpResult);
        List<Throwable> blockingStartUpLocations = startUpResult.getBlockingStartUpLocations();
        ArrayList blockingList = new ArrayList<>();
        for (Throwable e : blockingStartUpLocations) {
            blockingList.add(new StartUpLocation(0, e));
        }
        ArrayList asyncList;
        if (WebViewFeatureFlags.asyncStartUpLocations.isSupported()) {
            List<Throwable> asyncStartUpLocations = startUpResult.getAsyncStartUpLocations();
            asyncList = new ArrayList<>();
            for (Throwable e : asyncStartUpLocations) {
                asyncList.add(new StartUpLocation(0, e));
            }
        } else {
            asyncList = null;
        }
        StartUpResult result = new StartUpResult(blockingList, asyncList, startUpResult);
        ((StartUpCallback) this.delegate).onSuccess(result);
    }

    /**
     * Throws on a null event before anything is published, then forwards it to the sink's event
     * bus.
     */
    @Override
    public void observeEvents(EventData eventData) {
        eventData.getClass();
        ((EventSink) this.delegate).eventBus.publish(eventData);
    }

    /**
     * Each call wraps the current sink in a new SinkWriter.
     */
    public SinkWriter createWriter() {
        return new SinkWriter((OutputSink) this.delegate);
    }

    /**
     * Marks the store locked and looks the record up by the key holder's id while synchronized on
     * the index, then returns it wrapped in a RecordResult with 1, or null when nothing matches.
     */
    public RecordResult findRecord() {
        RecordStore recordStore = (RecordStore) this.delegate;
        RecordIndex recordIndex = (RecordIndex) recordStore.index;
        Record findByKey;
        synchronized (recordIndex) {
            recordStore.setLocked(true);
            findByKey = recordIndex.findByKey(((RecordKey) recordStore.keyHolder).id);
        }
        if (findByKey != null) {
            return new RecordResult(findByKey, 1);
        }
        return null;
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutManager) this.delegate).getChildAt(i);
    }

    /**
     * Forwards to the menu view's v listener when one is set.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuListener callback = ((ActionMenuView) this.delegate).v;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Ignores the previous task's value; each call invokes the provider's factory anew and returns
     * the task from its fetch.
     */
    @Override
    public Task then(Object obj) {
        return ((TaskSource) ((TaskProvider) this.delegate).factory.invoke()).fetch();
    }

    /**
     * Mirror of getItemOffsetTop: bottom 200 with a bottom inset of 8 and a bottom margin of 4
     * gives 212.
     */
    @Override
    public int getItemOffsetBottom(View view) {
        return view.getBottom() + ((LayoutParams) view.getLayoutParams()).decorInsets.bottom + ((LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    /**
     * Adds 0, 1 or 2 by band; with firstHidden 3, secondHidden 6 and itemCount 10, position 2
     * stays 2, 4 becomes 5, 8 becomes 10, and anything above 10 clamps to 12.
     */
    @Override
    public int mapPositionBackward(int i) {
        PositionRange positionRange = (PositionRange) this.delegate;
        if (i < positionRange.firstHidden) {
            return i;
        }
        if (i < positionRange.secondHidden) {
            return i + 1;
        }
        int i2 = positionRange.itemCount;
        if (i <= i2) {
            return i + 2;
        }
        return i2 + 2;
    }

    // Pushes balanced pieces onto the stack, merging smaller neighbours into ropes.
    public void balance(ByteSeq bytes) {
        // Unbalanced ropes are split recursively into left and right, so only balanced pieces
        // reach the stack, in left-to-right order; any other unbalanced type is rejected.
        if (bytes.isBalanced()) {
            int size = bytes.size();
            // Maps the size to a depth index: an exact hit gives that index, while a miss,
            // reported as minus the insertion point minus one, becomes the insertion point minus
            // one, the last entry below size; a miss at insertion point 5 returns -6 and ends as
            // depth 4.
            int depth = Arrays.binarySearch(RopeBytes.minLengths, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int minLength = RopeBytes.minLength(depth + 1);
            ArrayDeque stack = (ArrayDeque) this.delegate;
            // When the stack top is shorter than the minimum for the next depth, short pieces
            // below are first joined into one prefix and then concatenated with the new piece.
            if (!stack.isEmpty() && ((ByteSeq) stack.peek()).size() < minLength) {
                int lowerMinLength = RopeBytes.minLength(depth);
                ByteSeq prefix = (ByteSeq) stack.pop();
                while (!stack.isEmpty() && ((ByteSeq) stack.peek()).size() < lowerMinLength) {
                    ByteSeq left = (ByteSeq) stack.pop();
                    prefix = new RopeBytes(left, prefix);
                }
                RopeBytes rope = new RopeBytes(prefix, bytes);
                // The combined rope keeps absorbing the piece beneath it while that piece is
                // shorter than the minimum for the rope's depth plus one, stopping at the first
                // piece at least that long.
                while (!stack.isEmpty()) {
                    int length = rope.length;
                    int ropeDepth = Arrays.binarySearch(RopeBytes.minLengths, length);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    int nextMinLength = RopeBytes.minLength(ropeDepth);
                    if (((ByteSeq) stack.peek()).size() >= nextMinLength) {
                        break;
                    }
                    ByteSeq left = (ByteSeq) stack.pop();
                    rope = new RopeBytes(left, rope);
                }
                stack.push(rope);
                return;
            }
            // An empty stack, or a top that is long enough, takes the piece as is.
            stack.push(bytes);
            return;
        }
        if (bytes instanceof RopeBytes) {
            RopeBytes rope = (RopeBytes) bytes;
            balance(rope.left);
            balance(rope.right);
            return;
        }
        throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + bytes.getClass());
    }

    /**
     * Passes a DatabaseCallable of variant 3, bound to this object, to the database's n method and
     * unboxes the returned Number; a null result throws at getClass.
     */
    public int nextId() {
        Object result = ((WorkDatabase) this.delegate).n(new DatabaseCallable(this, 3));
        result.getClass();
        return ((Number) result).intValue();
    }

    /**
     * The first token must be StartFontMetrics, and the one float after it is read and discarded;
     * keys are then dispatched until EndFontMetrics, and keys whose values are not kept are still
     * read so the stream stays aligned. Logs and returns null on a wrong first token, a bad number
     * in a character line, a missing EndCharMetrics or an unknown key before character metrics,
     * while an unknown key after them ends parsing with what was gathered; a malformed float in a
     * header field propagates as NumberFormatException.
     */
    public Node parseFontMetrics() throws IOException {
        Node metrics = new Node();
        String key = readToken();
        if ("StartFontMetrics".equals(key)) {
            readFloat();
            boolean charMetricsRead = false;
            while (true) {
                key = readToken();
                if ("EndFontMetrics".equals(key)) {
                    return metrics;
                } else if ("FontName".equals(key)) {
                    // FontName, FamilyName, EncodingScheme and CharacterSet are read with
                    // readLine, so their values keep internal spaces up to the line end.
                    metrics.id = readLine();
                } else if ("FullName".equals(key)) {
                    readLine();
                } else if ("FamilyName".equals(key)) {
                    metrics.name = readLine();
                } else if ("Weight".equals(key)) {
                    readLine();
                } else if ("FontBBox".equals(key)) {
                    FontBox box = new FontBox();
                    box.llx = readFloat();
                    box.lly = readFloat();
                    box.urx = readFloat();
                    box.ury = readFloat();
                    metrics.type = box;
                } else if ("Version".equals(key)) {
                    readLine();
                } else if ("Notice".equals(key)) {
                    readLine();
                } else if ("EncodingScheme".equals(key)) {
                    metrics.path = readLine();
                } else if ("MappingScheme".equals(key)) {
                    readInt();
                } else if ("EscChar".equals(key)) {
                    readInt();
                } else if ("CharacterSet".equals(key)) {
                    metrics.text = readLine();
                } else if ("Characters".equals(key)) {
                    readInt();
                } else if ("IsBaseFont".equals(key)) {
                    Boolean.parseBoolean(readToken());
                } else if ("VVector".equals(key)) {
                    readFloat();
                    readFloat();
                } else if ("IsFixedV".equals(key)) {
                    Boolean.parseBoolean(readToken());
                } else if ("CapHeight".equals(key)) {
                    metrics.x = readFloat();
                } else if ("XHeight".equals(key)) {
                    metrics.y = readFloat();
                } else if ("Ascender".equals(key)) {
                    metrics.width = readFloat();
                } else if ("Descender".equals(key)) {
                    metrics.height = readFloat();
                } else if ("StdHW".equals(key)) {
                    readFloat();
                } else if ("StdVW".equals(key)) {
                    readFloat();
                } else if ("Comment".equals(key)) {
                    // Comment lines accumulate in document order instead of overwriting each
                    // other.
                    metrics.items.add(readLine());
                } else if ("UnderlinePosition".equals(key)) {
                    readFloat();
                } else if ("UnderlineThickness".equals(key)) {
                    readFloat();
                } else if ("ItalicAngle".equals(key)) {
                    metrics.rotation = readFloat();
                } else if ("CharWidth".equals(key)) {
                    readFloat();
                    readFloat();
                } else if ("IsFixedPitch".equals(key)) {
                    Boolean.parseBoolean(readToken());
                } else if ("StartCharMetrics".equals(key)) {
                    // The declared count fixes how many lines are read, whatever actually precedes
                    // EndCharMetrics, so a wrong count is caught only by the end-token check
                    // below.
                    int count = readInt();
                    List<CharMetric> charMetrics = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        CharMetric ch = new CharMetric();
                        ch.ligatures = new ArrayList();
                        // Each character is one line of semicolon-terminated commands: "C 65 ; WX
                        // 722 ; N A ;" sets code 65, width 722 and name A, and commands whose
                        // values are not kept still consume their tokens.
                        String line = readLine();
                        StringTokenizer st = new StringTokenizer(line);
                        try {
                            while (st.hasMoreTokens()) {
                                String cm = st.nextToken();
                                if (cm.equals("C")) {
                                    ch.code = Integer.parseInt(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("CH")) {
                                    // CH parses its code as hexadecimal, so 41 gives 65.
                                    ch.code = Integer.parseInt(st.nextToken(), 16);
                                    expectSemicolon(st);
                                } else if (cm.equals("WX")) {
                                    ch.width = Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("W0X")) {
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("W1X")) {
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("WY")) {
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("W0Y")) {
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("W1Y")) {
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("W")) {
                                    Float.parseFloat(st.nextToken());
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("W0")) {
                                    Float.parseFloat(st.nextToken());
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("W1")) {
                                    Float.parseFloat(st.nextToken());
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("VV")) {
                                    Float.parseFloat(st.nextToken());
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("N")) {
                                    ch.name = st.nextToken();
                                    expectSemicolon(st);
                                } else if (cm.equals("B")) {
                                    Float.parseFloat(st.nextToken());
                                    Float.parseFloat(st.nextToken());
                                    Float.parseFloat(st.nextToken());
                                    Float.parseFloat(st.nextToken());
                                    expectSemicolon(st);
                                } else if (cm.equals("L")) {
                                    // The two tokens after L are consumed but not stored; each L
                                    // command appends a new Ligature(2) to the character's list.
                                    Ligature lig = new Ligature(2);
                                    st.nextToken();
                                    st.nextToken();
                                    ch.ligatures.add(lig);
                                    expectSemicolon(st);
                                } else {
                                    // This IOException, like a NoSuchElementException when a
                                    // command runs out of tokens, is not caught here and leaves
                                    // parseFontMetrics entirely, whereas number errors return
                                    // null.
                                    throw new IOException("Unknown CharMetrics command '" + cm + "'");
                                }
                            }
                        } catch (NumberFormatException e) {
                            Log.e("AfmParser", "Error: Corrupt AFM document:", e);
                            return null;
                        }
                        charMetrics.add(ch);
                    }
                    // The next token must be EndCharMetrics; the name map is then built from the
                    // list, a later character overwriting an earlier one of the same name, and
                    // characters without N stored under a null key.
                    String end_token = readToken();
                    if (end_token.equals("EndCharMetrics")) {
                        metrics.weights = charMetrics;
                        metrics.attributes = new HashMap<>(metrics.weights.size());
                        for (CharMetric metric : charMetrics) {
                            metrics.attributes.put(metric.name, metric);
                        }
                    } else {
                        Log.e("AfmParser", "Error: Expected 'EndCharMetrics' actual '" + end_token + "'");
                        return null;
                    }
                    charMetricsRead = true;
                } else {
                    break;
                }
            }
            // An unknown key is only tolerated once the character metrics have been read.
            if (!charMetricsRead) {
                Log.e("AfmParser", "Unknown AFM key '" + key + "'");
                return null;
            }
        } else {
            Log.e("AfmParser", "Error: The AFM file should start with StartFontMetrics and not '" + key + "'");
            return null;
        }
        return metrics;
    }

    public AfmParser() {}

    /**
     * The cast to a type parameter is unchecked and erased at runtime, so any Throwable, checked
     * or not, is thrown as is without a throws clause; the RuntimeException return type lets
     * callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
