/*
 * Turns single values into other values, using one of thirty fixed modes. Enum constants become
 * lowercase or hand-written names. Text becomes a JSON object, or passes to and from
 * PersistedModel through the shared JsonCodecs.json codec. Files get a yes-or-no name test, and
 * map entries become indented or arrow-joined text. Several modes instead receive a mutable
 * ProviderState or ClassSerialDescriptorBuilder, write settings or element definitions into it and
 * return Unit, so the caller must pass the object being built and use it afterwards. Other modes
 * ignore their argument and return a constant, a shared singleton or a new store.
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

/** Members of ValueMapper (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
final class ValueMapperUncalledParts {
    /**
     * The thirty constants are built alike and differ only in the second constructor argument,
     * which runs 0 to 29 in the same order as the cases of invoke. The value 29 has no case of its
     * own and lands in the default branch that maps StoreType values.
     */
    public static final ValueMapper DefaultProvider = new ValueMapper(1, 0);
    public static final ValueMapper EnumToLowerCase = new ValueMapper(1, 1);
    public static final ValueMapper JsonObjectParser = new ValueMapper(1, 2);
    public static final ValueMapper ModelEncoder = new ValueMapper(1, 3);
    public static final ValueMapper StringDecoder = new ValueMapper(1, 4);
    public static final ValueMapper ModelEncoderAlt = new ValueMapper(1, 5);
    public static final ValueMapper StringDecoderAlt = new ValueMapper(1, 6);
    public static final ValueMapper PolymorphicConfigA = new ValueMapper(1, 7);
    public static final ValueMapper FontStyleName = new ValueMapper(1, 8);
    public static final ValueMapper FontWeightName = new ValueMapper(1, 9);
    public static final ValueMapper PolymorphicConfigB = new ValueMapper(1, 10);
    public static final ValueMapper DiscriminatorConfig = new ValueMapper(1, 11);
    public static final ValueMapper NewKeyedStoreFactory = new ValueMapper(1, 12);
    public static final ValueMapper MapEntryFormatter = new ValueMapper(1, 13);
    public static final ValueMapper PaywallEventSerializerConfig = new ValueMapper(1, 14);
    public static final ValueMapper StringToIntParser = new ValueMapper(1, 15);
    public static final ValueMapper PlacementEventSerializerConfig = new ValueMapper(1, 16);
    public static final ValueMapper BillingPeriodSerializerConfig = new ValueMapper(1, 17);
    public static final ValueMapper KeyedSingletonProvider = new ValueMapper(1, 18);
    public static final ValueMapper ClearHandler = new ValueMapper(1, 19);
    public static final ValueMapper DisplayValueToString = new ValueMapper(1, 20);
    public static final ValueMapper DisplayItemToString = new ValueMapper(1, 21);
    public static final ValueMapper FileNameFilter = new ValueMapper(1, 22);
    public static final ValueMapper MapEntryKeysFormatter = new ValueMapper(1, 23);
    public static final ValueMapper LongValueUnwrapper = new ValueMapper(1, 24);
    public static final ValueMapper BooleanTrueProvider = new ValueMapper(1, 25);
    public static final ValueMapper NewKeyedRegistryFactory = new ValueMapper(1, 26);
    public static final ValueMapper CharSequenceUnwrapper = new ValueMapper(1, 27);
    public static final ValueMapper NewKeyedStateFactory = new ValueMapper(1, 28);
    public static final ValueMapper StoreNameMapper = new ValueMapper(1, 29);

    /**
     * Each mode casts obj to the one type it expects, so anything else throws ClassCastException.
     * A null obj passes the cast, and modes that then call a method on it, such as name() or
     * getKey(), throw NullPointerException. Modes 0, 12, 18, 24, 25, 26 and 28 never touch obj, so
     * they accept any input, null included.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is ignored, so every call returns the same DefaultValues.DEFAULT
                // object.
                return DefaultValues.DEFAULT;
            case 1:
                Enum enumR = (Enum) obj;
                // Locale.ROOT keeps lowercasing independent of the device locale, so IN_PROGRESS
                // always becomes "in_progress", even under Turkish rules.
                String lowerCase = enumR.name().toLowerCase(Locale.ROOT);
                return lowerCase;
            case 2:
                // A JSONObject must be built from text holding one object, so text that starts
                // with an array or a bare value throws JSONException here.
                String str = (String) obj;
                try {
                    // org.json rejects malformed text with a checked JSONException, which
                    // sneakyThrow rethrows unwrapped.
                    return new JSONObject(str);
                } catch (JSONException e) {
                    // sneakyThrow never returns; the throw in front only lets the compiler see
                    // that this case ends here.
                    throw sneakyThrow(e);
                }
            case 3:
                PersistedModel model = (PersistedModel) obj;
                // Output follows the settings of the shared JsonCodecs.json instance, so changing
                // that codec changes what every encoding mode here writes.
                return JsonCodecs.json.encodeToString(PersistedModel.Companion.serializer(), model);
            case 4:
                String str2 = (String) obj;
                // Text that does not fit the PersistedModel serializer makes decodeFromString
                // throw instead of returning null; the cast only narrows the declared result type.
                return (PersistedModel) JsonCodecs.json.decodeFromString(str2, PersistedModel.Companion.serializer());
            case 5:
                // Behaves exactly like mode 3, and mode 6 exactly like mode 4.
                PersistedModel model2 = (PersistedModel) obj;
                return JsonCodecs.json.encodeToString(PersistedModel.Companion.serializer(), model2);
            case 6:
                String str3 = (String) obj;
                // Mode 6 reads back what mode 5 writes, since both use the same codec and the same
                // serializer.
                return (PersistedModel) JsonCodecs.json.decodeFromString(str3, PersistedModel.Companion.serializer());
            case 7:
                ProviderState providerState = (ProviderState) obj;
                SerializersModuleCollector moduleCollector = new SerializersModuleCollector(11);
                // Only these six subclasses are registered for PersistedModel, so any other
                // subclass cannot be handled polymorphically.
                DispatchHolder dispatchHolder = new DispatchHolder(Reflection.getOrCreateKotlinClass(PersistedModel.class));
                dispatchHolder.subclass(Reflection.getOrCreateKotlinClass(BasicModel.class), BasicModel.Companion.serializer());
                dispatchHolder.subclass(Reflection.getOrCreateKotlinClass(EntryModel.class), EntryModel.Companion.serializer());
                dispatchHolder.subclass(Reflection.getOrCreateKotlinClass(RangeModel.class), RangeModel.Companion.serializer());
                dispatchHolder.subclass(Reflection.getOrCreateKotlinClass(ResultModel.class), ResultModel.Companion.serializer());
                dispatchHolder.subclass(Reflection.getOrCreateKotlinClass(UpdateModel.class), UpdateModel.Companion.serializer());
                dispatchHolder.subclass(Reflection.getOrCreateKotlinClass(HistoryModel.class), HistoryModel.Companion.serializer());
                // Registrations must reach the collector before build, or the module lacks them.
                dispatchHolder.addTo(moduleCollector);
                // The new module replaces any serializersModule the state already held, and
                // explicitNulls is the only other setting this mode writes.
                providerState.serializersModule = moduleCollector.build();
                providerState.explicitNulls = false;
                return Unit.INSTANCE;
            case 8:
                // The strings are written out explicitly rather than derived from name(). Keep
                // them when renaming constants.
                switch ((FontStyleKind) obj) {
                    case NORMAL:
                        return "normal";
                    case ITALIC:
                        return "italic";
                    default:
                        // Reached only by a FontStyleKind constant other than NORMAL and ITALIC,
                        // which hands control to WhenErrors.noBranchMatched.
                        WhenErrors.noBranchMatched();
                        return null;
                }
            case 9:
                // Nine weights map one to one, from EXTRA_LIGHT to BLACK, and a null obj makes
                // this switch throw NullPointerException before any case runs.
                switch ((FontWeightKind) obj) {
                    case EXTRA_LIGHT:
                        return "extra_light";
                    case THIN:
                        return "thin";
                    case LIGHT:
                        return "light";
                    case REGULAR:
                        return "regular";
                    case MEDIUM:
                        return "medium";
                    case SEMI_BOLD:
                        // Has no underscore, unlike extra_light and extra_bold.
                        return "semibold";
                    case BOLD:
                        return "bold";
                    case EXTRA_BOLD:
                        return "extra_bold";
                    case BLACK:
                        return "black";
                    default:
                        WhenErrors.noBranchMatched();
                        return null;
                }
            case 10:
                ProviderState providerState2 = (ProviderState) obj;
                SerializersModuleCollector moduleCollector2 = new SerializersModuleCollector(11);
                // Only ValueModel, ReferenceModel, ActionModel and MarkerModel are registered
                // under DiscriminatedModel, in a module separate from the one mode 7 builds.
                DispatchHolder dispatchHolder2 = new DispatchHolder(Reflection.getOrCreateKotlinClass(DiscriminatedModel.class));
                dispatchHolder2.subclass(Reflection.getOrCreateKotlinClass(ValueModel.class), ValueModel.Companion.serializer());
                dispatchHolder2.subclass(Reflection.getOrCreateKotlinClass(ReferenceModel.class), ReferenceModel.Companion.serializer());
                dispatchHolder2.subclass(Reflection.getOrCreateKotlinClass(ActionModel.class), ActionModel.Companion.serializer());
                dispatchHolder2.subclass(Reflection.getOrCreateKotlinClass(MarkerModel.class), MarkerModel.Companion.serializer());
                dispatchHolder2.addTo(moduleCollector2);
                providerState2.serializersModule = moduleCollector2.build();
                // Payloads must name the subtype under the key "discriminator". Unknown keys are
                // ignored rather than rejected.
                providerState2.classDiscriminator = "discriminator";
                // encodeDefaults is turned off along with the discriminator and unknown-key
                // settings, while explicitNulls is left as the state holds it, unlike modes 7 and
                // 11.
                providerState2.encodeDefaults = false;
                providerState2.ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            case 11:
                ProviderState providerState3 = (ProviderState) obj;
                // Sets only these two flags and leaves serializersModule untouched, so this mode
                // registers no subclasses.
                providerState3.ignoreUnknownKeys = true;
                providerState3.explicitNulls = false;
                return Unit.INSTANCE;
            case 12:
                // Each call builds a new instance, unlike mode 18, which returns one shared
                // object.
                return new KeyedStore();
            case 13:
                // The entry's key must be a PreferenceKey, whose name field supplies the left side
                // of the formatted line.
                Map.Entry entry = (Map.Entry) obj;
                Object value = entry.getValue();
                // Byte arrays are rendered by HexEncoder with ", " between bytes. Other values use
                // String.valueOf, so null prints "null".
                String text = value instanceof byte[] ? HexEncoder.joinToString((byte[]) value, ", ", null, 56)
                        : String.valueOf(entry.getValue());
                // Two-space indent, giving lines like "  theme = dark".
                return "  " + ((PreferenceKey) entry.getKey()).name + " = " + text;
            case 14:
                // Seventeen elements are declared, with indices 0 to 16, and each gets an empty
                // annotation list and isOptional false.
                ClassSerialDescriptorBuilder serialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                // Element indices follow the order of these calls, so reordering changes the
                // descriptor layout.
                serialDescriptorBuilder.element("paywallIdentifier", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("presentedOfferingContext", OfferingSerializers.presentedOfferingContext, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("paywallRevision", RevisionSerializer.descriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("sessionIdentifier", SessionIdSerializer.descriptor, CollectionsKt.emptyList(), false);
                // One TextSerializer descriptor is shared by displayMode, localeIdentifier and
                // offeringIdentifier, while the other text fields use
                // PaywallEventSerializers.text.
                PrimitiveDescriptor textDescriptor = TextSerializer.descriptor;
                serialDescriptorBuilder.element("displayMode", textDescriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("localeIdentifier", textDescriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("darkMode", FlagSerializer.descriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("exitOfferType", PaywallEventSerializers.exitOfferType.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("exitOfferingIdentifier", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("packageIdentifier", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("productIdentifier", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("errorCode", PaywallEventSerializers.errorCode.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("errorMessage", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("offeringIdentifier", textDescriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("workflowId", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("stepId", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("traceId", PaywallEventSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 15:
                String str4 = (String) obj;
                // Parses everything but the last character as an int, 0 when that fails
                Integer parsed = StringsKt.toIntOrNull(StringsKt.take(str4, str4.length() - 1 < 0 ? 0 : str4.length() - 1));
                if (parsed != null) {
                    return Integer.valueOf(parsed.intValue());
                }
                return 0;
            case 16:
                ClassSerialDescriptorBuilder serialDescriptorBuilder2 = (ClassSerialDescriptorBuilder) obj;
                // The first three elements use the four-argument call with empty annotations and
                // isOptional false. The last two go through the static overload with a trailing 4,
                // and all five take indices 0 to 4 in call order.
                serialDescriptorBuilder2.element("offeringIdentifier", TextSerializer.descriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder2.element("placementIdentifier", OfferingSerializers.text.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder2.element("targetingContext", OfferingSerializers.targetingContext.getDescriptor(), CollectionsKt.emptyList(), false);
                ClassSerialDescriptorBuilder.element(serialDescriptorBuilder2, "checkpointIdentifier", OfferingSerializers.text.getDescriptor(), 4);
                ClassSerialDescriptorBuilder.element(serialDescriptorBuilder2, "traceId", OfferingSerializers.text.getDescriptor(), 4);
                return Unit.INSTANCE;
            case 17:
                ClassSerialDescriptorBuilder serialDescriptorBuilder3 = (ClassSerialDescriptorBuilder) obj;
                // These names are snake_case, unlike the camelCase names in modes 14 and 16, and
                // they are the serial names of the four elements.
                serialDescriptorBuilder3.element("billing_period", BillingPeriodSerializer.descriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder3.element("recurrence_mode", RecurrenceModeSerializer.descriptor, CollectionsKt.emptyList(), false);
                serialDescriptorBuilder3.element("billing_cycle_count", BillingCycleCountSerializer.serializer.getDescriptor(), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder3.element("price", PriceSerializer.descriptor, CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 18:
                // Every call returns the one KeyedSingleton.INSTANCE, whatever obj is.
                return KeyedSingleton.INSTANCE;
            case 19:
                BillingResult billingResult = (BillingResult) obj;
                // The result is always Unit; anything verify returns is discarded.
                RenderChecks.verify(billingResult);
                return Unit.INSTANCE;
            case 20:
                // This mode and mode 21 both delegate to the value's own toString, so DisplayValue
                // and DisplayItem decide the text format.
                return ((DisplayValue) obj).toString();
            case 21:
                return ((DisplayItem) obj).toString();
            case 22:
                File file = (File) obj;
                // Example: an existing regular file whose name the pattern matches gives true. A
                // directory with that same name, or a path that does not exist, gives false
                // without the pattern being consulted.
                boolean z = false;
                // Directories and missing paths are rejected before the name is checked.
                if (file.isFile()) {
                    Pattern2 pattern2 = FileNamePatterns.pattern;
                    String name = file.getName();
                    if (FileNamePatterns.pattern.matches(name)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 23:
                // Keys must be String and values ConfigMap, or the casts throw ClassCastException.
                Map.Entry entry2 = (Map.Entry) obj;
                // Prints the key set in Set form, e.g. "main -> items=[a, b]".
                return ((String) entry2.getKey()) + " -> items=" + ((ConfigMap) entry2.getValue()).items.keySet();
            case 24:
                // Ignores obj entirely and returns Unit.
                return Unit.INSTANCE;
            case 25:
                // Returns true whatever the input.
                return true;
            case 26:
                // Builds a new KeyedRegistry on each call, as modes 12 and 28 do for their own
                // types.
                return new KeyedRegistry();
            case 27:
                Pair pair2 = (Pair) obj;
                // Returns only the first element; the second is dropped.
                return (CharSequence) pair2.first;
            case 28:
                return new KeyedState();
            default:
                // Reached by mode 29 and by any mode value outside 0 to 28, and obj must then be a
                // StoreType.
                StoreType storeType = (StoreType) obj;
                // A null storeType throws NullPointerException at this switch, and any constant
                // not listed falls to noBranchMatched.
                switch (storeType) {
                    case APP_STORE:
                        return "app_store";
                    case MAC_APP_STORE:
                        return "mac_app_store";
                    case PLAY_STORE:
                        return "play_store";
                    case STRIPE:
                        return "stripe";
                    case PROMOTIONAL:
                        return "promotional";
                    case UNKNOWN_STORE:
                        // Maps to "unknown", not "unknown_store", so names are not derived from
                        // the constants.
                        return "unknown";
                    case AMAZON:
                        return "amazon";
                    case RC_BILLING:
                        return "rc_billing";
                    case EXTERNAL:
                        return "external";
                    case PADDLE:
                        return "paddle";
                    case TEST_STORE:
                        return "test_store";
                    case GALAXY:
                        return "galaxy";
                    default:
                        WhenErrors.noBranchMatched();
                        return null;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the same exception object
        // propagates. Because T is inferred as an unchecked type at each call site, callers need
        // no throws clause.
        throw (T) thrown;
    }
}
