package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.InputStream;
import java.time.ZoneId;
import java.time.ZoneOffset;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public abstract class AppUtils {
    public static SharedEntry primarySharedEntry;
    public static SharedEntry secondarySharedEntry;
    public static SharedEntry tertiarySharedEntry;
    public static AssetManager assetManager;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static volatile ResourceLoader cachedLoaderA;
    public static volatile ResourceLoader cachedLoaderB;
    public static volatile ResourceLoader cachedLoaderC;
    public static volatile ResourceLoader cachedLoaderD;

    public static ManagedWakeLock wakeLock;

    public static final int[] VECTOR_ATTRS = {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };

    public static final int[] GROUP_ATTRS = {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
    };

    public static final int[] PATH_ATTRS = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
    };

    public static final int[] CLIP_PATH_ATTRS = {
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType
    };

    public static final int[] DRAWABLE_ATTRS = {
            android.R.attr.drawable
    };

    public static final int[] ANIMATED_VECTOR_ATTRS = {
            android.R.attr.name,
            android.R.attr.animation
    };

    public static final ComposableBlock COMPOSABLE_CONTENT;
    public static final IndexedAction ACTION_ELEVEN;
    public static final IndexedFunction FUNCTION_NINETEEN;
    public static final IndexedAction ACTION_TWELVE;
    public static final IndexedAction ACTION_THIRTEEN;
    public static final StateSymbol stateReg;
    public static final StateSymbol stateCompleted;
    public static final StateSymbol stateCancelled;
    public static final StateSymbol noResult;
    public static final StateSymbol paramClause0;
    // Lock for wake lock sync
    public static final Object WAKE_LOCK_MONITOR = new Object();
    public static final IndexedHandler HANDLER_TWENTY;
    public static final ApiFeature CLIENT_TELEMETRY;
    public static final ApiFeature CLIENT_NOTIFICATION_TELEMETRY;
    public static final ApiFeature CLIENT_THROTTLING_TELEMETRY;
    public static final ApiFeature[] TELEMETRY_CONSTANTS;
    public static final String[] EVENT_NAMES;
    public static final String[] MONETIZATION_EVENTS;
    public static final String[] MONETIZATION_EVENTS_SECONDARY;
    public static final String[] EVENT_SHORT_NAMES;
    public static final String[] ECOMMERCE_EVENTS;

    static {
        IndexedLambda contentLambda = new IndexedLambda(21);
        COMPOSABLE_CONTENT = new ComposableBlock(contentLambda, false, -1609166152);
        IndexedLambda secondLambda = new IndexedLambda(22);
        new ComposableBlock(secondLambda, false, 1295874391);
        ACTION_ELEVEN = new IndexedAction(11);
        FUNCTION_NINETEEN = new IndexedFunction(19);
        ACTION_TWELVE = new IndexedAction(12);
        ACTION_THIRTEEN = new IndexedAction(13);
        stateReg = new StateSymbol("STATE_REG", 3);
        stateCompleted = new StateSymbol("STATE_COMPLETED", 3);
        stateCancelled = new StateSymbol("STATE_CANCELLED", 3);
        noResult = new StateSymbol("NO_RESULT", 3);
        paramClause0 = new StateSymbol("PARAM_CLAUSE_0", 3);
        HANDLER_TWENTY = new IndexedHandler(20);
        CLIENT_TELEMETRY = new ApiFeature(1L, "CLIENT_TELEMETRY", true, -1);
        CLIENT_NOTIFICATION_TELEMETRY = new ApiFeature(1L, "CLIENT_NOTIFICATION_TELEMETRY", true, -1);
        CLIENT_THROTTLING_TELEMETRY = new ApiFeature(1L, "CLIENT_THROTTLING_TELEMETRY", true, -1);
        TELEMETRY_CONSTANTS = new ApiFeature[]{CLIENT_TELEMETRY, CLIENT_NOTIFICATION_TELEMETRY, CLIENT_THROTTLING_TELEMETRY};
        // This array and EVENT_SHORT_NAMES both hold 33 entries in matching order ("error" and
        // "_err" are both at index 16), so keep them in step when editing either. The four
        // app_store_* names are identical in both, and "_cmp" appears twice, so a short name does
        // not always map back to a single long name.
        EVENT_NAMES = new String[]{"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
                "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel",
                "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update",
                "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss",
                "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start",
                "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter",
                "app_background", "firebase_campaign"};
        MONETIZATION_EVENTS = new String[]{"ad_impression", "in_app_purchase"};
        MONETIZATION_EVENTS_SECONDARY = new String[]{"ad_impression", "in_app_purchase"};
        EVENT_SHORT_NAMES = new String[]{"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund",
                "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
                "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e",
                "_ai", "_vs", "_ep", "_ab", "_cmp"};
        ECOMMERCE_EVENTS = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
                "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
                "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
                "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
    }

    /**
     * Does nothing when the fragment has no host activity or the activity has no view with that
     * id.
     */
    public static final void setViewVisibility(final int viewId, final int visibility, final Fragment fragment) {
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            final View viewById = activity.findViewById(viewId);
            if (viewById != null) {
                viewById.setVisibility(visibility);
            }
        }
    }

    /**
     * Shows the toolbar's view-CV button (0 is View.VISIBLE) unless the controller's current
     * destination is already nav_view_cv. With no destination, the button is shown.
     */
    public static final void showViewCvButton(final Fragment fragment) {
        final NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.nav_view_cv) {
            return;
        }
        setViewVisibility(R.id.app_bar_toolbar_view_cv_button, 0, fragment);
    }

    /**
     * Acquires the shared wake lock only if the service actually started and the intent was not
     * already marked. The marker extra is set before startService, so the started service sees it.
     */
    public static ComponentName startWakefulService(final Context context, final Intent intent) {
        synchronized (WAKE_LOCK_MONITOR) {
            ensureWakeLock(context);
            // Records whether the intent already carried the marker, so a resent intent does not
            // acquire the lock a second time.
            final boolean wakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            final ComponentName name = context.startService(intent);
            if (name != null) {
                if (!wakeful) {
                    wakeLock.acquire();
                }
                return name;
            }
        }
        return null;
    }

    // Subtracts without going below zero; Integer.MAX_VALUE is left unchanged
    public static final int subtractSaturating(final int value, final int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        final int difference = value - amount;
        return difference < 0 ? 0 : difference;
    }

    /**
     * Stores the JSON as one string; readJsonFromParcel must read it at the same position in the
     * parcel.
     */
    public static void writeJsonToParcel(final JSONObject jsonObject, final Parcel parcel) {
        parcel.writeString(jsonObject.toString());
    }

    public static final void cardContainer(final Modifier modifier, final OutlineShape shape, final CardColorScheme colors,
                                           final CardElevationSpec elevation, final ComposableBlock content,
                                           final Composer composer, final int changed) {
        final ComposerImpl composerState = (ComposerImpl) composer;
        composerState.startRestartGroup(1359693790);
        // Each parameter gets its own bit slot in dirty. The slot takes the larger value when the
        // composer reports a change and the smaller one when not: modifier 4 or 2, shape 32 or 16,
        // colors 256 or 128, elevation 2048 or 1024. 0x6000 is ORed in without any changed check.
        final int dirty = changed | (composerState.changed(modifier) ? 4 : 2) | (composerState.changed(shape) ? 32 : 16)
                | (composerState.changed(colors) ? 256 : 128) | (composerState.changed(elevation) ? 2048 : 1024)
                | 0x6000;
        if (composerState.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composerState.startDefaults();
            if ((changed & 1) != 0 && !composerState.getDefaultsInvalid()) {
                composerState.skipToGroupEnd();
            }
            composerState.endDefaults();
            final int runtimeMarker = ComposeRuntimeInfo.marker;
            final long containerColor = colors.containerColor;
            final long contentColor = colors.contentColor;
            final float defaultElevation = elevation.defaultElevation;
            composerState.startReplaceGroup(-1763481333);
            composerState.startReplaceGroup(167751211);
            // The elevation state is created from defaultElevation only on first composition. A
            // later defaultElevation never reaches it, because the remembered state is reused
            // whenever one exists.
            Object remembered = composerState.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(new DpValue(defaultElevation));
                composerState.updateRememberedValue(remembered);
            }
            final ValueState elevationState = (MutableValueState) remembered;
            composerState.endReplaceGroup();
            composerState.endReplaceGroup();
            // Only the modifier and shape change bits from dirty are forwarded into the surface
            // call's own flags.
            SurfaceComposables.surface(modifier, shape, containerColor, contentColor,
                    ((DpValue) elevationState.getValue()).value,
                    ComposableLambdaKt.rememberComposableLambda(-97109725, true, new ContentWrapper(content, 0), composerState),
                    composerState, dirty & 0x70 | (dirty & 0xe | 0xc00000) | 0x180000, 16);
        } else {
            composerState.skipToGroupEnd();
        }
        final RestartScope scope = composerState.endRestartGroup();
        if (scope != null) {
            // On recomposition the restart scope reruns this function with the same arguments and
            // the caller's original changed flags, not the computed dirty.
            scope.updateBlock = new CardRecomposeLambda(modifier, shape, colors, elevation, content, changed);
        }
    }

    public static final void contactInfoFields(final String fullName, final String email, final String phone,
                                               final int phoneImeAction, final UnaryCallback onFullNameChange,
                                               final UnaryCallback onEmailChange, final UnaryCallback onPhoneChange,
                                               final Composer composer, final int changed) {
        final ComposerImpl composerState = (ComposerImpl) composer;
        composerState.startRestartGroup(1088307784);
        // The slots sit one bit-triple apart: fullName 4/2, email 32/16, phone 256/128 and
        // phoneImeAction 2048/1024. The three callbacks follow at 16384/8192, 131072/65536 and
        // 1048576/524288.
        final int dirty = changed | (composerState.changed(fullName) ? 4 : 2) | (composerState.changed(email) ? 32 : 16)
                | (composerState.changed(phone) ? 256 : 128) | (composerState.changedInt(phoneImeAction) ? 2048 : 1024)
                | (composerState.changedInstance(onFullNameChange) ? 16384 : 8192)
                | (composerState.changedInstance(onEmailChange) ? 131072 : 65536)
                | (composerState.changedInstance(onPhoneChange) ? 1048576 : 524288);
        if (composerState.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            final int runtimeMarker = ComposeRuntimeInfo.marker;
            final String fullNameLabel = StringResources_androidKt.stringResource(R.string.contact_info_full_name, composerState, 0);
            final ImeActionDefaults imeActions;
            final KeyboardSettings nameKeyboard = new KeyboardSettings(CapitalizationType.Companion.getWords_IUNYP9k(), 0,
                    (imeActions = ImeActionType.Companion).getNext_eUduSuo(), 116);
            final AutofillContentTypeDefaults contentTypes = AutofillContentType.Companion;
            // The shifts move each text value's change bits and its callback's change bits into
            // the callee's first two slots. For the name, dirty >> 9 moves 8192 and 16384 down to
            // 16 and 32.
            FormTextFields.textField(fullName, onFullNameChange, fullNameLabel, null, false, false, null, null, false, null,
                    null, nameKeyboard, null, true, 0, 50, false, true, null, null, null, null,
                    contentTypes.getPersonFullName(), composerState, dirty & 0xe | dirty >> 9 & 0x70, 102261120, 8040440);
            final String emailLabel = StringResources_androidKt.stringResource(R.string.contact_info_email, composerState, 0);
            final KeyboardKindDefaults keyboardKinds = KeyboardKind.Companion;
            final int emailKeyboardType = keyboardKinds.getEmail_PjHm6EE();
            final int nextImeAction = imeActions.getNext_eUduSuo();
            // Email shifts its value's bits by 3 (32 becomes 4) and its callback's bits by 12
            // (65536 becomes 16).
            FormTextFields.textField(email, onEmailChange, emailLabel, null, false, false, null, null, false, null, null,
                    new KeyboardSettings(0, emailKeyboardType, nextImeAction, 113), null, false, 0, 70, false, true, null,
                    null, null, null, contentTypes.getEmailAddress(), composerState,
                    dirty >> 3 & 0xe | dirty >> 12 & 0x70, 102236160, 8056824);
            // Only the phone field takes its IME action from the caller; the name and email fields
            // always use Next. Its shifts are 6 (128 becomes 2) and 15 (524288 becomes 16).
            FormTextFields.textField(phone, onPhoneChange,
                    StringResources_androidKt.stringResource(R.string.contact_info_mobile, composerState, 0), null, false, false, null,
                    null, false, null, null, new KeyboardSettings(0, keyboardKinds.getPhone_PjHm6EE(), phoneImeAction, 115),
                    null, false, 0, 30, false, true, null, null, null, null, contentTypes.getPhoneNumber(), composerState,
                    dirty >> 6 & 0xe | dirty >> 15 & 0x70, 102236160, 8056824);
        } else {
            composerState.skipToGroupEnd();
        }
        final RestartScope scope = composerState.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContactInfoRecomposeLambda(fullName, email, phone, phoneImeAction, onFullNameChange,
                    onEmailChange, onPhoneChange, changed);
        }
    }

    /**
     * Produces "a.pdf -> b.pdf: exists" when other is given and "a.pdf: exists" when it is null.
     */
    public static final String buildFileErrorMessage(final File file, final File other, final String reason) {
        final StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        return builder.append(": ".concat(reason)).toString();
    }

    /**
     * The centre of [n3, n4] minus the centre of [n, n2]. For (0, 10) and (20, 40) that is 30 - 5
     * = 25.
     */
    public static float midpointDifference(final float n, final float n2, final float n3, final float n4) {
        return (n3 + n4) / 2.0f - (n + n2) / 2.0f;
    }

    /**
     * Not synchronized itself; both shown callers hold WAKE_LOCK_MONITOR, so only one lock is
     * created. The lock is reference counted, so each acquire needs its own release.
     */
    public static void ensureWakeLock(final Context context) {
        if (AppUtils.wakeLock == null) {
            final ManagedWakeLock newWakeLock = new ManagedWakeLock(context);
            AppUtils.wakeLock = newWakeLock;
            synchronized (newWakeLock.lock) {
                newWakeLock.referenceCounted = true;
            }
        }
    }

    /**
     * Releases only for an intent still carrying the marker and then clears the marker, so
     * completing the same intent twice releases once.
     */
    public static void completeWakefulIntent(final Intent intent) {
        synchronized (WAKE_LOCK_MONITOR) {
            if (wakeLock != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLock.release();
            }
        }
    }

    public static final int negateRounded(float value) {
        return MathKt.roundToInt(value) * -1;
    }

    /**
     * The application context is preferred so the client does not keep an Activity alive. The
     * given context is used only when getApplicationContext returns null.
     */
    public static ContextBoundClient createContextClient(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        final Context clientContext = applicationContext != null ? applicationContext : context;
        return new ContextBoundClient(new ContextBoundService(clientContext));
    }

    /**
     * A JSONException from malformed text is rethrown unchecked through sneakyThrow rather than
     * wrapped.
     */
    public static JSONObject readJsonFromParcel(final Parcel parcel) {
        try {
            return new JSONObject(parcel.readString());
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * The length n is raised to at least segmentBounds.minLength. A null segmentBounds throws
     * IllegalArgumentException.
     */
    public static final ClipSegment createClipSegment(final SegmentBounds segmentBounds, float n, final SegmentStart segmentStart, final ContactDetailsLayout contactDetailsLayout, final float n2, final SegmentOptions segmentOptions) {
        if (segmentBounds != null) {
            n = Math.max(n, segmentBounds.minLength);
            return new ClipSegment(new SegmentRange(segmentStart, contactDetailsLayout, n2, n), segmentBounds, segmentOptions);
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    public static final RangeSegment createRangeSegment(float n, final SegmentStart segmentStart, final ContactDetailsLayout contactDetailsLayout, final float n2, final SegmentEnd segmentEnd) {
        return new RangeSegment(new SegmentRange(segmentStart, contactDetailsLayout, n2, n), segmentEnd);
    }

    /**
     * Gives an approximate cube root. A first guess is built from the float's raw bits and then
     * refined by two Newton steps of the form y - (y - n / y²) / 3, so results are close but not
     * exact.
     */
    public static final float fastCubeRoot(final float n) {
        final float n2 = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(n) & 0x1ffffffffL) / 3L) + 709952852);
        final float n3 = n2 - (n2 - n / (n2 * n2)) * 0.33333334f;
        return n3 - (n3 - n / (n3 * n3)) * 0.33333334f;
    }

    /**
     * API 28 and up use ActivityViews.requireNavHostView; older versions look up
     * R.id.nav_host_fragment and throw IllegalArgumentException when it is absent. The first sequence
     * element from that view that maps to a controller and passes the predicate is returned; if
     * none does, IllegalStateException is thrown.
     */
    public static final NavigationController findNavController(final MainActivity activity) {
        View view;
        if (Build.VERSION.SDK_INT >= 28) {
            view = ActivityViews.requireNavHostView(activity);
        } else {
            view = activity.findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        final GeneratedSequence views = SequenceOps.generateSequence(new NavigationLambda(9), view);
        final NavigationLambda toController = new NavigationLambda(10);
        final MappedSequence controllers = new MappedSequence(views, toController);
        final SequencePredicate predicate = new SequencePredicate(6);
        final NavigationController controller = (NavigationController) SequenceOps.firstOrNull(new FilteredSequence(controllers, false, predicate));
        if (controller == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on 2131362278");
        }
        return controller;
    }

    /**
     * A Status with a non-null f becomes the resolvable subtype; any other gets a plain
     * StatusException.
     */
    public static StatusException toException(final Status status) {
        if (status.f != null) {
            return new ResolvableStatusException(status);
        }
        return new StatusException(status);
    }

    public static final NodeLayoutCoordinator requireCoordinatorOf(final AttachedNode node) {
        return NodeTree.requireCoordinator(node, 16);
    }

    /**
     * Returns null both when the parent data is not a LayoutIdData and when its id is null.
     */
    public static final Object getLayoutId(final MeasurableItem measurable) {
        final Object parentData = measurable.getParentData();
        LayoutIdData layoutIdData;
        if (parentData instanceof LayoutIdData) {
            layoutIdData = (LayoutIdData) parentData;
        } else {
            layoutIdData = null;
        }
        if (layoutIdData != null) {
            return layoutIdData.getLayoutId();
        }
        return null;
    }

    // Packs the drag position into a long: x in the high 32 bits, y in the low 32 bits
    public static final long dragEventPosition(final DragAndDropEventWrapper event) {
        final DragEvent dragEvent = (DragEvent) event.nativeEvent;
        final float x = dragEvent.getX();
        final float y = dragEvent.getY();
        final long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        final PackedOffsetDefaults offsetDefaults = PackedOffset.Companion;
        return packed;
    }

    /**
     * A checked IOException from open is rethrown unchecked through sneakyThrow.
     */
    public static InputStream openResourceStream(final String s) {
        try {
            if (AppUtils.assetManager == null) {
                Log.e("PdfBox-Android", "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use");
            }
            return AppUtils.assetManager.open(s);
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    public static boolean isResourceLoaderReady() {
        return AppUtils.assetManager != null;
    }

    public static final Modifier withPointerModifier(final Modifier modifier, final PointerInput pointerInput) {
        return modifier.then(new PointerModifier(pointerInput));
    }

    /**
     * An n3 of 0 gives n and an n3 of 1 gives n2; values of n3 outside 0..1 extrapolate.
     */
    public static final float lerp(final float n, final float n2, final float n3) {
        return (1.0f - n3) * n + n2 * n3;
    }

    /**
     * The fraction comes first here, unlike lerp. lerpInt(0.5, 10, 20) is 15, and Math.round
     * rounds halves up, so lerpInt(0.25, 0, 2) is 1.
     */
    public static final int lerpInt(final float n, final int n2, final int n3) {
        return n2 + (int) Math.round((double) (n3 - n2) * n);
    }

    public static final FocusScope createFocusScope(final ValueSupplier supplier, final UnaryCallback callback) {
        return new FocusScope(new FocusScopeNode(supplier, 20), callback);
    }

    /**
     * GMT- and UTC-prefixed offsets become Etc/GMT ids where one exists. For example, "GMT+5"
     * becomes "Etc/GMT-5" and "UTC0" becomes "Etc/GMT". Any other string goes through ZoneId.of
     * and is returned unchanged if that throws.
     */
    public static final String normalizeZoneId(final String str) {
        if (str.equals("GMT") || str.equals("UTC")) {
            return str;
        }
        String substring;
        if (StringsKt.startsWith(str, "GMT", false)) {
            substring = StringsKt.removePrefix(str, "GMT");
        } else if (StringsKt.startsWith(str, "UTC", false)) {
            substring = StringsKt.removePrefix(str, "UTC");
        } else {
            Object zoneId;
            try {
                zoneId = ZoneId.of(str).getId();
            } catch (Throwable exception) {
                zoneId = ResultKt.createFailure(exception);
            }
            return (String) (!(zoneId instanceof Result.Failure) ? zoneId : str);
        }
        ZoneOffset utc;
        // ZoneOffset.of rejects "0" because it has no sign, so GMT0 and UTC0 are handled here.
        if (substring.equals("0")) {
            utc = ZoneOffset.UTC;
        } else {
            Object value;
            try {
                value = ZoneOffset.of(substring);
            } catch (Throwable exception) {
                value = ResultKt.createFailure(exception);
            }
            // An unparseable suffix, such as the one in "GMT+abc", returns the input unchanged.
            if (value instanceof Result.Failure) {
                return str;
            }
            utc = (ZoneOffset) value;
        }
        final int totalSeconds = utc.getTotalSeconds();
        if (totalSeconds % 3600 != 0) {
            return "GMT" + utc.getId();
        }
        final int hours = totalSeconds / 3600;
        if (hours == 0) {
            return "Etc/GMT";
        }
        // Whole-hour offsets from -12 to +14 use Etc/GMT ids. Offsets outside that range, and
        // offsets that are not whole hours such as +05:30, keep the GMT prefix form.
        if (-12 <= hours && hours < 15) {
            // Etc/GMT zone ids use the inverted sign
            final int inverted = -hours;
            String sign;
            if (inverted > 0) {
                sign = "+";
            } else {
                sign = "";
            }
            return "Etc/GMT" + sign + inverted;
        }
        return "GMT" + utc.getId();
    }

    /**
     * Looks for the nearest ancestor FocusTarget of target. Unless that ancestor uses the same
     * beyond-bounds layout, it asks the layout to extend past its visible edge one item at a time,
     * calling block after each step until block returns non-null. Returns null when such an
     * ancestor exists, when target has no beyond-bounds layout, or when the direction is
     * unsupported.
     */
    public static final Object searchBeyondBounds(final FocusTarget target, final int direction, final UnaryCallback block) {
        if (!target.node.isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        ChainNode node = target.node.parent;
        LayoutTreeNode layoutNode = NodeTree.requireLayoutNode(target);
        int searched;
        Object result;
        ChainNode found;
        ancestors:
        while (true) {
            searched = 0;
            result = null;
            if (layoutNode == null) {
                found = null;
                break;
            }
            // A layout node's chain is scanned only when its head's aggregate kind set includes
            // the 0x400 bit. Otherwise the walk moves straight on to the parent layout node.
            if ((((ChainNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kindSet & 0x400) != 0) {
                        found = node;
                        ObjectVector pending = null;
                        while (found != null) {
                            if (found instanceof FocusTarget) {
                                break ancestors;
                            }
                            // A delegating node with exactly one matching delegate is followed
                            // directly. With two or more, all of them go onto pending and are
                            // visited in pop order, so no branch is skipped.
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingChainNode) {
                                ChainNode delegate = ((DelegatingChainNode) found).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            found = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectVector(new ChainNode[16]);
                                            }
                                            if (found != null) {
                                                pending.add(found);
                                                found = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // Takes the next saved branch from pending once the current node
                            // neither matched nor had a single matching delegate.
                            found = NodeTree.popOrNull(pending);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                final NodeChainLinks chain = layoutNode.nodes;
                if (chain != null) {
                    // The ancestor walk continues from the tail of the parent layout node's chain.
                    node = (TailNode) chain.tail;
                    continue;
                }
            }
            node = null;
        }
        final FocusTarget ancestor = (FocusTarget) found;
        if (ancestor == null || !Intrinsics.areEqual(ancestor.getBeyondBoundsLayout(), target.getBeyondBoundsLayout())) {
            final BeyondBoundsNode boundsNode = target.getBeyondBoundsLayout();
            if (boundsNode != null) {
                final FocusDirectionDefaults directions = FocusDirectionType.Companion;
                int layoutDirection;
                if (direction == directions.getUp_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getAbove_hoxUOeE();
                } else if (direction == directions.getDown_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getBelow_hoxUOeE();
                } else if (direction == directions.getLeft_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getLeft_hoxUOeE();
                } else if (direction == directions.getRight_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getRight_hoxUOeE();
                } else if (direction == directions.getNext_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getAfter_hoxUOeE();
                } else {
                    // Next maps to After and Previous to Before. Any direction other than the six
                    // listed throws IllegalStateException.
                    if (direction != directions.getPrevious_dhqQ_8s()) {
                        throw new IllegalStateException("Unsupported direction for beyond bounds layout");
                    }
                    layoutDirection = BeyondBoundsDirection.Companion.getBefore_hoxUOeE();
                }
                if (boundsNode.state.getItemCount() > 0 && boundsNode.state.getHasVisibleItems() && boundsNode.isAttached) {
                    final boolean forward = boundsNode.isForward(layoutDirection);
                    final BeyondBoundsState state = boundsNode.state;
                    int startIndex;
                    if (forward) {
                        startIndex = state.getLastPlacedIndex();
                    } else {
                        startIndex = state.getFirstPlacedIndex();
                    }
                    final ObjectHolder current = new ObjectHolder();
                    final IntervalRegistry registry = boundsNode.beyondBoundsInfo;
                    final IndexInterval initial = new IndexInterval(startIndex, startIndex);
                    ((ObjectVector) registry.intervals).add(initial);
                    current.element = initial;
                    // The number of extension steps is at most twice the batch size, capped by the
                    // item count. With batch size 5 and 7 items the limit is 7.
                    int limit = boundsNode.state.getBatchSize() * 2;
                    final int itemCount = boundsNode.state.getItemCount();
                    if (limit > itemCount) {
                        limit = itemCount;
                    }
                    // The body runs before each call to block, so block always sees an interval
                    // already grown by one item. The loop stops at the first non-null result, when
                    // hasMoreContent is false, or at the limit.
                    for (; result == null && boundsNode.hasMoreContent((IndexInterval) current.element, layoutDirection) && searched < limit;
                         result = block.invoke(new BeyondBoundsScopeImpl(boundsNode, current, layoutDirection))) {
                        final IndexInterval previous = (IndexInterval) current.element;
                        int start = previous.start;
                        int end = previous.end;
                        if (boundsNode.isForward(layoutDirection)) {
                            end++;
                        } else {
                            start--;
                        }
                        final IntervalRegistry addRegistry = boundsNode.beyondBoundsInfo;
                        final IndexInterval next = new IndexInterval(start, end);
                        ((ObjectVector) addRegistry.intervals).add(next);
                        // The grown interval is added before the old one is removed, so the
                        // registry always holds an interval for this search between the two calls.
                        final IntervalRegistry removeRegistry = boundsNode.beyondBoundsInfo;
                        final IndexInterval old = (IndexInterval) current.element;
                        ((ObjectVector) removeRegistry.intervals).remove(old);
                        current.element = next;
                        searched++;
                        NodeTree.requireLayoutNode(boundsNode).forceRemeasure();
                    }
                    // The last interval is removed and a remeasure forced, so the extra items are
                    // dropped when the search ends, whether block succeeded or not.
                    final IntervalRegistry finalRegistry = boundsNode.beyondBoundsInfo;
                    final IndexInterval last = (IndexInterval) current.element;
                    ((ObjectVector) finalRegistry.intervals).remove(last);
                    NodeTree.requireLayoutNode(boundsNode).forceRemeasure();
                    return result;
                }
                // With no items, no visible items or a detached node, block still runs once,
                // against the empty scope.
                return block.invoke(BeyondBoundsNode.emptyScope);
            }
        }
        return null;
    }

    /**
     * Unlike startWakefulService, this acquires the lock before delivery, whatever the outcome,
     * for every intent not already marked.
     */
    public static void sendWakefulServiceIntent(final Context context, final InAppServiceConnection connection, final Intent intent) {
        synchronized (WAKE_LOCK_MONITOR) {
            ensureWakeLock(context);
            final boolean wakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            if (!wakeful) {
                wakeLock.acquire();
            }
            connection.sendIntent(intent).addOnCompleteListener(new IntentCompletionListener(intent, 2));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
