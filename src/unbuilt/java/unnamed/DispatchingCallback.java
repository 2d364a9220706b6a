/*
 * Routes many unrelated callback interfaces through one class, choosing behaviour from the integer
 * variant given at construction. The key methods read and write serialized Ed25519 and ECDSA keys
 * and Ed25519 parameter templates, checking protobuf type URLs and requiring version 0, and
 * createPrimitive turns key objects into signing, verifying or HMAC primitives, with FIPS checks
 * on several paths. The task continuations unwrap App Check token responses, messaging
 * registration bundles, cached document lookups and wrapped results, and onApplyWindowInsets
 * forwards to one of two activity helpers. No state beyond the final variant is kept, but each
 * method casts its input to the type its variant expects, so a mismatched variant ends in
 * ClassCastException.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.window.OnBackInvokedCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;

import io.customer.messaginginapp.gist.presentation.GistModalActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Every interface method is implemented on one class, and the variant decides which format or API
 * a call handles; the methods that ignore the variant handle only Ed25519 parameters or App Check
 * responses.
 */
public final class DispatchingCallback implements ParameterParser, KeyParser, KeySerializer, KeyTypeProvider, ParameterSerializer, KeyMaterialHolder, Continuation, SuccessContinuation, ViewInsetsListener {
    /**
     * Fixed selector read by the switches in createPrimitive, parseKey, serializeKey,
     * onApplyWindowInsets and then(Task).
     */
    public final int variant;

    public DispatchingCallback(final int variant) {
        this.variant = variant;
    }

    /**
     * The owner argument is not stored; only the variant affects behaviour.
     */
    public DispatchingCallback(final Object owner, final int variant) {
        this.variant = variant;
    }

    /**
     * Casts without checking; pair with isBackInvokedCallback, since a non-callback object throws
     * ClassCastException.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(final Object o) {
        return (OnBackInvokedCallback)o;
    }

    /**
     * The message is str followed by o, and the checked FileNotFoundException leaves through
     * sneakyThrow without being declared.
     */
    public static void throwFileNotFound(final Object o, final String str) {
        throw sneakyThrow(new FileNotFoundException(str + o));
    }

    /**
     * The message is the two values concatenated with no separator; null prints as "null".
     */
    public static void throwIllegalArgument(final Object o, final Object second) {
        throw new IllegalArgumentException("" + o + second);
    }

    public static boolean isBackInvokedCallback(final Object o) {
        return o instanceof OnBackInvokedCallback;
    }

    @Override
    public ParameterSet parseParameters(final SerializedParameters serializedParameters) throws GeneralSecurityException {
        final TemplateMessage template = (TemplateMessage)serializedParameters.value;
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
            try {
                // Parsed with the shared extension registry; any nonzero version is refused with a
                // GeneralSecurityException before the variant is read.
                if (Ed25519FormatMessage.parseFrom(template.getValue(), ExtensionRegistrySource.get()).getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            }
            catch (final ProtoParseException e) {
                // Malformed format bytes are reported with the parse exception attached as cause.
                Errors.failWithCause("Parsing Ed25519Parameters failed: ", e);
                return null;
            }
            return new Ed25519Settings((SignatureVariant)Ed25519Serialization.VARIANT_CONVERTER.convertBack(template.getOutputPrefixType()));
        }
        // A different type URL is reported with the offending URL in the message.
        Errors.failWithValue(template.getTypeUrl(), "Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: ");
        return null;
    }

    @Override
    public void acceptString(final Object o) {
    }

    @Override
    public Object createPrimitive(final KeyObject key) {
        try {
            final int variant = this.variant;
            final SignatureVariant suffixedVariant = SignatureVariant.SUFFIXED;
            Object result = null;
            switch (variant) {
                default: {
                    // The default branch casts to HmacKeyData, so passing another key type with an
                    // unlisted variant throws ClassCastException.
                    final HmacKeyData hmacKey = (HmacKeyData)key;
                    final MacPrimitive mac = new MacPrimitive();
                    // The algorithm name is HMAC plus the hash name, for example a hash name of
                    // SHA256 gives HMACSHA256.
                    final StringBuilder sb = new StringBuilder("HMAC");
                    sb.append(hmacKey.parameters.hashName);
                    final String algorithm = sb.toString();
                    final byte[] keyBytes = ((ByteArrayBox)hmacKey.secret.bytes).toByteArray();
                    final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "HMAC");
                    new KeyedMac(algorithm, secretKeySpec, 6);
                    final HmacSettings settings = hmacKey.parameters;
                    final int tagSize = settings.tagSize;
                    hmacKey.outputPrefix.toByteArray();
                    if (settings.variant.equals(HmacVariant.SUFFIXED)) {
                        Arrays.copyOf(MacPrimitive.SUFFIX, 1);
                    }
                    return mac;
                }
                case 28: {
                    final HmacKeyData hmacKey = (HmacKeyData)key;
                    final MacStub mac = new MacStub();
                    // Variant 28 returns the MAC only when FipsStatus.isCompatible(2) holds;
                    // otherwise the failure helper is called and result stays null.
                    if (FipsStatus.isCompatible(2)) {
                        result = mac;
                    }
                    else {
                        Throws.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                    }
                    return result;
                }
                case 6: {
                    final Ed25519VerifyKey verifyKey = (Ed25519VerifyKey)key;
                    // Ed25519 is used only when FIPS status allows it; the preferred verifier
                    // comes from Ed25519Verifiers, and a GeneralSecurityException there falls back
                    // to a plain Ed25519Verifier.
                    if (FipsStatus.isAlgorithmAllowed(1)) {
                        try {
                            result = Ed25519Verifiers.fromKey(verifyKey);
                        }
                        catch (final GeneralSecurityException e) {
                            final byte[] publicBytes = verifyKey.publicBytes.toByteArray();
                            final byte[] outputPrefix = verifyKey.outputPrefix.toByteArray();
                            // The suffix is a single zero byte for the SUFFIXED variant and empty
                            // for every other variant.
                            final byte[] suffix = verifyKey.parameters.variant != suffixedVariant ? new byte[0] : new byte[] { 0 };
                            result = new Ed25519Verifier(publicBytes, outputPrefix, suffix);
                        }
                    }
                    else {
                        Throws.fail("Can not use Ed25519 in FIPS-mode.");
                    }
                    return result;
                }
                case 5: {
                    final Ed25519SigningKey signingKey = (Ed25519SigningKey)key;
                    if (FipsStatus.isAlgorithmAllowed(1)) {
                        try {
                            // Signing mirrors the verify case: the library signer first, then on
                            // GeneralSecurityException a fallback that validates the parameters,
                            // rechecks FIPS status and requires a 32-byte secret.
                            result = SigningPrimitive.fromKey(signingKey);
                        }
                        catch (final GeneralSecurityException e) {
                            final byte[] secretBytes = ((ByteArrayBox)signingKey.secret.bytes).toByteArray();
                            signingKey.getKeyParameters().validate();
                            final SignatureVariant keyVariant = signingKey.publicKey.parameters.variant;
                            final SigningPrimitive signer = new SigningPrimitive();
                            if (!FipsStatus.isAlgorithmAllowed(1)) {
                                Throws.fail("Can not use Ed25519 in FIPS-mode.");
                                throw null;
                            }
                            // Ed25519 private seeds are 32 bytes; a 31- or 33-byte secret is
                            // refused here.
                            if (secretBytes.length != 32) {
                                ThrowUtils.fail("Given private key's length is not 32");
                                throw null;
                            }
                            NodeUtils.derive(NodeUtils.wrap(secretBytes)).finish();
                            result = signer;
                        }
                    }
                    else {
                        Throws.fail("Can not use Ed25519 in FIPS-mode.");
                    }
                    return result;
                }
                case 4: {
                    // Rebuilds a java.security ECPublicKey from the stored point and the curve's
                    // parameter spec, then maps hash type, encoding and variant onto the
                    // verifier's settings.
                    final EcdsaVerifyKey verifyKey = (EcdsaVerifyKey)key;
                    final byte[] noSuffix = EcdsaVerifier.NO_SUFFIX_BYTES;
                    final Provider provider = SecurityProviders.getPreferred();
                    final Mapping curveConverter = EcdsaVerifier.CURVE_CONVERTER;
                    final EcdsaSettings settings = verifyKey.parameters;
                    final ECParameterSpec spec = Curves.toSpec((CurveType)curveConverter.convert(settings.curve));
                    final ECPoint point = verifyKey.point;
                    final ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(point, spec);
                    // Uses the preferred security provider when one exists, otherwise the shared
                    // CryptoEngines EC factory; the same provider is passed on to the verifier.
                    final ECPublicKey ecPublicKey = (ECPublicKey)((provider != null) ? KeyFactory.getInstance("EC", provider) : (KeyFactory)CryptoEngines.KEY_FACTORY.delegate.getInstance("EC")).generatePublic(publicKeySpec);
                    final HashAlgorithm hashAlgorithm = (HashAlgorithm)EcdsaVerifier.HASH_CONVERTER.convert(settings.hashType);
                    final SignatureEncoding encoding = (SignatureEncoding)EcdsaVerifier.ENCODING_CONVERTER.convert(settings.encoding);
                    final byte[] outputPrefix = verifyKey.outputPrefix.toByteArray();
                    // SUFFIXED keys use SUFFIX_BYTES, all other variants NO_SUFFIX_BYTES.
                    final byte[] suffix = settings.variant.equals(EcdsaVariant.SUFFIXED) ? EcdsaVerifier.SUFFIX_BYTES : EcdsaVerifier.NO_SUFFIX_BYTES;
                    return new EcdsaVerifier(ecPublicKey, hashAlgorithm, encoding, outputPrefix, suffix, provider);
                }
                case 3: {
                    // ECDSA signing decodes the private scalar into an ECPrivateKey on the curve
                    // from the public key's settings, validates the parameters, and requires
                    // FipsStatus.isCompatible(2) and an allowed hash via HashChecks.requireSafe
                    // before returning the signer.
                    final EcdsaSigningKey signingKey = (EcdsaSigningKey)key;
                    final Provider provider = SecurityProviders.getPreferred();
                    final HashAlgorithm hashAlgorithm = (HashAlgorithm)EcdsaVerifier.HASH_CONVERTER.convert(signingKey.publicKey.parameters.hashType);
                    final Mapping encodingConverter = EcdsaVerifier.ENCODING_CONVERTER;
                    final EcdsaVerifyKey publicKey = signingKey.publicKey;
                    final SignatureEncoding encoding = (SignatureEncoding)encodingConverter.convert(publicKey.parameters.encoding);
                    final Mapping curveConverter = EcdsaVerifier.CURVE_CONVERTER;
                    final EcdsaSettings settings = publicKey.parameters;
                    final ECParameterSpec spec = Curves.toSpec((CurveType)curveConverter.convert(settings.curve));
                    final BigInteger privateValue = (BigInteger)signingKey.privateValue.value;
                    final ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(privateValue, spec);
                    final ECPrivateKey ecPrivateKey = (ECPrivateKey)((provider != null) ? KeyFactory.getInstance("EC", provider) : (KeyFactory)CryptoEngines.KEY_FACTORY.delegate.getInstance("EC")).generatePrivate(privateKeySpec);
                    signingKey.getKeyParameters().validate();
                    final byte[] suffix = settings.variant.equals(EcdsaVariant.SUFFIXED) ? SigningPrimitive.SUFFIX_BYTES : SigningPrimitive.NO_SUFFIX_BYTES;
                    final SigningPrimitive signer = new SigningPrimitive();
                    if (!FipsStatus.isCompatible(2)) {
                        Throws.fail("Can not use ECDSA in FIPS-mode, as BoringCrypto is not available.");
                        throw null;
                    }
                    HashChecks.requireSafe(hashAlgorithm);
                    final StringBuilder sb = new StringBuilder();
                    sb.append(hashAlgorithm);
                    sb.append("withECDSA");
                    return signer;
                }
            }
        }
        catch (final Throwable thrown) {
            // Keeps the original exception type, so callers see GeneralSecurityException or
            // ClassCastException rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public KeyObject parseKey(final KeyData keyData) {
        try {
            final int variant = this.variant;
            if (variant != 0) {
                if (variant == 2) {
                    final SerializedKey serializedKey = (SerializedKey)keyData;
                    if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
                        try {
                            // Parsed with the shared extension registry; both the private message
                            // and its embedded public key must carry version 0.
                            final EcdsaPrivateKeyMessage privateKeyMessage = EcdsaPrivateKeyMessage.parseFrom(serializedKey.value, ExtensionRegistrySource.get());
                            if (privateKeyMessage.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            final EcdsaPublicKeyMessage publicKeyMessage = privateKeyMessage.getPublicKey();
                            if (publicKeyMessage.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            final EcdsaSettingsBuilder settingsBuilder = EcdsaSettings.builder();
                            settingsBuilder.hashType = EcdsaConversions.toHashType(publicKeyMessage.getParams().getHashType());
                            settingsBuilder.curveType = EcdsaConversions.toCurveType(publicKeyMessage.getParams().getCurve());
                            settingsBuilder.encoding = EcdsaConversions.toEncoding(publicKeyMessage.getParams().getEncoding());
                            // The variant comes from the serialized key's prefix type, not from
                            // the message body, while hash, curve and encoding come from the
                            // public key's params.
                            settingsBuilder.variant = EcdsaConversions.toVariant(serializedKey.prefixType);
                            final EcdsaSettings settings = settingsBuilder.build();
                            final PublicKeyBuilder keyBuilder = new PublicKeyBuilder(20);
                            keyBuilder.point = null;
                            keyBuilder.keyId = null;
                            keyBuilder.parameters = settings;
                            // The public point is rebuilt from the x and y byte strings decoded to
                            // BigInteger; the key id is copied as given.
                            keyBuilder.point = new ECPoint(BigIntegerCodec.fromBytes(publicKeyMessage.getX().toByteArray()), BigIntegerCodec.fromBytes(publicKeyMessage.getY().toByteArray()));
                            keyBuilder.keyId = serializedKey.keyId;
                            final EcdsaVerifyKey publicKey = keyBuilder.build();
                            // The pair builder takes the public key first and the private scalar
                            // second, wrapped in a ValueBox, and build() returns the resulting key
                            // object.
                            final Mapping keyPair = new Mapping(12, false);
                            keyPair.second = null;
                            keyPair.first = publicKey;
                            final BigInteger privateValue = BigIntegerCodec.fromBytes(privateKeyMessage.getKeyValue().toByteArray());
                            keyPair.second = new ValueBox(privateValue, 23);
                            return keyPair.build();
                        }
                        catch (final ProtoParseException | IllegalArgumentException e) {
                            Throws.fail("Parsing EcdsaPrivateKey failed");
                            return null;
                        }
                    }
                    // A different type URL is reported together with that URL.
                    ThrowHelper.failWithValue(serializedKey.typeUrl, "Wrong type URL in call to EcdsaProtoSerialization.parsePrivateKey: ");
                    return null;
                }
                // Every variant other than 0, 2 and 10 lands in the Ed25519 private key branch.
                if (variant != 10) {
                    final SerializedKey serializedKey = (SerializedKey)keyData;
                    if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                        try {
                            final Ed25519PrivateKeyMessage privateKeyMessage = Ed25519PrivateKeyMessage.parseFrom(serializedKey.value, ExtensionRegistrySource.get());
                            if (privateKeyMessage.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            final Ed25519PublicKeyMessage publicKeyMessage = privateKeyMessage.getPublicKey();
                            if (publicKeyMessage.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // The public half is built from the embedded public message and tagged
                            // with the prefix-derived variant and the serialized key id.
                            final Ed25519VerifyKey publicKey = Ed25519VerifyKey.create((SignatureVariant)Ed25519Serialization.VARIANT_CONVERTER.convertBack(serializedKey.prefixType), ByteArrayBox.copyFrom(publicKeyMessage.getKeyValue().toByteArray()), serializedKey.keyId);
                            final byte[] secretBytes = privateKeyMessage.getKeyValue().toByteArray();
                            // The secret bytes go through ByteArrayBox.copyFrom and a SecretHolder
                            // before being paired with the public key.
                            return Ed25519SigningKey.create(publicKey, new SecretHolder(ByteArrayBox.copyFrom(secretBytes)));
                        }
                        catch (final ProtoParseException e) {
                            Throws.fail("Parsing Ed25519PrivateKey failed");
                            return null;
                        }
                    }
                    ThrowHelper.failWithValue(serializedKey.typeUrl, "Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ");
                    return null;
                }
                final SerializedKey serializedKey = (SerializedKey)keyData;
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PublicKey")) {
                    try {
                        final Ed25519PublicKeyMessage publicKeyMessage = Ed25519PublicKeyMessage.parseFrom(serializedKey.value, ExtensionRegistrySource.get());
                        if (publicKeyMessage.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Variant 10 builds only the public key, from the key bytes, the
                        // prefix-derived variant and the key id.
                        return Ed25519VerifyKey.create((SignatureVariant)Ed25519Serialization.VARIANT_CONVERTER.convertBack(serializedKey.prefixType), ByteArrayBox.copyFrom(publicKeyMessage.getKeyValue().toByteArray()), serializedKey.keyId);
                    }
                    catch (final ProtoParseException e) {
                        Throws.fail("Parsing Ed25519PublicKey failed");
                        return null;
                    }
                }
                ThrowHelper.failWithValue(serializedKey.typeUrl, "Wrong type URL in call to Ed25519ProtoSerialization.parsePublicKey: ");
                return null;
            }
            final SerializedKey serializedKey = (SerializedKey)keyData;
            // Variant 0 handles ECDSA public keys with the same settings and point steps as the
            // private branch, without a private scalar.
            if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                try {
                    final EcdsaPublicKeyMessage publicKeyMessage = EcdsaPublicKeyMessage.parseFrom(serializedKey.value, ExtensionRegistrySource.get());
                    if (publicKeyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final EcdsaSettingsBuilder settingsBuilder = EcdsaSettings.builder();
                    settingsBuilder.hashType = EcdsaConversions.toHashType(publicKeyMessage.getParams().getHashType());
                    settingsBuilder.curveType = EcdsaConversions.toCurveType(publicKeyMessage.getParams().getCurve());
                    settingsBuilder.encoding = EcdsaConversions.toEncoding(publicKeyMessage.getParams().getEncoding());
                    settingsBuilder.variant = EcdsaConversions.toVariant(serializedKey.prefixType);
                    final EcdsaSettings settings = settingsBuilder.build();
                    final PublicKeyBuilder keyBuilder = new PublicKeyBuilder(20);
                    keyBuilder.point = null;
                    keyBuilder.keyId = null;
                    keyBuilder.parameters = settings;
                    keyBuilder.point = new ECPoint(BigIntegerCodec.fromBytes(publicKeyMessage.getX().toByteArray()), BigIntegerCodec.fromBytes(publicKeyMessage.getY().toByteArray()));
                    keyBuilder.keyId = serializedKey.keyId;
                    return keyBuilder.build();
                }
                catch (final ProtoParseException | IllegalArgumentException e) {
                    Throws.fail("Parsing EcdsaPublicKey failed");
                    return null;
                }
            }
            ThrowHelper.failWithValue(serializedKey.typeUrl, "Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: ");
            return null;
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public SerializedKey serializeKey(final KeyObject key) {
        final int variant = this.variant;
        final KeyMaterialKind privateKind = KeyMaterialKind.ASYMMETRIC_PRIVATE;
        switch (variant) {
            default: {
                final Ed25519SigningKey signingKey = (Ed25519SigningKey)key;
                final MessageBuilder builder = Ed25519PrivateKeyMessage.newBuilder();
                final Ed25519PublicKeyMessage publicKeyMessage = Ed25519Serialization.toPublicKeyMessage(signingKey.publicKey);
                // Each direct write to builder.instance is preceded by copyOnWrite; a new setter
                // call here needs the same step first.
                builder.copyOnWrite();
                ((Ed25519PrivateKeyMessage)builder.instance).setPublicKey(publicKeyMessage);
                final byte[] secretBytes = ((ByteArrayBox)signingKey.secret.bytes).toByteArray();
                final ByteStringValue keyValue = ByteStringFactory.copyFrom(secretBytes, 0, secretBytes.length);
                builder.copyOnWrite();
                ((Ed25519PrivateKeyMessage)builder.instance).setKeyValue(keyValue);
                // The output prefix type is taken from the public key's parameters.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", ((Ed25519PrivateKeyMessage)builder.build()).toByteString(), privateKind, (PrefixType)Ed25519Serialization.VARIANT_CONVERTER.convert(signingKey.publicKey.parameters.variant), signingKey.getKeyId());
            }
            case 9: {
                final Ed25519VerifyKey verifyKey = (Ed25519VerifyKey)key;
                // The public key message body becomes the key value directly; no outer private
                // message is built.
                final ByteStringValue keyValue = Ed25519Serialization.toPublicKeyMessage(verifyKey).toByteString();
                final PrefixType prefixType = (PrefixType)Ed25519Serialization.VARIANT_CONVERTER.convert(verifyKey.parameters.variant);
                final Integer keyId = verifyKey.keyId;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", keyValue, KeyMaterialKind.ASYMMETRIC_PUBLIC, prefixType, keyId);
            }
            case 1: {
                final EcdsaSigningKey signingKey = (EcdsaSigningKey)key;
                // The curve's field size is passed to the private scalar encoding below, tying the
                // stored length to the curve.
                final int fieldSize = EcdsaConversions.fieldSize(signingKey.publicKey.parameters.curve);
                final MessageBuilder builder = EcdsaPrivateKeyMessage.newBuilder();
                final EcdsaVerifyKey publicKey = signingKey.publicKey;
                final EcdsaPublicKeyMessage publicKeyMessage = EcdsaConversions.toPublicKeyMessage(publicKey);
                builder.copyOnWrite();
                ((EcdsaPrivateKeyMessage)builder.instance).setPublicKey(publicKeyMessage);
                final byte[] privateBytes = BigIntegerCodec.toFixedBytes((BigInteger)signingKey.privateValue.value, fieldSize);
                final ByteStringValue keyValue = ByteStringFactory.copyFrom(privateBytes, 0, privateBytes.length);
                builder.copyOnWrite();
                ((EcdsaPrivateKeyMessage)builder.instance).setKeyValue(keyValue);
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", ((EcdsaPrivateKeyMessage)builder.build()).toByteString(), privateKind, EcdsaConversions.toPrefixType(publicKey.parameters.variant), signingKey.getKeyId());
            }
        }
    }

    @Override
    public SerializedParameters serializeParameters(final ParameterSet parameterSet) {
        final Ed25519Settings settings = (Ed25519Settings)parameterSet;
        final TemplateMessageBuilder builder = TemplateMessage.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        builder.setValue(Ed25519FormatMessage.getDefaultInstance().toByteString());
        builder.setOutputPrefixType((PrefixType)Ed25519Serialization.VARIANT_CONVERTER.convert(settings.variant));
        return SerializedParameters.of((TemplateMessage)builder.build());
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(final View view, final InsetsSnapshot insets) {
        switch (this.variant) {
            default: {
                return GistModalActivity.R(view, insets);
            }
            case 17: {
                return EmbeddedBrowserActivity.a(view, insets);
            }
        }
    }

    @Override
    public Task then(final Object o) {
        final AppCheckTokenResponse response = (AppCheckTokenResponse)o;
        response.getClass();
        final TokenError error = response.error;
        if (error != null) {
            Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + error);
        }
        return Tasks.forResult(response.token);
    }

    @Override
    public Object then(final Task task) throws Exception {
        final int n = this.variant;
        final Object o = null;
        switch (n) {
            default: {
                // getResult rethrows an IOException the task failed with; a null bundle is
                // reported as SERVICE_NOT_AVAILABLE.
                final BaseBundle baseBundle = (Bundle)task.getResult(IOException.class);
                if (baseBundle != null) {
                    // Keys are checked in order: registration_id is returned if present, else
                    // unregistered, else error; for example a bundle with only error set to RST
                    // reports INSTANCE_ID_RESET.
                    final String registrationId = baseBundle.getString("registration_id");
                    if (registrationId == null) {
                        final String unregistered = baseBundle.getString("unregistered");
                        if (unregistered == null) {
                            final String error = baseBundle.getString("error");
                            if ("RST".equals(error)) {
                                ThrowHelper.failWithMessage("INSTANCE_ID_RESET");
                            }
                            else {
                                // A bundle with none of the three keys is logged with a stack
                                // trace and reported as SERVICE_NOT_AVAILABLE; any other error
                                // string is reported as given.
                                if (error == null) {
                                    Log.w("FirebaseMessaging", "Unexpected response: " + baseBundle, new Throwable());
                                    ThrowHelper.failWithMessage("SERVICE_NOT_AVAILABLE");
                                    return o;
                                }
                                ThrowHelper.failWithMessage(error);
                            }
                            return o;
                        }
                        return unregistered;
                    }
                    else {
                        return registrationId;
                    }
                }
                else {
                    ThrowHelper.failWithMessage("SERVICE_NOT_AVAILABLE");
                    return o;
                }
            }
            case 23: {
                final DocumentEntry document = (DocumentEntry)task.getResult();
                // A found document is returned and a confirmed missing one gives null; any other
                // state means the cache could not answer, reported as UNAVAILABLE.
                if (document.isFound()) {
                    return document;
                }
                if (document.isMissing()) {
                    return null;
                }
                throw new StoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", StoreErrorCode.UNAVAILABLE);
            }
            case 21: {
                task.getClass();
                final boolean successful = task.isSuccessful();
                Object value;
                // A MessageException failure maps to null; any other exception is rethrown as is,
                // and exception.getClass() makes a failed task with no exception throw
                // NullPointerException.
                if (!successful) {
                    final Exception exception = task.getException();
                    if (exception instanceof MessageException) {
                        return null;
                    }
                    exception.getClass();
                    throw exception;
                }
                else {
                    // On success the payload is unwrapped from the ResultWrapper.
                    value = ((ResultWrapper)task.getResult()).value;
                }
                return value;
            }
            case 20: {
                Task result;
                if (task.isSuccessful()) {
                    // Success turns the token response into a task holding its token string;
                    // failure produces a failed task with the same exception, so callers get a
                    // Task back either way.
                    result = Tasks.forResult(((AppCheckTokenResponse)task.getResult()).getTokenString());
                }
                else {
                    result = Tasks.forException(task.getException());
                }
                return result;
            }
            case 18: {
                // Variant 18 ignores the task and returns the boxed Integer 403.
                return 403;
            }
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable escapes unchecked; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats the path as ending.
        throw (T)thrown;
    }
}
