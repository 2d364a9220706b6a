/*
 * Holds one object in the field target and uses it in a different role for each group of methods,
 * casting it on every call, so a wrapper works only with the methods whose cast matches what it
 * was built with. The DER writers treat target as a ByteArrayOutputStream and build on one
 * another: identifiers, lengths and contents all end in the two write methods, while the static
 * size helpers count the same bytes without writing. The group and message writers instead expect
 * a CodedOutput. The X25519 methods use target as a JCA provider and check key encodings against
 * the two prefixes. The remaining methods delegate to a wrapped Parcel, counter, cache, callback
 * holder or UI object.
 */
package unnamed;

import java.security.GeneralSecurityException;

import kotlin.Unit;

import android.app.ActivityOptions;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.KeyAgreement;

import okhttp3.ResponseBody;

/**
 * Wraps a single object whose role depends on which of the implemented callbacks is used.
 */
public class ObjectWrapper implements KeyExchange, OnApplyWindowInsetsListener, ResultListener, SuccessContinuation, AnimationFactory, Listener, EntryValidator, ResponseConverter, EventCounter {
    public static final ModeSwitch MODE_ONE = new ModeSwitch(1);
    public static final ModeSwitch MODE_ZERO = new ModeSwitch(0);
    /**
     * Each method that uses this casts it to the type it needs, so a mismatch throws
     * ClassCastException; putMultimapEntries may replace it with a new store.
     */
    public Object target;

    /**
     * These 16 bytes placed in front of a raw 32-byte X25519 private key give its 48-byte PKCS#8
     * encoding, which computeSharedSecret builds and generateX25519KeyPair checks.
     */
    public static final byte[] X25519_PKCS8_PREFIX =
            new byte[]{
                    // ASN.1 SEQUENCE (46 bytes long)
                    0x30,
                    0x2e,
                    // ASN.1 INTEGER 0 (version)
                    0x02,
                    0x01,
                    0x00,
                    // ASN.1 SEQUENCE (5 bytes long) - AlgorithmIdentifier
                    0x30,
                    0x05,
                    // ASN.1 OBJECT IDENTIFIER for 1.3.101.110
                    0x06,
                    0x03,
                    0x2b,
                    0x65,
                    0x6e,
                    // ASN.1 OCTET STRING (34 bytes long) wrapping an OCTET STRING of 32 bytes
                    0x04,
                    0x22,
                    0x04,
                    0x20
            };

    /**
     * These 12 bytes placed in front of a raw 32-byte public key give its 44-byte X.509 encoding,
     * used by the same two methods.
     */
    public static final byte[] X25519_SPKI_PREFIX =
            new byte[]{
                    // ASN.1 SEQUENCE (42 bytes long)
                    0x30,
                    0x2a,
                    // ASN.1 SEQUENCE (5 bytes long) - AlgorithmIdentifier
                    0x30,
                    0x05,
                    // ASN.1 OBJECT IDENTIFIER for 1.3.101.110
                    0x06,
                    0x03,
                    0x2b,
                    0x65,
                    0x6e,
                    // ASN.1 BIT STRING (33 bytes long)
                    0x03,
                    0x21,
                    0x00
            };

    /**
     * Checks that the Conscrypt XDH keys use the expected encodings and returns a wrapper
     * around the provider; a failed check throws GeneralSecurityException.
     */
    public static ObjectWrapper generateX25519KeyPair() throws GeneralSecurityException {
        // Without Conscrypt there is no XDH implementation to check.
        Provider conscrypt = ListUtils.getConscryptProvider();
        if (conscrypt == null) {
            throw new GeneralSecurityException("Conscrypt is not available.");
        }
        KeyFactory keyFactory =
                KeyFactory.getInstance("XDH", conscrypt);
        KeyAgreement agreement =
                KeyAgreement.getInstance("XDH", conscrypt);
        // The returned wrapper holds the provider, and computeSharedSecret later casts target back
        // to it.
        ObjectWrapper factory =
                new ObjectWrapper(conscrypt);

        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("XDH", conscrypt);
        keyPairGenerator.initialize(255);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();

        byte[] encodedPrivateKey = keyPair.getPrivate().getEncoded();
        // 48 bytes means the 16-byte prefix plus exactly 32 key bytes; the copy from offset 16 to
        // 48 below takes those key bytes.
        if (encodedPrivateKey.length != 48) {
            throw new GeneralSecurityException("Invalid encoded private key length");
        }
        if (!ByteComparisons.startsWith(X25519_PKCS8_PREFIX, encodedPrivateKey)) {
            throw new GeneralSecurityException("Invalid encoded private key prefix");
        }
        byte[] privateKeyByte = Arrays.copyOfRange(encodedPrivateKey, 16, 48);

        byte[] encodedPublicKey = keyPair.getPublic().getEncoded();
        // Likewise, 44 is the 12-byte public prefix plus 32 key bytes, taken by the copy from
        // offset 12.
        if (encodedPublicKey.length != 44) {
            throw new GeneralSecurityException("Invalid encoded public key length");
        }
        if (!ByteComparisons.startsWith(X25519_SPKI_PREFIX, encodedPublicKey)) {
            throw new GeneralSecurityException("Invalid encoded public key prefix");
        }
        byte[] publicKeyByte = Arrays.copyOfRange(encodedPublicKey, 12, 44);

        return factory;
    }

    /**
     * Mode 7 leaves target null. Any other value wraps a new AtomicLong starting at 0, which
     * incrementCounter adds to.
     */
    public ObjectWrapper(int mode) {
        switch (mode) {
            case 7:
                return;
            default:
                target = new AtomicLong();
                return;
        }
    }

    /**
     * The canvas is scaled by the same factor on both axes, so later drawing through it lands on
     * the bitmap scaled by that factor.
     */
    public ObjectWrapper(Bitmap bitmap, float scale) {
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        target = canvas;
    }

    public ObjectWrapper(Object target) {
        this.target = target;
    }

    /**
     * The second argument is not stored.
     */
    public ObjectWrapper(Object target, Object ignored) {
        this.target = target;
    }

    public ObjectWrapper() {
    }

    /**
     * Computes the number of bytes needed to encode a DER length field holding the given value.
     */
    public static int computeUInt32Size(int value) {
        if (value < 128) {
            return 1;
        }

        // The long form uses one count byte plus one byte per significant byte of the value. For
        // 300 the loop shifts to 1 and then to 0, returning 3; this matches the bytes 0x82 0x01
        // 0x2C that writeLength emits. Negative values are below 128 and give 1.
        int numBytes = 2;
        for (; ; ) {
            value >>>= 8;
            if (value == 0) {
                return numBytes;
            }
            numBytes++;
        }
    }

    /**
     * Computes the encoded size of an element with the given content length, counting the
     * tag byte when requested.
     */
    public static int computeTaggedSize(int dataSize, boolean isObjectArray) {
        // Example: 200 content bytes with a tag give 200 + 2 length bytes + 1 = 203.
        return dataSize + computeUInt32Size(dataSize) + (isObjectArray ? 1 : 0);
    }

    /**
     * Computes the number of bytes necessary to encode a tag number.
     */
    public static int computeTagSize(int fieldNumber) {
        if (fieldNumber < 31) {
            return 1;
        }

        // The multi-byte form uses one leading byte plus one byte per 7-bit group. For 200, one
        // shift leaves 1 and a second leaves 0, giving 3, the same count writeIdentifier writes
        // for that tag.
        int numBytes = 2;
        for (; ; ) {
            fieldNumber >>>= 7;
            if (fieldNumber == 0) {
                return numBytes;
            }
            numBytes++;
        }
    }

    public void setTarget(Integer newTarget) {
        this.target = newTarget;
    }

    public Bundle toActivityBundle() {
        // This fails with ClassCastException unless target is an ActivityOptions.
        return ((ActivityOptions) target).toBundle();
    }

    /**
     * Only the low 8 bits of value reach the stream. writeLength, writeIdentifier and
     * writeTagIfNeeded all end here or in the array form below.
     */
    public void write(int value) throws IOException {
        ((ByteArrayOutputStream) target).write(value);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        ((ByteArrayOutputStream) target).write(bytes, offset, length);
    }

    /**
     * Writes a DER length, using the long form with a byte count prefix for values of 128 and above.
     */
    public void writeLength(int length) throws IOException {
        if (length < 128) {
            write(length);
            return;
        }
        // The loop fills buffer from the end, one low byte per pass, then puts the count byte with
        // 0x80 set just in front. For 300: 0x2C goes to index 4 and 0x01 to index 3, then 0x82 to
        // index 2, and three bytes are written from index 2. Five slots hold the count byte plus
        // up to four value bytes.
        int end = 5;
        byte[] buffer = new byte[5];
        while (true) {
            int pos = end - 1;
            buffer[pos] = (byte) length;
            length >>>= 8;
            if (length == 0) {
                end -= 2;
                buffer[end] = (byte) (5 - pos | 0x80);
                write(buffer, end, 6 - pos);
                return;
            }
            end = pos;
        }
    }

    public void writeElements(DerEncodable[] elements) throws IOException {
        // Each element is converted to its primitive form and encoded with its own tag, in array
        // order.
        for (DerEncodable element : elements) {
            element.toPrimitive().encode(this, true);
        }
    }

    public void writeEncoded(int tag, boolean withTag, byte[] contents) throws IOException {
        // A reader expects the tag, then the length of contents, then exactly that many bytes, so
        // the order of these three calls matters.
        writeTagIfNeeded(tag, withTag);
        writeLength(contents.length);
        write(contents, 0, contents.length);
    }

    /**
     * Writes an indefinite-length encoding terminated by two zero bytes.
     */
    public void writeIndefinite(int tag, boolean withTag, DerEncodable[] elements) throws IOException {
        writeTagIfNeeded(tag, withTag);
        // A length byte of 128 with no count bits marks the indefinite form. The elements then
        // follow with their own tags and no overall size.
        write(128);
        writeElements(elements);
        write(0);
        write(0);
    }

    public void writeGroup(int fieldNumber, Object message, MessageSchema schema) throws IOException {
        SerializableMessage serializableMessage = (SerializableMessage) message;
        // Here target must be a CodedOutput, unlike the DER writers, which need a
        // ByteArrayOutputStream.
        CodedOutput output = (CodedOutput) this.target;
        // Wire type 3 opens the group and wire type 4 with the same field number closes it. The
        // schema writes the body through this wrapper in between, so no length is written.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(serializableMessage, this);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Writes an identifier, using the multi-byte form for tag numbers of 31 and above.
     */
    public void writeIdentifier(int flags, int tagNumber) throws IOException {
        if (tagNumber < 31) {
            write(flags | tagNumber);
            return;
        }
        byte[] buffer = new byte[6];
        // Bytes are filled backwards from index 5: the low 7 bits come last, each higher group
        // gets 0x80 to mark continuation, and flags | 0x1f goes in front. For tag 200: index 5
        // gets 72, index 4 gets 0x81, index 3 gets the leading byte, and 3 bytes are written.
        int pos = 5;
        buffer[5] = (byte) (tagNumber & 0x7f);
        while (tagNumber > 127) {
            tagNumber >>>= 7;
            pos--;
            buffer[pos] = (byte) (tagNumber & 0x7f | 0x80);
        }
        pos--;
        buffer[pos] = (byte) (flags | 0x1f);
        write(buffer, pos, 6 - pos);
    }

    public void writeTagIfNeeded(int tag, boolean withTag) throws IOException {
        if (withTag) {
            // Only one byte is written, so tag must already be a single-byte identifier.
            write(tag);
        }
    }

    public void writeMessage(int fieldNumber, Object message, MessageSchema schema) throws IOException {
        SerializableMessage serializableMessage = (SerializableMessage) message;
        CodedOutput output = (CodedOutput) this.target;
        // Wire type 2 is length-delimited, so the serialized size is computed from the schema and
        // written as a varint before the body. It must match what writeTo then writes.
        output.writeTag(fieldNumber, 2);
        output.writeVarint32(serializableMessage.getSerializedSize(schema));
        schema.writeTo(serializableMessage, this);
    }

    public void writePrimitive(DerPrimitive primitive) throws IOException {
        // The primitive is always encoded with its tag included.
        primitive.encode(this, true);
    }

    public void writePrimitives(DerPrimitive[] primitives) throws IOException {
        for (DerPrimitive primitive : primitives) {
            primitive.encode(this, true);
        }
    }

    @Override
    public byte[] computeSharedSecret(byte[] privateKey, byte[] peerPublicKey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException {
        // Both keys must be raw 32-byte values, and target must be the provider from
        // generateX25519KeyPair. Each key is prefixed to rebuild the encoded form the KeyFactory
        // accepts; one XDH phase with the peer key then yields the shared secret.
        int length = privateKey.length;
        Provider provider = (Provider) this.target;
        KeyFactory keyFactory = KeyFactory.getInstance("XDH", provider);
        if (length != 32) {
            throw new InvalidKeyException("Invalid X25519 private key");
        }
        PrivateKey key = keyFactory.generatePrivate(
                new PKCS8EncodedKeySpec(ByteJoiner.concat(X25519_PKCS8_PREFIX, privateKey)));
        if (peerPublicKey.length != 32) {
            throw new InvalidKeyException("Invalid X25519 public key");
        }
        PublicKey peerKey = keyFactory.generatePublic(
                new X509EncodedKeySpec(ByteJoiner.concat(X25519_SPKI_PREFIX, peerPublicKey)));
        KeyAgreement agreement = KeyAgreement.getInstance("XDH", provider);
        agreement.init(key);
        agreement.doPhase(peerKey, true);
        return agreement.generateSecret();
    }

    /**
     * Returns the spec unchanged when it is a {@link MinSideFraction}; otherwise offsets it by
     * the negated offset of the wrapped source.
     */
    public SizeSpec negateTransform(SizeSpec inverse) {
        if (inverse instanceof MinSideFraction) {
            return inverse;
        }
        return new OffsetSizeSpec(-((OffsetSource) this.target).getOffset(), inverse);
    }

    public IntHolder createIntHolder() {
        // Target must be an Integer, as set by setTarget.
        Integer num = (Integer) target;
        return new IntHolder(num);
    }

    /**
     * Runs the default handling, then rejects any element of the wrapped observer list.
     */
    @Override
    public void validateEntries(EntrySource entry, long timestamp, List first, List second) {
        EntryValidator.super.validateEntries(entry, timestamp, first, second);
        // An empty observer list lets the call return normally. Any element makes it throw
        // whatever HashUtils.castFailure returns.
        Iterator iterator = ((ObserverList) target).iterator();
        if (iterator.hasNext()) {
            throw HashUtils.castFailure(iterator);
        }
    }

    public void writeByteValue(byte value) {
        ((Parcel)target).writeByte(value);
    }

    /**
     * Runs the default handling, then rejects any element of the wrapped observer list.
     */
    @Override
    public void validateItems(EntrySource hsEntryBase, List weight, List items) {
        EntryValidator.super.validateItems(hsEntryBase, weight, items);
        // This is the same check as in validateEntries, made after the default item handling.
        Iterator iterator = ((ObserverList) target).iterator();
        if (iterator.hasNext()) {
            throw HashUtils.castFailure(iterator);
        }
    }

    /**
     * Target must be a CallbackHolder whose valueCallback is a ValueCallback.
     */
    @Override
    public void invokeCallback(CallbackValue adResult) {
        ((ValueCallback) ((CallbackHolder) target).valueCallback).invoke(adResult);
    }

    public void writeFloatValue(float value) {
        ((Parcel)target).writeFloat(value);
    }

    /**
     * This uses the same holder as invokeCallback, but goes through its resultCallback.
     */
    @Override
    public void invokeAction(BillingResult result) {
        ((ResultCallback) ((CallbackHolder) this.target).resultCallback).invoke(result);
    }

    /**
     * Creates a writer over the wrapped byte stream.
     */
    public OutputWriter newOutputWriter() {
        return new OutputWriter((ByteArrayOutputStream) this.target);
    }

    /**
     * Creates a buffered writer over the wrapped byte stream.
     */
    public BufferedOutputWriter newBufferedWriter() {
        return new BufferedOutputWriter((ByteArrayOutputStream) this.target);
    }

    @Override
    public InsetsConsumer onApplyWindowInsets(View view, InsetsConsumer insets) {
        AppBarLayout appBarLayout = (AppBarLayout) target;

        // Insets are kept only when the app bar fits system windows; otherwise null is stored.
        InsetsConsumer newInsets =
                appBarLayout.getFitsSystemWindows() ? insets : null;

        // Work is done only on change: the new value is stored in appBarLayout.g, drawing is
        // enabled just when appBarLayout.w is non-null and the top inset is positive, and layout
        // is requested.
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.w != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }

        // The original insets are returned whatever was stored.
        return insets;
    }

    @Override
    public Task then(Object o) {
        AppSettings settings = (AppSettings)o;
        CrashReportTask googleTask = (CrashReportTask)target;
        CrashReporter crashlytics = googleTask.controller;

        // Null settings end the chain with a completed task holding null, so no reports are sent.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }

        EventFileFilter filter = CrashReporter.EVENT_FILE_FILTER;

        // Both tasks start here. The returned task completes only after both have completed.
        Task task1 = crashlytics.submitReports();
        Task task2 = crashlytics.reportUploader.upload(null, crashlytics.worker.executor);

        return Tasks.whenAll(task1, task2);
    }

    @Override
    public void onChanged() {
        SettingsScreen settingsActivity = (SettingsScreen) target;
        // The current text of the tag field is pushed to the view model's workerTag. Nothing
        // happens when the view model or that holder is null.
        String workerTag = ((TextView) settingsActivity.tagField).getText().toString();

        DetailsViewModel viewModel = ((SettingsScreen) target).viewModel;
        if (viewModel != null) {
            ObservableValue workerTagLiveData = viewModel.workerTag;
            if (workerTagLiveData != null) {
                workerTagLiveData.setValue(workerTag);
            }
        }
    }

    @Override
    public Object animateValue(FloatTransform animator, Float aFloat, Float aFloat2, Mapper mapper, kotlin.coroutines.Continuation continuation) {
        // The starting state has value 0 with aFloat2 as its initial velocity, and target must be
        // the decay spec to run.
        Object object = FloatAnimations.animateToTarget(
            animator,
            aFloat.floatValue(),
            new androidx.compose.animation.core.AnimationState(androidx.compose.animation.core.AnimationsKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE), 0f, new androidx.compose.animation.core.AnimationVector1D(aFloat2.floatValue())),
            (androidx.compose.animation.core.DecayAnimationSpec) target,
            mapper,
            continuation
        );

        // The suspension marker is passed up unchanged so the caller suspends. Any other result is
        // the finished AnimationResult.
        if (object == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return object;
        return (AnimationResult) object;
    }

    public JsEvaluation getReference() {
        // Target must be a WeakFutureDelegate.
        return (WeakFutureDelegate) target;
    }

    public Object internString(String value) {
        InternCache concurrentCache = (InternCache) target;
        // The loop runs until a canonical instance is found. An existing entry with a non-null key
        // returns that key. Otherwise, putIfAbsent returning null means this value was inserted
        // and becomes canonical. A non-null return means another entry got there first or the
        // found key was null, so the lookup repeats.
        while (true) {
            Keyed entry;
            if (value == null) {
                entry =  null;
            } else {
                int hash = concurrentCache.hash(value);
                entry = concurrentCache.segmentFor(hash).getEntry(hash, value);
            }

            if (entry != null) {
                Object string = entry.getKey();
                if (string != null) {
                    return string;
                }
            }

            if (((Presence) concurrentCache.putIfAbsent(value, Presence.VALUE)) == null) {
                return value;
            }
        }
    }

    /**
     * Writes the unit kind (0 unspecified, 1 sp, 2 em), followed by the value when the unit
     * is specified.
     */
    public void writeUnitValue(long unit) {
        long type = TextUnitPacking.typeOf(unit);
        TextUnitKinds kinds = TextUnitKind.KINDS;
        int kindCode = 0;
        if (!TextUnitKind.isSame(type, kinds.getUnspecified_UIouoOA())) {
            if (TextUnitKind.isSame(type, kinds.getSp_UIouoOA())) {
                kindCode = 1;
            } else if (TextUnitKind.isSame(type, kinds.getEm_UIouoOA())) {
                kindCode = 2;
            }
        }
        // The kind byte comes first so a reader knows whether a float follows. The float is
        // written for every type other than unspecified.
        writeByteValue((byte) kindCode);
        if (!TextUnitKind.isSame(TextUnitPacking.typeOf(unit), kinds.getUnspecified_UIouoOA())) {
            writeFloatValue(TextUnitPacking.valueOf(unit));
        }
    }

    /**
     * view is not used; only dstName reaches the tracker.
     */
    public void dispatchEvent(Host view, ResourceEntry dstName) {
        ((ActivityLifecycleTracker)target).trackFragment(dstName);
    }

    /**
     * contentAction is ignored; each call emits Unit to the wrapped flow.
     */
    public void sendSignal(Object contentAction) {
        SignalFlow flow = (SignalFlow)target;

        flow.tryEmit(Unit.INSTANCE);
    }

    @Override
    public Object fetchOptional(Object call) throws IOException {
        ResponseBody response = (ResponseBody) call;
        // A null result from the wrapped converter becomes an empty Optional.
        return Optional.ofNullable(((ResponseConverter) this.target).fetchOptional(response));
    }

    public void preloadOfferingImages(OfferingsSnapshot offeringsToPreload) {
        ImagePreloader preloader = (ImagePreloader)target;

        // offeringsToPreload is not used. The preloader is cancelled, and a verbose message is
        // logged when the configured minimum level is at or below VERBOSE.
        preloader.cancel();
        LogLevel level = LogLevel.VERBOSE;
        if (LogConfig.minLevel.compareTo(level) <= 0) {
            Log.v("[Purchases] - " + level.name(), "OfferingImagePreDownloader won't pre-download images");
        }
    }

    /**
     * This works only on a wrapper built with a mode other than 7, since that is what sets the
     * AtomicLong.
     */
    @Override
    public void incrementCounter() {
        ((AtomicLong)target).getAndAdd(1);
    }

    public void putMultimapEntries(Object key, Object... args) {
        Object[] array = args;
        Iterable entries = Arrays.asList(array);

        // A null key goes to Assertions.fail with the entries described, and nothing is stored.
        if (key == null) {
            Assertions.fail("null key in entry: null=".concat(Formatting.describe(entries)));
            return;
        }

        Iterator iterator = entries.iterator();
        // With no values, the method returns before creating a store or a value set.
        if (!iterator.hasNext()) {
            return;
        }

        KeyedValueStore store = (KeyedValueStore) this.target;
        // The store is created lazily on first use and kept in target.
        if (store == null) {
            store = KeyedValueStore.create();
            this.target = store;
        }

        ValueSet values = (ValueSet) store.get(key);
        // A key with no set yet gets a new ValueSetBuilder with capacity at least 4 and a table
        // sized by ValueSetSizing. The builder is registered in the store before any values are
        // added.
        if (values == null) {
            int size;
            if (entries instanceof Set) {
                size = Math.max(4, ((Set<?>) entries).size());
            } else {
                size = 4;
            }
            int limit = ValueSetSizing.CAPACITY_LIMIT;
            RequestUtils.checkNonNegative(size, "expectedSize");

            ValueSetBuilder builder = new ValueSetBuilder(size);
            values = builder;
            builder.table = new Object[ValueSetSizing.tableSize(size)];

            KeyedValueStore currentStore = (KeyedValueStore) this.target;
            if (currentStore == null) {
                currentStore = KeyedValueStore.create();
                target = currentStore;
            }
            currentStore.put(key, values);
        }

        // A do-while is used because hasNext was checked above. Each value is passed to
        // checkEntryNotNull with its key before being added, in argument order.
        do {
            Object value = iterator.next();
            RequestUtils.checkEntryNotNull(key, value);
            values.add(value);
        } while (iterator.hasNext());
    }
}
