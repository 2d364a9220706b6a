// Moved out of the build (s5w4): TaggedHolder's constructors and members of every kind but 8, which nothing in the build reaches
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import com.google.android.gms.common.internal.Preconditions;
import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.http.UrlResponseInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.revenuecat.purchases.admob.nextgen.rewardverification.RewardVerificationService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Supplier;

import mivirio.cvbuilder.R;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind}.
 */
public final class TaggedHolderUncalledParts implements Cancellable, Versioned, Tagged, PairConsumer, Bindable, Supplier, Continuation {

    /**
     * The kind tag selects which casts below apply, since first and second hold different types
     * per kind, for example a CancelAction and an AtomicState for kind 0, or lower and upper
     * Insets for kind 14.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Kind 9 starts with two empty LinkedHashMaps, which encode reads as its two maps; kind 13
     * starts with the Dispatcher and SparseList used by the callback methods; any other kind gets
     * two empty SortedTrees, the first ordered by TreeEntry.BY_KEY for hasMatch and the second by
     * TreeEntry.BY_ID for extractPrefix.
     */
    public TaggedHolderUncalledParts(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                first = new LinkedHashMap();
                second = new LinkedHashMap();
                return;
            }
            case 13: {
                first = new Dispatcher(0);
                second = new SparseList(null);
                return;
            }
            default: {
                List emptyList;
                first = new SortedTree(emptyList = Collections.EMPTY_LIST, TreeEntry.BY_KEY);
                second = new SortedTree(emptyList, TreeEntry.BY_ID);
                return;
            }
        }
    }


    /**
     * Arguments are stored crosswise: the parameter named first goes into the second field and the
     * parameter named second into the first field; third is not stored.
     */
    public TaggedHolderUncalledParts(int kind, Object first, Object second, boolean third) {
        this.kind = kind;
        this.second = first;
        this.first = second;
    }

    /**
     * Only the kind is set; both fields stay null.
     */
    public TaggedHolderUncalledParts(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 14: the platform lower and upper bounds are held as compat Insets, and getBounds
     * converts them back.
     */
    public TaggedHolderUncalledParts(WindowInsetsAnimation.Bounds bounds) {
        kind = 14;
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Kind 0: the AtomicState starts at 0, the value cancel's compareAndSet needs before it runs
     * the action.
     */
    public TaggedHolderUncalledParts(CancelAction action) {
        kind = 0;
        this.first = action;
        this.second = new AtomicState(0);
    }

    /**
     * Kind 11: the future is checked for null here, before cancel's default branch uses it.
     */
    public TaggedHolderUncalledParts(ScheduledTask task, ScheduledFuture future) {
        kind = 11;
        this.first = task;
        Intrinsics.checkNotNull(future, "future");
        this.second = future;
    }

    /**
     * Kind 27 registers storage backends by name in the HashMap in first: a backend with an empty
     * name is logged and skipped, and a second backend under a name already taken throws
     * IllegalArgumentException naming both classes, so two backends both named "files" fail on the
     * second.
     */
    public TaggedHolderUncalledParts(ArrayList backends) {
        kind = 27;
        List extraBackends = Collections.EMPTY_LIST;
        first = new HashMap<>();
        new HashMap<>();
        second = new ArrayList<>();
        for (StorageBackend backend : (ArrayList<StorageBackend>) backends) {
            if (TextUtils.isEmpty(backend.name())) {
                Log.w("MobStore.FileStorage", "Cannot register backend, name empty");
                continue;
            }
            StorageBackend previous = (StorageBackend) ((HashMap) first).put(backend.name(), backend);
            if (previous == null) {
                continue;
            }
            String previousName = previous.getClass().getCanonicalName();
            String newName = backend.getClass().getCanonicalName();
            throw new IllegalArgumentException("Cannot override Backend " + previousName + " with " + newName);
        }
        Iterator iterator = extraBackends.iterator();
        if (iterator.hasNext()) {
            throw HashUtils.iterationError(iterator);
        }
        ((ArrayList) second).addAll(extraBackends);
    }

    /**
     * Kind 3 keeps the item in second; first starts null, which toString checks for kind 3 before
     * reading bytes.
     */
    public TaggedHolderUncalledParts(ItemHolder item) {
        super();
        this.kind = 3;
        this.second = item;
    }

    /**
     * Turns a parsed keyset proto into a kind-19 handle of KeysetEntry values with an empty
     * annotation map; an empty keyset logs and returns null. Each key is parsed through the
     * default registry. When that fails and strict checking is off, the key is kept as an unparsed
     * ParametersKey marked parsingError, which getKeyAt and getPrimitive later reject.
     */
    public static final TaggedHolder parseKeyset(KeysetProto keysetProto) throws GeneralSecurityException {
        KeyTypeRegistryAdapter registry = RadioButton2.defaultRegistry;
        if (keysetProto.size() > 0) {
            KeyIdRequirement keyIdRequirement = KeyIdRequirement.DEFAULT;
            ArrayList entries = new ArrayList(keysetProto.size());
            Iterator it = keysetProto.getKeyList().iterator();
            boolean hasPrimary = false;
            while (it.hasNext()) {
                KeysetKey keysetKey = (KeysetKey) it.next();
                int keyId = keysetKey.getKeyId();
                boolean parsingError;
                WorkTypeConverters key;
                try {
                    Options keyDataFromProto = keyDataFromProto(keysetKey);
                    // ProtoSerializer.class equals itself, so this always takes the first branch
                    // and uses the default registry; the null test below fires only when that
                    // registry is null, since Class.cast passes null through.
                    ProtoSerializer protoSerializer = (ProtoSerializer) (ProtoSerializer.class.equals(ProtoSerializer.class) ? ProtoSerializer.class.cast(registry)
                            : ProtoSerializer.class.equals(TextLayoutBillingAdapter.class) && !InternalFlags.INSTANCE.enabled.get()
                                    ? ProtoSerializer.class.cast(new TextLayoutBillingAdapter(0)) : null);
                    if (protoSerializer == null) {
                        throw new GeneralSecurityException("Passed in configuration cannot be used to serialize into proto keyset format.");
                    }
                    key = protoSerializer.parseKey(keyDataFromProto);
                    parsingError = false;
                } catch (GeneralSecurityException e) {
                    // This TextLayoutBillingAdapter expression is null exactly when
                    // InternalFlags.INSTANCE.enabled is set, so in strict mode the parse failure
                    // is rethrown and otherwise the key falls back.
                    if ((TextLayoutBillingAdapter.class.equals(ProtoSerializer.class) ? TextLayoutBillingAdapter.class.cast(registry)
                            : TextLayoutBillingAdapter.class.equals(TextLayoutBillingAdapter.class) && !InternalFlags.INSTANCE.enabled.get()
                                    ? TextLayoutBillingAdapter.class.cast(new TextLayoutBillingAdapter(0)) : null) == null) {
                        throw e;
                    }
                    key = new ParametersKey(keyDataFromProto(keysetKey), keyIdRequirement);
                    parsingError = true;
                }
                // In strict mode a single key whose status is not 3, 4 or 5 makes the whole keyset
                // return null rather than being dropped.
                if ((TextLayoutBillingAdapter.class.equals(ProtoSerializer.class) ? TextLayoutBillingAdapter.class.cast(registry)
                        : TextLayoutBillingAdapter.class.equals(TextLayoutBillingAdapter.class) && !InternalFlags.INSTANCE.enabled.get()
                                ? TextLayoutBillingAdapter.class.cast(new TextLayoutBillingAdapter(0)) : null) == null
                        && !isEnabledStatus(keysetKey.getStatus())) {
                    ParseLogger.log("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
                    return null;
                }
                // An entry is primary when its id equals the proto's primary key id, so repeated
                // ids can yield several primaries; the strict block below rejects that.
                entries.add(new KeysetEntry(key, keysetKey.getStatus(), keyId, keyId == keysetProto.getPrimaryKeyId(), parsingError));
            }
            List entries2 = Collections.unmodifiableList(entries);
            // Strict mode only: duplicate key ids throw, e.g. ids 7, 9, 7 fail at the third entry,
            // and a keyset with no primary entry returns null.
            if ((TextLayoutBillingAdapter.class.equals(ProtoSerializer.class) ? TextLayoutBillingAdapter.class.cast(registry)
                    : TextLayoutBillingAdapter.class.equals(TextLayoutBillingAdapter.class) && !InternalFlags.INSTANCE.enabled.get()
                            ? TextLayoutBillingAdapter.class.cast(new TextLayoutBillingAdapter(0)) : null) == null) {
                HashSet hashSet = new HashSet();
                for (KeysetEntry keysetEntry : (List<KeysetEntry>) entries2) {
                    int i = keysetEntry.keyId;
                    if (hashSet.contains(i)) {
                        throw new GeneralSecurityException("KeyID " + i + " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                    }
                    hashSet.add(i);
                    hasPrimary |= keysetEntry.isPrimary;
                }
                if (!hasPrimary) {
                    ParseLogger.log("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                    return null;
                }
            }
            return new TaggedHolder(19, entries2, new HashMap());
        }
        ParseLogger.log("empty keyset");
        return null;
    }

    /**
     * Creates a kind-19 handle from the parameters held in the response handler's delegate. The
     * new entry asks for a random id and is marked primary after any earlier builder entries are
     * unmarked, so it is the only primary. Each entry then gets an id and a key from
     * KeyCreators.DEFAULT with status 3, and the handle takes the builder's annotations.
     */
    public static final TaggedHolder buildKeyset(ResponseHandler responseHandler) throws GeneralSecurityException {
        KeyParameters k = (KeyParameters) responseHandler.delegate;
        KeysetConfig instance = RadioButton2.defaultConfig;
        KeysetBuilder builder = new KeysetBuilder();
        ArrayList mutations = (ArrayList) builder.entries;
        builder.config = instance;
        EntryBuilder entryBuilder = new EntryBuilder(k);
        TextLayoutBillingAdapter randomId = TextLayoutBillingAdapter.VARIANT_NINE;
        entryBuilder.idRequirement = randomId;
        entryBuilder.primary = true;
        Iterator it = mutations.iterator();
        while (it.hasNext()) {
            ((EntryBuilder) it.next()).primary = false;
        }
        mutations.add(entryBuilder);
        // built stops a builder from building twice; a second attempt logs and returns null.
        if (builder.built) {
            ParseLogger.log("KeysetHandle.Builder#build must only be called once");
            return null;
        }
        builder.built = true;
        ArrayList entries = new ArrayList(mutations.size());
        // Random-id entries may only be followed by random-id entries: requirements [random,
        // fixed] fail at index 0, while [fixed, random] pass.
        for (int i = 0; i < mutations.size() - 1; i ++) {
            if (((EntryBuilder) mutations.get(i)).idRequirement == randomId && ((EntryBuilder) mutations.get(i + 1)).idRequirement != randomId) {
                ParseLogger.log("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.");
                return null;
            }
        }
        Integer primaryId = null;
        HashSet hashSet = new HashSet();
        Iterator it2 = mutations.iterator();
        while (it2.hasNext()) {
            EntryBuilder entryBuilder2 = (EntryBuilder) it2.next();
            KeyParameters keyParameters = entryBuilder2.parameters;
            TextLayoutBillingAdapter idRequirement = entryBuilder2.idRequirement;
            if (idRequirement == null) {
                ParseLogger.log("No ID was set (with withFixedId or withRandomId)");
                return null;
            }
            int randomId2 = 0;
            if (idRequirement == randomId) {
                // A random id is drawn until it is nonzero and not yet used. The four bytes are
                // read big-endian, so bytes 01 02 03 04 give 0x01020304.
                while (randomId2 == 0 || hashSet.contains(randomId2)) {
                    Charset charset = CharsetHolder.DEFAULT;
                    randomId2 = 0;
                    while (randomId2 == 0) {
                        byte[] bArr = RandomBytes.next(4);
                        randomId2 = (bArr[3] & 0xff) | ((bArr[2] & 0xff) << 8) | ((bArr[0] & 0xff) << 24) | ((bArr[1] & 0xff) << 16);
                    }
                }
            }
            Integer boxedId = randomId2;
            // An id already in hashSet throws, so no two entries share an id.
            if (hashSet.contains(boxedId)) {
                throw new GeneralSecurityException("Id " + randomId2 + " is used twice in the keyset");
            }
            hashSet.add(boxedId);
            if ((KeysetConfig) builder.config == null) {
                ParseLogger.log("Cannot build keyset: a target Configuration is required to generate a key from Parameters. Use Builder#setConfiguration.");
                return null;
            }
            // The id goes to key creation only when the parameters require one; otherwise the key
            // is created with null.
            Integer idValue = keyParameters.hasIdRequirement() ? boxedId : null;
            WorkTypeConverters key2 = KeyCreators.DEFAULT.createKey(keyParameters, idValue);
            boolean z = entryBuilder2.primary;
            KeysetEntry entry = new KeysetEntry(key2, 3, randomId2, z, false);
            // The first primary sets primaryId; a second primary logs and returns null, and ending
            // the loop with no primary also returns null.
            if (z) {
                if (primaryId != null) {
                    ParseLogger.log("Two primaries were set");
                    return null;
                }
                primaryId = boxedId;
            }
            entries.add(entry);
        }
        if (primaryId != null) {
            HashMap annotations = (HashMap) builder.annotations;
            TaggedHolder keysetHandle = new TaggedHolder(19, entries, annotations);
            // ensureInitialized rejects the annotation map if it holds an ObserverKey entry.
            keysetHandle.ensureInitialized();
            return keysetHandle;
        }
        ParseLogger.log("No primary was set");
        return null;
    }

    /**
     * Reads an encrypted keyset from the reader's stream, closing the stream even when parsing
     * throws, decrypts it with bArr as the decryptor's second argument, and hands the plain keyset
     * to parseKeyset. An empty ciphertext or corrupt protobuf bytes log and return null. A
     * decrypted keyset with no keys throws GeneralSecurityException, which the catch does not
     * intercept.
     */
    public static TaggedHolder readKeyset(KeysetReader reader, Decryptor decryptor, byte[] bArr) throws IOException, GeneralSecurityException {
        ByteArrayInputStream byteArrayInputStream2 = (ByteArrayInputStream) reader.stream;
        ExtensionRegistry extensionRegistry;
        EncryptedKeyset encryptedKeyset;
        try {
            ExtensionRegistry emptyRegistry = ExtensionRegistry.EMPTY;
            int runtimeLevel = ProtoRuntime.LEVEL;
            extensionRegistry = ExtensionRegistry.EMPTY;
            encryptedKeyset = EncryptedKeyset.parseFrom(byteArrayInputStream2, extensionRegistry);
        } finally {
            byteArrayInputStream2.close();
        }
        if (encryptedKeyset.getEncryptedKeyset().size() != 0) {
            KeysetProto v;
            try {
                v = KeysetProto.parseFrom(decryptor.decrypt(encryptedKeyset.getEncryptedKeyset().toByteArray(), bArr), extensionRegistry);
                if (v == null || v.size() <= 0) {
                    throw new GeneralSecurityException("empty keyset");
                }
            } catch (InvalidProtocolBufferException unused) {
                ParseLogger.log("invalid keyset, corrupted key material");
                return null;
            }
            return parseKeyset(v);
        }
        ParseLogger.log("empty keyset");
        return null;
    }

    /**
     * Builds key options from the proto's type url, value, material type and output prefix. Prefix
     * code 5 yields no id requirement and every other prefix requires the key's own id, so id 42
     * with prefix 1 yields requirement 42.
     */
    public static Options keyDataFromProto(KeysetKey keysetKey) throws GeneralSecurityException {
        int keyId = keysetKey.getKeyId();
        Integer idRequirement = keysetKey.getOutputPrefixType() == 5 ? null : Integer.valueOf(keyId);
        return Options.create(
            keysetKey.getKeyData().getTypeUrl(), 
            keysetKey.getKeyData().getValue(), 
            AppUtil.toMaterialType(keysetKey.getKeyData().getKeyMaterialType()), 
            AppUtil.toPrefixType(keysetKey.getOutputPrefixType()), 
            idRequirement
        );
    }

    /**
     * Accepts status codes 3, 4 and 5 only: subtracting 2 maps them to 1, 2 and 3, while 2 gives 0
     * and 6 gives 4, and both of those are rejected.
     */
    public static boolean isEnabledStatus(int i) {
        int i2 = i - 2;
        return i2 == 1 || i2 == 2 || i2 == 3;
    }


    /**
     * Finds PurchasesService implementations through ServiceLoader, using the interface's own
     * class loader. Any throwable while loading is wrapped as a Result failure, logged and turned
     * into an empty list, so callers never see the exception.
     */
    public static List loadPurchasesServices() {
        Object services;
        try {
            ServiceLoader load = ServiceLoader.load(PurchasesService.class, PurchasesService.class.getClassLoader());
            load.getClass();
            // toList iterates the loader, so providers are instantiated here inside the try and
            // their construction errors are caught too.
            services = CollectionsKt.toList(load);
        } catch (Throwable th) {
            services = ResultKt.createFailure(th);
        }
        Throwable error = (services instanceof Result.Failure ? ((Result.Failure) services).exception : null);
        if (error != null) {
            Log.e("[Purchases] - ERROR", "Failed to load PurchasesService implementations.", error);
            return CollectionsKt.emptyList();
        }
        return (List) services;
    }

    /**
     * Gives the service a fresh ViewModelFactory and installs it as the current service in
     * RewardServiceRegistry. A service that is not a RewardVerificationService fails the cast
     * inside the try, so, like any other throwable, that failure is only logged.
     */
    public static void initializeService(PurchasesService purchasesService, ServiceContext context) {
        Object unit;
        try {
            RewardVerificationService service = (RewardVerificationService) purchasesService;
            service.getClass();
            service.a = new ViewModelFactory(2);
            RewardVerificationService previous = RewardServiceRegistry.current;
            RewardServiceRegistry.current = service;
            unit = Unit.INSTANCE;
        } catch (Throwable th) {
            unit = ResultKt.createFailure(th);
        }
        Throwable error = (unit instanceof Result.Failure ? ((Result.Failure) unit).exception : null);
        if (error != null) {
            Log.e("[Purchases] - ERROR", "PurchasesService " + purchasesService.getClass().getName() + " threw during initialize.", error);
        }
    }

    public static TaggedHolderUncalledParts fromBounds(WindowInsetsAnimation.Bounds r) {
        return new TaggedHolderUncalledParts(r);
    }


    /**
     * Builds a kind-19 handle holding the public counterpart of each entry, keeping status, id and
     * primary flag and reusing the annotation map in second. Asymmetric private keys give their
     * public key directly. Unparsed ParametersKey entries are re-parsed through their
     * PrivateKeyManager, their public key is derived and serialized again, and any other key type
     * throws.
     */
    public TaggedHolder toPublicKeyset() throws GeneralSecurityException {
        List mutations = (List) this.first;
        ArrayList entries = new ArrayList(mutations.size());
        Iterator it = mutations.iterator();
        while (it.hasNext()) {
            KeysetEntry entry = (KeysetEntry) it.next();
            WorkTypeConverters key = entry.key;
            if (key instanceof AsymmetricPrivateKey) {
                key = ((AsymmetricPrivateKey) key).getPublicKey();
            } else if (key instanceof ParametersKey) {
                ParametersKey parametersKey = (ParametersKey) key;
                Options parameters = parametersKey.options;
                String typeUrl = (String) parameters.typeUrl;
                KeyManager m = KeyManagerRegistry.INSTANCE.getManager(typeUrl);
                if (!(m instanceof PrivateKeyManager)) {
                    throw new GeneralSecurityException("manager for key type " + typeUrl + " is not a PrivateKeyManager");
                }
                KeyManager privateKeyManager = (PrivateKeyManager) m;
                ByteString value = (ByteString) parameters.value;
                MaterialType materialType = AppUtil.toMaterialType(privateKeyManager.materialTypeCode);
                // Prefix code 5 with a null id lets the private key parse with no id requirement;
                // the original prefix and id requirement are put back on the public options below.
                PrefixType prefixType = AppUtil.toPrefixType(5);
                Options options = Options.create(privateKeyManager.typeUrl, value, materialType, prefixType, null);
                RegistryHolder registryHolder = RegistryHolder.INSTANCE;
                WorkTypeConverters privateKey = ((KeyRegistry) registryHolder.registry.get()).parseKey(options);
                if (!(privateKey instanceof AsymmetricPrivateKey)) {
                    ParseLogger.log("Key not private key");
                    return null;
                }
                WorkTypeConverters publicKey = ((AsymmetricPrivateKey) privateKey).getPublicKey();
                Options parameters2 = ((KeyRegistry) registryHolder.registry.get()).serializeKey(publicKey);
                Packer publicKeyData = KeyData.newBuilder();
                String b = (String) parameters2.typeUrl;
                publicKeyData.ensureMutable();
                KeyData.setTypeUrl((KeyData) publicKeyData.message, b);
                ByteString publicValue = (ByteString) parameters2.value;
                publicKeyData.ensureMutable();
                KeyData.setValue((KeyData) publicKeyData.message, publicValue);
                int materialCode = AppUtil.materialTypeCode((MaterialType) parameters2.materialType);
                publicKeyData.ensureMutable();
                KeyData.setKeyMaterialType((KeyData) publicKeyData.message, materialCode);
                KeyData keyData = (KeyData) publicKeyData.build();
                Options publicOptions = Options.create(keyData.getTypeUrl(), keyData.getValue(), AppUtil.toMaterialType(keyData.getKeyMaterialType()), (PrefixType) parameters.prefixType, (Integer) parameters.idRequirement);
                key = new ParametersKey(publicOptions, null);
            } else {
                throw new GeneralSecurityException("Cannot get Public Key for key of type " + entry.key.getClass());
            }
            int keyId;
            KeysetEntry keysetEntry = new KeysetEntry(key, entry.status, keyId = entry.keyId, entry.isPrimary, false);
            Integer idRequirement = key.getIdRequirement();
            // A key whose own id requirement differs from its entry id, e.g. requirement 10 on
            // entry 11, aborts with null; a key with no requirement is always kept.
            if (idRequirement == null || idRequirement.intValue() == keyId) {
                entries.add(keysetEntry);
            } else {
                ParseLogger.log("Wrong ID set for key with ID requirement");
                return null;
            }
        }
        TaggedHolder keysetHandle = new TaggedHolder(
                19, 
                entries, 
                (Map) this.second);
        keysetHandle.ensureInitialized();
        return keysetHandle;
    }

    /**
     * Serializes each entry into a KeysetKey carrying key data, status, id and output prefix, and
     * sets the primary key id from entries marked primary, so with several marked the last one
     * wins. Returns null if the registry is missing or a key's id requirement disagrees with its
     * entry id.
     */
    public KeysetProto toProtoKeyset() throws GeneralSecurityException {
        List entries = (List) this.first;
        Packer build = KeysetProto.newBuilder();
        for (KeysetEntry entry : (List<KeysetEntry>) entries) {
            WorkTypeConverters key = entry.key;
            int i = entry.keyId;
            int f = entry.status;
            ProtoSerializer protoSerializer = (ProtoSerializer) (ProtoSerializer.class.equals(ProtoSerializer.class) ? ProtoSerializer.class.cast(RadioButton2.defaultRegistry)
                    : ProtoSerializer.class.equals(TextLayoutBillingAdapter.class) && !InternalFlags.INSTANCE.enabled.get()
                            ? ProtoSerializer.class.cast(new TextLayoutBillingAdapter(0)) : null);
            if (protoSerializer == null) {
                ParseLogger.log("Passed in configuration cannot be used to parse and serialize proto keysets.");
                return null;
            }
            Options f2 = protoSerializer.serializeKey(key);
            Integer idRequirement = key.getIdRequirement();
            if (idRequirement != null && idRequirement.intValue() != i) {
                ParseLogger.log("Wrong ID set for key with ID requirement");
                return null;
            }
            Packer protoKey = KeysetKey.newBuilder();
            Packer protoKeyData = KeyData.newBuilder();
            String typeUrl = (String) f2.typeUrl;
            protoKeyData.ensureMutable();
            KeyData.setTypeUrl((KeyData) protoKeyData.message, typeUrl);
            ByteString value = (ByteString) f2.value;
            protoKeyData.ensureMutable();
            KeyData.setValue((KeyData) protoKeyData.message, value);
            int materialCode = AppUtil.materialTypeCode((MaterialType) f2.materialType);
            protoKeyData.ensureMutable();
            KeyData.setKeyMaterialType((KeyData) protoKeyData.message, materialCode);
            protoKey.ensureMutable();
            KeysetKey.setKeyData((KeysetKey) protoKey.message, (KeyData) protoKeyData.build());
            protoKey.ensureMutable();
            KeysetKey.setStatus((KeysetKey) protoKey.message, f);
            protoKey.ensureMutable();
            KeysetKey.setKeyId((KeysetKey) protoKey.message, i);
            int prefixCode = AppUtil.prefixTypeCode((PrefixType) f2.prefixType);
            protoKey.ensureMutable();
            KeysetKey.setOutputPrefixType((KeysetKey) protoKey.message, prefixCode);
            KeysetKey keysetKey = (KeysetKey) protoKey.build();
            build.ensureMutable();
            KeysetProto.addKey((KeysetProto) build.message, keysetKey);
            if (entry.isPrimary) {
                build.ensureMutable();
                KeysetProto.setPrimaryKeyId((KeysetProto) build.message, i);
            }
        }
        return (KeysetProto) build.build();
    }

    /**
     * Wraps the keyset into a primitive through factory once three checks pass: some entry is
     * ENABLED, every entry has status 3 to 5 and parsed normally, and at most one ENABLED entry is
     * primary. The checks run once, at the first ENABLED entry found; with no such entry the
     * method logs and returns null.
     */
    public Object getPrimitive(PrimitiveFactory factory, Class primitiveClass) throws GeneralSecurityException {
        List entries = (List) this.first;
        int i = 0;
        for (int i1 = 0; i1 < entries.size(); i1 ++) {
            KeyStatusEnum enabled = KeyStatusEnum.ENABLED;
            if (((KeysetEntry) entries.get(i1)).statusEnum == enabled) {
                int i2 = 0;
                while (i2 < entries.size()) {
                    // The first entry that failed to parse or has a status outside 3 to 5 throws,
                    // naming its index and its type url, or "(unknown)" when the key is not a
                    // ParametersKey.
                    if (!((KeysetEntry) entries.get(i2)).fromFallback && isEnabledStatus(((KeysetEntry) entries.get(i2)).status)) {
                        i2 ++;
                        continue;
                    }
                    WorkTypeConverters key = ((KeysetEntry) entries.get(i2)).key;
                    String typeUrl;
                    if (key instanceof ParametersKey) {
                        Options options = ((ParametersKey) key).options;
                        if ((MaterialType) options.materialType != MaterialType.EXPECTED) {
                            MaterialType fallback = MaterialType.FALLBACK;
                        }
                        typeUrl = (String) options.typeUrl;
                    } else {
                        typeUrl = "(unknown)";
                    }
                    throw new GeneralSecurityException("Key parsing of key with index " + i2 + " and type_url " + typeUrl
                            + " failed, unable to get primitive");
                }
                int version = KeysetInfoFactory.VERSION;
                int i3 = 0;
                for (; i < entries.size(); i ++) {
                    KeysetEntry entry = getKeyAt(i);
                    // i3 records that a primary was seen, so a second ENABLED primary logs and
                    // returns null.
                    if (entry.statusEnum == enabled && entry.isPrimary) {
                        if (i3 != 0) {
                            ParseLogger.log("keyset contains multiple primary keys");
                            return null;
                        }
                        i3 = 1;
                    }
                }
                return factory.wrap(this, primitiveClass);
            }
        }
        ParseLogger.log("keyset must contain at least one ENABLED key");
        return null;
    }

    /**
     * Returns the builder from first.copy() with fieldConfig stored under the name held in second;
     * putValue works on that copy, not on first itself.
     */
    @Override
    public EncoderBuilder configure(FieldConfig fieldConfig) {
        EncoderBuilder eg = ((EncoderBuilder) first).copy();
        eg.putValue((String) second, fieldConfig);
        return eg;
    }

    /**
     * Sends one request to the messaging service over its binder with transaction code 1. The
     * parcel holds the interface token, then the callback stub that completes source, then each
     * parcelable preceded by 1 to mark it non-null, as AIDL-generated stubs expect. Any throwable,
     * checked or not, leaves through sneakyThrow.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ClientContext client = (ClientContext) first;
            TaskCompletionSource source = (TaskCompletionSource) obj2;
            BinderSource binderSource = (MessagingClient) obj;
            CallbackStub callbackStub = new CallbackStub(client, source);
            Context context = client.context;
            int versionCode = 0;
            try {
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                // The app's version code goes into the payload; if the package is not found it
                // stays 0.
                versionCode = PackageInfoProvider.forContext(context).getPackageInfo(0, context.getPackageName()).versionCode;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            ReceiverPayload delegate = (ReceiverPayload) second;
            delegate.versionCode = versionCode;
            ServiceStub stub = (ServiceStub) binderSource.getService();
            RequestOptions options = new RequestOptions(-1, -1, 0, true);
            Parcelable.Creator<ParcelableRequest> creator = ParcelableRequest.CREATOR;
            ParcelableRequest request = new ParcelableRequest(options, false, null);
            request.enabled = false;
            boolean enabled = request.enabled;
            // The request is copied with its second argument set to true, and the enabled value,
            // false, is carried over to the copy.
            ParcelableRequest request2 = new ParcelableRequest(request.options, true, request.extra);
            request2.enabled = enabled;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            int i2 = ParcelConstants.FLAGS;
            obtain.writeStrongBinder(callbackStub);
            obtain.writeInt(1);
            delegate.writeToParcel(obtain, 0);
            obtain.writeInt(1);
            request2.writeToParcel(obtain, 0);
            Parcel obtain2 = Parcel.obtain();
            try {
                stub.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores callback as the post callback for key, taking an entry from the pool when none
     * exists, and sets flag bit 8 so that takeCallback with n of 8 can return it.
     */
    public void putCallback(CallbackKey key, ScrollPosition callback) {
        Dispatcher dispatcher = (Dispatcher) this.first;
        CallbackEntry callbackEntry = (CallbackEntry) dispatcher.get(key);
        if (callbackEntry == null) {
            callbackEntry = CallbackEntry.obtain();
            dispatcher.put(key, callbackEntry);
        }
        callbackEntry.postCallback = callback;
        callbackEntry.flags |= 8;
    }

    /**
     * Closes every loaded service with the stored context, logging rather than propagating each
     * failure, then drops the list and the context so that a repeated call returns at once.
     */
    public void closeServices() {
        ServiceContext context = (ServiceContext) second;
        if (context == null) {
            return;
        }
        Iterator it = ((List) first).iterator();
        while (it.hasNext()) {
            PurchasesService purchasesService = (PurchasesService) it.next();
            Object result;
            try {
                ((RewardVerificationService) purchasesService).a(context);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                Log.e("[Purchases] - ERROR", "PurchasesService " + purchasesService.getClass().getName() + " threw during close.", error);
            }
        }
        first = CollectionsKt.emptyList();
        second = null;
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 0:
                // compareAndSet(0, 1) succeeds only while the state still holds 0 and moves it to
                // 1, so the action is invoked once.
                if (((AtomicState) second).compareAndSet(0, 1)) {
                    ((CancelAction) first).invoke();
                }
                return;
            default:
                ((ScheduledTask) first).cancelled = true;
                ((ScheduledFuture) second).cancel(false);
                return;
        }
    }

    /**
     * Seeks the first entry at or after (sortKey, 0) in the key-ordered tree and reports a match
     * only when that entry's key equals sortKey; an empty remainder gives false.
     */
    public boolean hasMatch(SortKey sortKey) {
        TreeEntry start = new TreeEntry(sortKey, 0);
        TreeIterator it = ((SortedTree) first).iteratorFrom(start);
        if (!((Iterator) it.iterator).hasNext()) {
            return false;
        }
        return ((TreeEntry) it.next()).key.equals(sortKey);
    }

    /**
     * Writes obj through the encoder registered for its exact runtime class in first, with second
     * passed to the DataEncoder as its other map. A null obj writes nothing; a class with no
     * entry, including a subclass of a registered class, throws EncodingException.
     */
    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap encoders;
        DataEncoder rd = new DataEncoder(byteArrayOutputStream, encoders = (HashMap) first, (HashMap) second);
        if (obj == null) {
            return;
        }
        Encoder2 cm = (ObjectEncoder) encoders.get(obj.getClass());
        if (cm != null) {
            cm.encode(obj, rd);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
        }
    }

    public Registry getRegistry() {
        return (Registry) first;
    }

    /**
     * Validates and stores one request header in the flat name/value list held by second's
     * delegate. Empty names, null values and any character at or below 31 or at or above 127 are
     * reported, and the header is then not added; values are stored trimmed.
     */
    public void addHeader(String headerName, String headerValue) {
        ArrayList requestBodyStream = (ArrayList) ((CallbackAdapter2) second).delegate;
        if (headerName.isEmpty()) {
            ErrorReporter.report("name is empty");
        } else {
            int i;
            int i2;
            char cValidateHeader;
            for (i2 = 0; i2 < headerName.length(); i2++) {
                cValidateHeader = headerName.charAt(i2);
                if (cValidateHeader <= 31 || cValidateHeader >= 127) {
                    ErrorReporter.report(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(cValidateHeader), Integer.valueOf(i2), headerName));
                    return;
                } 
            }
            if (headerValue == null) {
                ErrorReporter.report("value == null");
            } else {
                for (i2 = 0; i2 < headerValue.length(); i2++) {
                    cValidateHeader = headerValue.charAt(i2);
                    if (cValidateHeader <= 31 || cValidateHeader >= 127) {
                        ErrorReporter.report(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(cValidateHeader), Integer.valueOf(i2), headerValue));
                        return;
                    } 
                }
                // Earlier headers with the same name in any case are removed: a match at i drops i
                // and i+1, and i -= 2 cancels the loop step so the pair that moved into i is
                // checked too. With [Accept, a, accept, b] and name Accept the list empties before
                // the new pair goes in.
                for (i = 0; i < requestBodyStream.size(); i += 2) {
                    if (headerName.equalsIgnoreCase((String) requestBodyStream.get(i))) {
                        requestBodyStream.remove(i);
                        requestBodyStream.remove(i);
                        i -= 2;
                    }
                }
                requestBodyStream.add(headerName);
                requestBodyStream.add(headerValue.trim());
            }
        }
    }


    /**
     * Returns the callback for flag n, 4 for the pre callback and 8 for the post callback, and
     * clears that flag; a missing key, null entry or unset flag gives null. Once neither 4 nor 8
     * is left (mask 0xC) the entry is removed, reset and returned to the pool: flags 12 with n of
     * 4 leave 8 and keep the entry, and a later n of 8 frees it.
     */
    public ScrollPosition takeCallback(CallbackKey y, int n) {
        Dispatcher b = (Dispatcher) first;
        int d = b.indexOfKey(y);
        if (d < 0) {
            return null;
        }
        CallbackEntry c = (CallbackEntry) b.valueAtIndex(d);
        if (c == null) {
            return null;
        }
        if ((c.flags & n) == 0) {
            return null;
        }
        int flags = c.flags &= ~n;
        ScrollPosition callback;
        if (n == 4) {
            callback = c.preCallback;
        } else {
            if (n != 8) {
                ErrorReporter.report("Must provide flag PRE or POST");
                return null;
            }
            callback = c.postCallback;
        }
        if ((flags & 0xC) == 0) {
            b.removeAtIndex(d);
            c.flags = 0;
            c.preCallback = null;
            c.postCallback = null;
            CallbackEntry.POOL.release(c);
        }
        return callback;
    }

    /**
     * Clears only bit value 1 of the entry's flags; bits 4 and 8, which takeCallback reads, stay
     * unchanged. A key with no entry is ignored.
     */
    public void clearPreFlag(CallbackKey y) {
        Dispatcher b = (Dispatcher) first;
        CallbackEntry c = (CallbackEntry) b.get(y);
        if (c == null) {
            return;
        }
        c.flags &= 0xFFFFFFFE;
    }

    /**
     * Hands each transaction's type and a list copy of its product ids to the processor in first,
     * with two callback adapters that get the same arguments in different order.
     * handler.getClass() throws NullPointerException at once for a null handler.
     */
    public void dispatchAll(List list, boolean bl, String string, ResultHandler handler, boolean bl2, Function2 callback, Function2 callback2) {
        handler.getClass();
        for (StoreTransaction transaction : (List<StoreTransaction>) list) {
            ((PurchaseProcessor) first).process(transaction.type, CollectionsKt.toList((Iterable) transaction.productIds),
                    new PurchaseCallbackAdapter(transaction, this, bl, string, handler, bl2, callback, callback2),
                    new PurchaseCallbackAdapter(this, transaction, bl, string, handler, bl2, callback, callback2));
        }
    }

    /**
     * Moves every entry whose id is n out of both trees and returns their keys as a new tree. The
     * walk starts at (minimum key, n) in the id-ordered tree and stops at the first entry with
     * another id. The fields are reassigned on each removal, because remove and insert return new
     * trees.
     */
    public SortedTree extractPrefix(int n) {
        SortKey k = SortKey.minimum();
        TreeEntry start = new TreeEntry(k, n);
        TreeIterator it = ((SortedTree) second).iteratorFrom(start);
        SortedTree c2 = SortKey.EMPTY_TREE;
        while (((Iterator) it.iterator).hasNext()) {
            TreeEntry entry = (TreeEntry) it.next();
            if (entry.id != n) break;
            c2 = c2.insert(entry.key);
            first = ((SortedTree) first).remove(entry);
            second = ((SortedTree) second).remove(entry);
        }
        return c2;
    }

    /**
     * Searches the SparseList from the end for this same key instance and puts the shared sentinel
     * in its slot, flagging the list dirty; a slot already holding the sentinel is left alone. The
     * key's callback entry is then removed from the dispatcher, reset and returned to the pool.
     */
    public void removeCallbacks(CallbackKey y) {
        SparseList oldHolders = (SparseList) second;
        for (int i = oldHolders.size() - 1; i >= 0; --i) {
            if (y != oldHolders.valueAt(i)) continue;
            Object[] values = oldHolders.values;
            Object object = values[i];
            Object object2 = SharedHelpers.lock;
            if (object != object2) {
                values[i] = object2;
                oldHolders.dirty = true;
            }
            break;
        }
        CallbackEntry c2 = (CallbackEntry) ((Dispatcher) first).remove(y);
        if (c2 != null) {
            c2.flags = 0;
            c2.preCallback = null;
            c2.postCallback = null;
            CallbackEntry.POOL.release(c2);
        }
    }


    /**
     * Rebuilds platform bounds from the compat Insets stored by the kind-14 constructor.
     */
    public WindowInsetsAnimation.Bounds getBounds() {
        return new WindowInsetsAnimation.Bounds(
                ((Insets) first).toPlatformInsets(),
                ((Insets) second).toPlatformInsets());
    }

    /**
     * Passes a failed task through unchanged. On success, a result bundle holding
     * "google.messenger" makes it send the stored bundle through the connection task and chain the
     * reply; any other result is returned as is.
     */
    @Override
    public Object then(Task completeTask) {
        ConnectionTask connectionTask = (ConnectionTask) first;
        Bundle bundle = (Bundle) second;
        if (!completeTask.isSuccessful()) return completeTask;
        Bundle bundle2 = (Bundle) completeTask.getResult();
        if (bundle2 != null && bundle2.containsKey("google.messenger")) {
            return connectionTask.sendMessage(bundle).onSuccessTask(TaskCallbacks.CONTINUATION, ExecutorHolder.EXECUTOR);
        }
        return completeTask;
    }

    /**
     * Kind 3 prints the first nine bytes of the key buffer and then the buffer itself, kind 14
     * prints both insets, and kind 19 prints the keyset info built from toProtoKeyset, turning a
     * serialization failure into IllegalArgumentException. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
        case 3: {
            KeyBuffer buffer = (KeyBuffer) first;
            String string2 = "[ ";
            if (buffer != null) {
                for (int i = 0; i < 9; i ++) {
                    string2 = new StringBuilder(string2).append(((KeyBuffer) first).bytes[i]).append(" ").toString();
                }
            }
            return Strings.concatBuilder(string2, "] ").append((KeyBuffer) first).toString();
        }
        case 14: return new StringBuilder("Bounds{lower=").append((Insets) first).append(" upper=").append((Insets) second).append("}").toString();
        case 19: {
            KeysetInfo info;
            try {
                info = KeysetInfoFactory.infoOf(this.toProtoKeyset());
            } catch (GeneralSecurityException e) {
                throw new IllegalArgumentException("Cannot get keyset info: key cannot be serialized", e);
            }
            return info.toString();
        }
        default: return super.toString();
        }
    }


    /**
     * Builds a new factory on each call from the Application in the flag value held by first and
     * the AuthRepository fetched from the provider in second.
     */
    @Override
    public ViewModelFactory createViewModelFactory() {
        Application application = (Application) ((FlagValue) first).value;
        AuthRepository authRepository = (AuthRepository) ((ScopedProvider) second).get();
        return new ViewModelFactory(application, authRepository);
    }

    /**
     * A null status sets obj as the task result. Otherwise the exception depends on the request: a
     * multi-factor session gives FactorRequiredException with the code and message of ErrorMapper
     * entry 17078, a credential gives a detailed error for certain codes, and anything else gives
     * the plainly mapped error. trySet calls leave an already completed source unchanged.
     */
    public void completeTask(Object obj, Status status) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
        Intrinsics.checkNotNull(taskCompletionSource, "completion source cannot be null");
        if (status == null) {
            taskCompletionSource.trySetResult(obj);
            return;
        }
        AuthRequest request = (AuthRequest) first;
        if (request.multiFactorSession != null) {
            FirebaseAuth auth = FirebaseAuth.getInstance(request.firebaseApp);
            ViewModelFactory multiFactorSession = request.multiFactorSession;
            PendingAuthResult pendingResult = !"reauthenticateWithCredential".equals(request.operationName())
                    && !"reauthenticateWithCredentialWithData".equals(request.operationName()) ? null : request.pendingResult;
            SparseArray errorMessages = ErrorMapper.ERROR_MESSAGES;
            multiFactorSession.getClass();
            List mfaInfo = (List) multiFactorSession.items;
            Pair pair = (Pair) ErrorMapper.ERROR_MESSAGES.get(17078);
            String errorCode = (String) pair.first;
            String errorMessage = (String) pair.second;
            ArrayList factors = AppUtilsKt.convertList(mfaInfo);
            ArrayList phoneFactors = new ArrayList<>();
            int size = factors.size();
            int i = 0;
            int i1 = 0;
            while (i1 < size) {
                Object item = factors.get(i1);
                i1++;
                MultiFactorInfo info = (MultiFactorInfo) item;
                if (info instanceof PhoneMultiFactorInfo) {
                    phoneFactors.add((PhoneMultiFactorInfo) info);
                }
            }
            ArrayList factors2 = AppUtilsKt.convertList(mfaInfo);
            ArrayList totpFactors = new ArrayList<>();
            int size1 = factors2.size();
            int i2 = 0;
            while (i2 < size1) {
                Object item = factors2.get(i2);
                i2++;
                MultiFactorInfo info = (MultiFactorInfo) item;
                if (info instanceof TotpMultiFactorInfo) {
                    totpFactors.add((TotpMultiFactorInfo) info);
                }
            }
            ArrayList factors3 = AppUtilsKt.convertList(mfaInfo);
            Preconditions.checkNotEmpty((String) multiFactorSession.tenantId);
            ArrayList phoneFactors2 = new ArrayList<>();
            ArrayList totpFactors2 = new ArrayList<>();
            int size2 = factors3.size();
            while (i < size2) {
                Object item = factors3.get(i);
                i++;
                MultiFactorInfo info = (MultiFactorInfo) item;
                if (info instanceof PhoneMultiFactorInfo) {
                    phoneFactors2.add((PhoneMultiFactorInfo) info);
                    continue;
                }
                // Each factor must be a phone or TOTP factor; any other type is reported and the
                // method returns without completing the task source.
                if (!(info instanceof TotpMultiFactorInfo)) {
                    ErrorReporter.report("MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: "
                            .concat(info.getFactorId()));
                    return;
                }
                totpFactors2.add((TotpMultiFactorInfo) info);
            }
            AppHandle app = auth.a;
            app.ensureAlive();
            String appName = app.name;
            AuthResultHolder resultHolder = (AuthResultHolder) pendingResult;
            Preconditions.checkNotEmpty(appName);
            taskCompletionSource.trySetException(new FactorRequiredException(errorCode, errorMessage));
            return;
        }
        CredentialBase credential = request.credential;
        if (credential != null) {
            String operation = request.operation;
            SparseArray errorMessages = ErrorMapper.ERROR_MESSAGES;
            int n = status.getStatusCode();
            AuthError detailedAuthError;
            // Codes 17012, 17007 and 17025 get a DetailedAuthError carrying the credential and
            // operation, with the table message or a default text; other codes go through
            // ErrorMapper.fromStatus.
            if (n != 17012 && n != 17007 && n != 17025) {
                detailedAuthError = ErrorMapper.fromStatus(status);
            } else {
                Pair pair = (Pair) ErrorMapper.ERROR_MESSAGES.get(n);
                String message = ErrorMapper.formatMessage(pair != null ? (String) pair.second : "An internal error has occurred.", status);
                String code = ErrorMapper.codeName(n);
                DetailedAuthError authError = new DetailedAuthError(code, message);
                authError.credential = credential;
                authError.operation = operation;
                detailedAuthError = authError;
            }
            taskCompletionSource.trySetException(detailedAuthError);
            return;
        }
        taskCompletionSource.trySetException(ErrorMapper.fromStatus(status));
    }

    /**
     * Rejects annotation maps that contain an ObserverKey entry; maps without one pass unchanged.
     */
    public void ensureInitialized() {
        if (((Map) second).get(ObserverKey.class) != null) {
            Logger4.rejectAnnotations();
        }
    }

    /**
     * Returns the entry at i only when i is in range, its status is 3 to 5 and it parsed normally;
     * otherwise it logs and returns null, so index 3 of a 3-entry list fails the range check.
     */
    public KeysetEntry getKeyAt(int i) {
        List mutations = (List) first;
        if (i < 0 || i >= mutations.size()) {
            Logger4.fail("Invalid index " + i + " for keyset of size " + mutations.size());
            return null;
        }
        if (!isEnabledStatus(((KeysetEntry) mutations.get(i)).status)) {
            Logger2.warn("Keyset-Entry at position " + i + " has wrong status");
            return null;
        }
        if (((KeysetEntry) mutations.get(i)).fromFallback) {
            Logger2.warn("Keyset-Entry at position " + i + " didn't parse correctly");
            return null;
        }
        return (KeysetEntry) ((List) first).get(i);
    }

    /**
     * The first non-null primary entry decides: it is returned if ENABLED; otherwise the method
     * warns and returns null without looking further. A keyset with no primary also gives null.
     */
    public KeysetEntry findPrimary() {
        for (KeysetEntry keyset : (List<KeysetEntry>) first) {
            if (keyset != null && keyset.isPrimary) {
                if (keyset.statusEnum == KeyStatusEnum.ENABLED) {
                    return keyset;
                }
                Logger2.warn("Keyset has primary which isn't enabled");
                return null;
            }
        }
        Logger2.warn("Keyset has no valid primary");
        return null;
    }

    /**
     * Tells the listener that the response started, wrapping the UrlResponseInfo held in second,
     * and returns null; any failure is rethrown unchecked.
     */
    @Override
    public Object get() {
        try {
            ResponseTarget s = (ResponseTarget) first;
            ResponseWrapper wrap = ResponseWrapper.wrap((UrlResponseInfo) second);
            s.listener.onResponseStarted(s.request, wrap);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
