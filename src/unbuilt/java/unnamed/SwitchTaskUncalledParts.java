// Moved out of the build (h4): SwitchTask's kinds that nothing in the build constructs (kinds 0-4 and 6-9:
// Compose text-field cursor drawing, activity-result registration, banner loading, choose-template events
// and more). Only kind 5 (PayloadHolder's nested prefetch size collector) stays in src/main/java/unnamed/SwitchTask.java.
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.graphics.Paint;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Dispatches on kind inside a single Function1, so one class can serve ten unrelated callbacks.
 * Each branch casts the five generic slots, and the argument to invoke, to the types that branch
 * expects. If the objects sit in the wrong slots, invoke throws ClassCastException when it is
 * called, not when the object is built.
 */
public final class SwitchTaskUncalledParts implements Function1 {

    /**
     * Selects the branch in invoke. Cases 0 to 9 are handled by number, and any other value falls
     * through to the default branch, which draws the text cursor.
     */
    public final int kind;

    /**
     * The meaning of each slot depends on kind. The matching case in invoke reads it back with a
     * cast, so every constructor must put each object in the slot that case reads.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Stores the arguments exactly as given. The caller must order them the way the chosen kind's
     * branch in invoke reads first through fifth.
     */
    public SwitchTaskUncalledParts(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 5 and lays out its slots: the sizes list, the counter, the item list, the
     * callback and the flow params. The int flags argument is not kept in any field.
     */
    public SwitchTaskUncalledParts(ArrayList sizes, Ref.IntRef collectorState, List items, Function1 callback, int flags, FlowParams flowParams) {
        this.kind = 5;
        this.first = sizes;
        this.second = collectorState;
        this.third = items;
        this.fourth = callback;
        this.fifth = flowParams;
    }

    /**
     * Fixes kind 2. The name goes into third and the channel options into fourth, which is the
     * order case 2 casts them in, not the parameter order.
     */
    public SwitchTaskUncalledParts(BannerHolder bannerHolder, Function0 invokable, ChannelOptions channelOptions, String name, LoadOptions loadOptions) {
        this.kind = 2;
        this.first = bannerHolder;
        this.second = invokable;
        this.fourth = channelOptions;
        this.third = name;
        this.fifth = loadOptions;
    }

    /**
     * Fixes kind 4. The mutable state goes into fifth, and the initializer, config and click
     * handler go into second to fourth, matching the casts in case 4.
     */
    public SwitchTaskUncalledParts(CoroutineScope coroutineScope, MutableState mutableState, ViewInitializer viewInitializer, UnitConfig unitConfig, ClickHandler clickHandler) {
        this.kind = 4;
        this.first = coroutineScope;
        this.fifth = mutableState;
        this.second = viewInitializer;
        this.third = unitConfig;
        this.fourth = clickHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 7 assigns this. It stays null unless the item is found, and then case 7
        // replaces null with an empty list.
        List list = null;
        switch (this.kind) {
            case 0:
                LauncherHolder launcherHolder = (LauncherHolder) this.first;
                ResultRegistry resultRegistry = (ResultRegistry) this.second;
                String key = (String) this.third;
                ResultContract resultContract = (ResultContract) this.fourth;
                MutableState resultState = (MutableState) this.fifth;
                Target effectTarget = (Target) obj;
                // Registers under key with a callback that writes into resultState. The launcher
                // is stored on the holder so the returned Handle can reach it later.
                launcherHolder.launcher = resultRegistry.register(key, resultContract, new ResultCallback(resultState, 0));
                return new Handle(launcherHolder, 0);
            case 1:
                TextFieldState textFieldState = (TextFieldState) this.first;
                Owner owner = (Owner) this.second;
                Padding padding = (Padding) this.third;
                CallbackAction2 callbackAction2 = (CallbackAction2) this.fourth;
                Function1 mapper = (Function1) this.fifth;
                Sink sink = (Sink) obj;
                // The layout may be null. In that case primary, secondary and shape are all set to
                // null instead of throwing.
                Layout layout = owner.layout;
                sink.state = textFieldState;
                sink.padding = padding;
                sink.action = callbackAction2;
                sink.mapper = mapper;
                sink.primary = layout != null ? layout.primary : null;
                sink.secondary = layout != null ? layout.secondary : null;
                // Reads the shape from the layout, passing ShapeDefaults.DEFAULT as the fallback
                // argument to the read.
                sink.shape = layout != null ? (Shape) Closeables.read(layout, ShapeDefaults.DEFAULT) : null;
                return Unit.INSTANCE;
            case 2:
                BannerHolder bannerHolder = (BannerHolder) this.first;
                Function0 invokable = (Function0) this.second;
                String str = (String) this.third;
                ChannelOptions channelOptions = (ChannelOptions) this.fourth;
                LoadOptions loadOptions = (LoadOptions) this.fifth;
                Target target = (Target) obj;
                // Attaches the holder to its container with its layout params before load is
                // called, so loading always starts on a view that is already in the hierarchy.
                bannerHolder.container.addView(bannerHolder, bannerHolder.layoutParams);
                bannerHolder.load(invokable, channelOptions, str, loadOptions);
                return new Handle(bannerHolder, 2);
            case 3:
                CvAssistantGate cvAssistantGate = (CvAssistantGate) this.first;
                AdSession adSession = (AdSession) this.second;
                String str2 = (String) this.third;
                Settings settings = (Settings) this.fourth;
                MutableState mutableState = (MutableState) this.fifth;
                ((Target) obj).getClass();
                // The same holder is shared by the state update and the returned Result. When the
                // gate is null, or the assistant is disabled, nothing loads and Result still wraps
                // the untouched holder and session.
                BooleanHolder booleanHolder = new BooleanHolder();
                StateUpdate stateUpdate = new StateUpdate(8, booleanHolder, mutableState);
                if (cvAssistantGate != null) {
                    // Calling getClass on a null reference throws NullPointerException, so these
                    // two calls require the name and the settings to be non-null before the
                    // request is built.
                    str2.getClass();
                    settings.getClass();
                    List listOf = Checks3.listOf(settings);
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Bundle bundle = new Bundle();
                    HashSet hashSet = new HashSet();
                    HashSet hashSet2 = new HashSet();
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    // Builds the request from the name, fresh empty sets, maps and a Bundle, the
                    // settings, and a one-element list that holds the same settings.
                    RequestParams requestParams = new RequestParams(str2, linkedHashSet, null, linkedHashMap, bundle, hashSet, hashSet2, linkedHashMap2, null, settings, listOf, null, false);
                    ViewModelHolder assistant = cvAssistantGate.assistant();
                    assistant.getClass();
                    // The load path runs only when the assistant reports that it is enabled.
                    if (assistant.isEnabled()) {
                        AfmParser afmParser = TrackerRegistry.SHARED.getSharedInstance().components.afmParser;
                        Callback callback = new Callback(4, stateUpdate, assistant, requestParams);
                        Reporter reporter = new Reporter(assistant, requestParams);
                        afmParser.getClass();
                        Request request = new Request(callback, Sizes.INSTANCE.getBANNER_y0COY5Q(), str2, new PurchasesActionLambda(0, reporter, str2));
                        // The session is started before the load callback and the task are created
                        // and scheduled.
                        adSession.start();
                        ads_mobile_sdk.nd loadCallback = new ads_mobile_sdk.nd(0, request, adSession);
                        AdsRegistry.INSTANCE.getClass();
                        ads_mobile_sdk.jo1 adContext = (ads_mobile_sdk.jo1) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).E3.get();
                        ads_mobile_sdk.sg0 environment = ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).c;
                        BuckWrapper buckWrapper = new BuckWrapper(environment, requestParams, ads_mobile_sdk.a83.BANNER, Boolean.FALSE, Boolean.FALSE, requestParams);
                        ads_mobile_sdk.ap adLoadTask = new ads_mobile_sdk.ap(buckWrapper, loadCallback, adSession, null, 0);
                        ads_mobile_sdk.sy3.a(adContext.b, null, new ads_mobile_sdk.gf(adContext, adLoadTask, null, 13), 3);
                        // Reads the result from the wrapper's provider straight after the task is
                        // scheduled, with no wait, and casts it to AdResult.
                        adSession.result = (AdResult) ((Provider) buckWrapper.provider).get();
                    }
                }
                return new Result(1, booleanHolder, adSession);
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableState mutableState2 = (MutableState) this.fifth;
                ViewInitializer viewInitializer = (ViewInitializer) this.second;
                UnitConfig unitConfig = (UnitConfig) this.third;
                ClickHandler clickHandler = (ClickHandler) this.fourth;
                // The argument must be an Integer. Its value is passed on to ToggleAction.
                int value = ((Integer) obj).intValue();
                float defaultSize = ToggleDefaults.size;
                // Flips the stored Boolean before the coroutine starts. A null value here throws
                // NullPointerException when it is unboxed.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                // Launches on the given scope with an empty context and default start, so the
                // toggle runs asynchronously after invoke has already returned.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleAction(viewInitializer, value, unitConfig, clickHandler, null));
                return Unit.INSTANCE;
            case 5:
                List list2 = (List) this.first;
                Ref.IntRef collectorState = (Ref.IntRef) this.second;
                List list3 = (List) this.third;
                Function1 mapper2 = (Function1) this.fourth;
                FlowParams flowParams = (FlowParams) this.fifth;
                Placeable placeable = (Placeable) obj;
                Measure measure = placeable.measures;
                // A null measures object counts as zero entries. The total is then 0 and is still
                // appended below.
                int size = measure != null ? measure.size() : 0;
                int total = 0;
                for (int i = 0; i < size; i++) {
                    // Each size is a packed long. Vertical flows sum the low 32 bits and other
                    // orientations sum the high 32 bits. For example, 0x0000000A00000014 adds 20
                    // when vertical and 10 otherwise.
                    total += (int) (flowParams.orientation == Orientation.Vertical ? placeable.sizeAt(i) & 4294967295L : placeable.sizeAt(i) >> 32);
                }
                // With no sizes list, nothing is recorded, but the counter below still advances.
                if (list2 != null) {
                    list2.add(Integer.valueOf(total));
                }
                // Fires the callback once the counter equals the item count, and otherwise
                // increments it. The counter is never reset, so once it has caught up every later
                // call fires again. Starting from 0 with 3 items, the fourth call fires, after
                // four totals have been appended.
                if (collectorState.element == list3.size()) {
                    if (mapper2 != null && list2 != null) {
                        mapper2.invoke(new ItemSizes(list2));
                    }
                } else {
                    collectorState.element++;
                }
                return Unit.INSTANCE;
            case 6:
                Spans spans = (Spans) this.first;
                ValueHolder valueHolder = (ValueHolder) this.second;
                Tracker3 tracker3 = (Tracker3) this.third;
                Scale scale = (Scale) this.fourth;
                BooleanHolder booleanHolder2 = (BooleanHolder) this.fifth;
                float delta = ((Float) obj).floatValue();
                // With no sample, nothing changes and invoke returns false.
                Sample sample = Spans.ambientsOf(spans.tracked);
                if (sample != null) {
                    DispatchHolder dispatchHolder = spans.dispatch;
                    long time = sample.time;
                    long offset = sample.offset;
                    ((Channel) dispatchHolder.primary).push(Float.intBitsToFloat((int) (offset >> 32)), time);
                    ((Channel) dispatchHolder.secondary).push(Float.intBitsToFloat((int) (offset & 4294967295L)), time);
                    // Folds the new sample into the accumulated one held in the value holder and
                    // stores the merge back.
                    Sample merged = ((Sample) valueHolder.value).merge(sample);
                    valueHolder.value = merged;
                    // Rounds the merged offset through the scale and back again, and that result
                    // becomes the tracker's value.
                    float mapped = scale.unmap(scale.map(merged.offset));
                    tracker3.value = mapped;
                    // Enabled stays true only while the mapped value differs from the incoming
                    // delta, as judged by FloatUtils.isZero.
                    booleanHolder2.enabled = !FloatUtils.isZero(mapped - delta);
                }
                return Boolean.valueOf(sample != null);
            case 7:
                BooleanHolder booleanHolder3 = (BooleanHolder) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                Ref.IntRef collectorState2 = (Ref.IntRef) this.third;
                Emitter emitter = (Emitter) this.fourth;
                Bundle bundle2 = (Bundle) this.fifth;
                Item item = (Item) obj;
                item.getClass();
                // Set before the lookup, so it becomes true even when the item is not in the list.
                booleanHolder3.enabled = true;
                // indexOf compares with equals and returns the first match.
                int index = arrayList.indexOf(item);
                if (index != -1) {
                    // Takes the items from the cursor up to and including the match, then moves
                    // the cursor past it. With the cursor at 1 and a match at 3, this yields
                    // indices 1 to 3 and the cursor becomes 4. The result is a view backed by the
                    // list, and it throws if the match lies before the cursor.
                    list = arrayList.subList(collectorState2.element, index + 1);
                    collectorState2.element = index + 1;
                }
                if (list == null) {
                    // An item that is not found is emitted with the empty list.
                    list = ConverterRegistry.EMPTY;
                }
                emitter.emit(item.key, bundle2, item, list);
                return Unit.INSTANCE;
            case 8:
                DataSource dataSource = (DataSource) this.first;
                SnapController snapController = (SnapController) this.second;
                String str3 = (String) this.third;
                Function2 function2 = (Function2) this.fourth;
                String str4 = (String) this.fifth;
                Grid grid = (Grid) obj;
                grid.getClass();
                List sourceItems = dataSource.items;
                DefaultKey defaultKey = new DefaultKey(22, (byte) 0);
                // Reads the item count once, before the wrapper is built. That count is the first
                // argument to cells.add.
                int itemCount = sourceItems.size();
                Supplier2 supplier2 = new Supplier2(10, defaultKey, sourceItems);
                ListExpressionFunction listExpressionFunction = new ListExpressionFunction(6, sourceItems);
                // Bundles the source items with the controller, the data source, both strings and
                // the callback so the memo can render each cell.
                Wrapper wrapper = new Wrapper(sourceItems, snapController, dataSource, str3, function2, str4);
                Memo memo = new Memo(wrapper, true, 2039820996);
                grid.cells.add(itemCount, new ItemSpec(supplier2, listExpressionFunction, memo));
                return Unit.INSTANCE;
            case 9:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                SegChooseTemplateViewModel segChooseTemplateViewModel = (SegChooseTemplateViewModel) this.second;
                TemplateParams templateParams = (TemplateParams) this.third;
                Function0 invokable2 = (Function0) this.fourth;
                MutableState mutableState3 = (MutableState) this.fifth;
                ViewEvent viewEvent = (ViewEvent) obj;
                viewEvent.getClass();
                // Launches a SuspendTaskRunner for the event, so the event is handled on the scope
                // after invoke returns.
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskRunner(viewEvent, segChooseTemplateViewModel, templateParams, invokable2, mutableState3, null, 7));
                return Unit.INSTANCE;
            default:
                DrawContext drawContext = (DrawContext) this.first;
                Layout2 layout2 = (Layout2) this.second;
                TextFieldState textFieldState2 = (TextFieldState) this.third;
                Drawer drawer = (Drawer) this.fourth;
                SolidColor solidColor = (SolidColor) this.fifth;
                DrawScope drawScope = (DrawScope) obj;
                drawScope.prepare();
                Bounds bounds = drawScope.bounds;
                float density = drawContext.metrics.density();
                // A zero density skips all drawing, and invoke returns Unit without touching the
                // paint.
                if (density != 0.0f) {
                    long range = textFieldState2.range;
                    FlagHolder flagHolder = InputFlags.DEFAULT;
                    // The high 32 bits of the range give the start index, which the layout
                    // converts to a position before the rect lookup.
                    int position = layout2.convert((int) (range >> 32));
                    LayoutResult layoutResult = drawer.layout();
                    Rect rect;
                    if (layoutResult != null) {
                        rect = layoutResult.paragraphs.rectAt(position);
                    } else {
                        // Without a layout result the rect is all zeros, so the line collapses to
                        // zero height, with x clamped to the left edge.
                        rect = new Rect(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // Floors the minimum width in pixels and never lets it go below 1.
                    float strokeWidth = (float) Math.floor(drawScope.toPx(Dims.MIN_WIDTH));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    // Keep the line inside the bounds and snap it so it draws crisply for odd and even widths.
                    float x = rect.left + (strokeWidth / 2.0f);
                    // The right limit uses the width from the high 32 bits of the bounds size,
                    // less half the stroke.
                    float maxX = Float.intBitsToFloat((int) (bounds.size() >> 32)) - (strokeWidth / 2.0f);
                    if (x > maxX) {
                        x = maxX;
                    }
                    // The left clamp runs after the right one, so when the bounds are narrower
                    // than the stroke, the left edge wins.
                    if (x < (strokeWidth / 2.0f)) {
                        x = strokeWidth / 2.0f;
                    }
                    // For a width of 3, x = 10.2 becomes 10.5 so the line is centred on a pixel.
                    // For a width of 2, x = 10.6 rounds to 11, a pixel boundary.
                    if (((int) strokeWidth) % 2 == 1) {
                        x = ((float) Math.floor(x)) + 0.5f;
                    } else {
                        x = (float) Math.rint(x);
                    }
                    float top = rect.top;
                    // Both endpoints share the same x, packed into the high 32 bits, with top and
                    // bottom in the low 32 bits, so the line is vertical.
                    long start = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    DurationConstants durationConstants = OffsetFormatter.ZERO;
                    long end = (Float.floatToRawIntBits(rect.bottom) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
                    int defaultCap = Caps.DEFAULT.getDefaultCap_KaPHkGw();
                    DefaultsProvider defaultsProvider = Defaults2.DEFAULTS;
                    int defaultBlendMode = defaultsProvider.getDefaultBlendMode_0nO6VwU();
                    CanvasRef canvasRef = bounds.drawContext.canvas;
                    int miter = Joins.INSTANCE.getMiter_LxFBmk8();
                    int defaultFilterQuality = defaultsProvider.getDefaultFilterQuality_f_v9h1I();
                    PaintProvider paintProvider = bounds.strokePaint();
                    // Applies the solid colour to the stroke paint before the paint's other
                    // properties are reset.
                    solidColor.applyTo(density, bounds.size(), paintProvider);
                    PaintImpl paintImpl = (PaintImpl) paintProvider;
                    Paint nativePaint = paintImpl.nativePaint;
                    // Each property below is written only when it differs from the paint's current
                    // value. Together they reset shader, blend mode, width, miter limit 4, cap,
                    // join and filter quality, so settings left over from earlier draws do not
                    // carry over.
                    if (!Intrinsics.areEqual(paintImpl.shader, null)) {
                        paintImpl.setShader(null);
                    }
                    int blendMode = paintImpl.blendMode;
                    BlendModeHolder blendModeHolder = BlendModes.INSTANCE;
                    if (blendMode != defaultBlendMode) {
                        paintImpl.setBlendMode(defaultBlendMode);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paintImpl.setStrokeWidth(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    int cap = paintImpl.getCap();
                    CodesHelper capHolder = Codes.defaultHolder;
                    if (cap != defaultCap) {
                        paintImpl.setCap(defaultCap);
                    }
                    if (paintImpl.getMiter() != miter) {
                        paintImpl.setMiter(miter);
                    }
                    int filterQuality = paintImpl.getFilterQuality();
                    FilterHolder filterHolder = Filters.INSTANCE;
                    if (filterQuality != defaultFilterQuality) {
                        paintImpl.setFilterQuality(defaultFilterQuality);
                    }
                    // Draws the single vertical segment on the canvas, using the prepared paint.
                    canvasRef.drawLine(start, end, paintProvider);
                }
                return Unit.INSTANCE;
        }
    }
}
