/*
 * Routes key and parameters serialization through four lookup maps copied at construction: parsers
 * are found by the serialization's type URL, and serializers by the exact runtime class of the key
 * or parameters object. Each of the four methods looks up its entry and throws
 * GeneralSecurityException naming the missing type when there is none. Otherwise it switches on
 * the entry's kind number to call the matching static conversion. Unknown kind numbers fall to the
 * default branch rather than failing.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public final class KeyTypeRegistry implements SerializationRegistry {
   /**
    * Keyed by Class and looked up with getClass(), so only exact registered classes are found,
    * never their subclasses.
    */
   public final Map keySerializers;
   public final Map parametersSerializers;
   /**
    * Keyed by type URL string, which must match serialization.typeUrl exactly.
    */
   public final Map keyParsers;
   public final Map parametersParsers;

   /**
    * Only the results of MapCopies.immutableCopy are kept; the argument maps themselves are not
    * stored.
    */
   public KeyTypeRegistry(HashMap keySerializers, HashMap parametersSerializers, HashMap keyParsers, HashMap parametersParsers) {
      this.keySerializers = MapCopies.immutableCopy(keySerializers);
      this.parametersSerializers = MapCopies.immutableCopy(parametersSerializers);
      this.keyParsers = MapCopies.immutableCopy(keyParsers);
      this.parametersParsers = MapCopies.immutableCopy(parametersParsers);
   }

   @Override
   public final KeyParameters parseParameters(SerializedParameters serialization) {
      try {
         String typeUrl = (String) serialization.typeUrl;
         ParametersParser parser = (ParametersParser) this.parametersParsers.get(typeUrl);
         if (parser == null) {
            StringBuilder message = new StringBuilder();
            message.append("No Parameters Parser for requested key type ");
            message.append(typeUrl);
            message.append(" available");
            throw new GeneralSecurityException(message.toString());
         } else {
            // The kind number picks the static parser: kinds 11 and 5 both go to FloatFormatter,
            // and any kind outside 0 to 11 takes the CompatUtils branch.
            switch (parser.kind) {
               case 11:
                  return FloatFormatter.parseParameters(serialization);
               case 10:
                  return StandaloneParametersSerialization.parseParameters(serialization);
               case 9:
                  return RenderChecks.parseParameters(serialization);
               case 8:
                  return EciesSerialization.parseParameters(serialization);
               case 7:
                  return HpkeSerialization.parseParameters(serialization);
               case 6:
                  return StandardKeySerialization.parseParameters(serialization);
               case 5:
                  return FloatFormatter.parseParameters(serialization);
               case 4:
                  return CompatUtils.parseParameters(serialization);
               case 3:
                  return CvComposeUtils.parseParameters(serialization);
               case 2:
                  return RenderChecks.parseParameters(serialization);
               case 1:
                  return ClampFactory.protoToParameters(serialization);
               case 0:
                  return AbstractTraceSink.parseParameters(serialization);
               default:
                  return CompatUtils.parseParameters(serialization);
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally, and the surrounding throw only lets the method end
         // without a return value; Throwable is caught, so errors and runtime exceptions pass
         // through too.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
      // The lookup uses the exact runtime class, so parameters must be an instance of a registered
      // class and not of a subclass of one.
      Class parametersClass = parameters.getClass();
      ParametersSerializer serializer = (ParametersSerializer) this.parametersSerializers.get(parametersClass);
      if (serializer == null) {
         StringBuilder message = new StringBuilder();
         message.append("No Key Format serializer for ");
         message.append(parametersClass);
         message.append(" available");
         throw new GeneralSecurityException(message.toString());
      } else {
         // Each branch casts parameters to the type its helper expects, so a serializer whose kind
         // does not match the object's class fails with ClassCastException.
         switch (serializer.kind) {
            case 11:
               return FloatFormatter.serializeParameters((FloatFormatterParameters) parameters);
            case 10:
               return StandaloneParametersSerialization.serializeParameters((StandaloneParameters) parameters);
            case 9:
               return RenderChecks.serializeParameters((RenderChecksParameters) parameters);
            case 8:
               return HpkeSerialization.serializeParameters((HpkeParams) parameters);
            case 7: {
               // Builds the key format by hand: the variant gives the output prefix, the params
               // proto is set into the builder's message after prepareForWrite, and the built
               // message's bytes are wrapped with the private-key type URL.
               EciesParams eciesParameters = (EciesParams) parameters;
               KeyTypeInfo typeInfo = EciesSerialization.KEY_TYPE_INFO;
               PrefixType prefix = EciesSerialization.toPrefixType(eciesParameters.variant);
               ProtoBuilder builder = EciesKeyFormatProto.newBuilder();
               EciesParamsProto paramsProto = EciesSerialization.toParamsProto(eciesParameters);
               builder.prepareForWrite();
               EciesKeyFormatProto.setParams((EciesKeyFormatProto) builder.message, paramsProto);
               return SerializedParameters.create(
                  "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", prefix,
                  ((EciesKeyFormatProto) builder.build()).toByteString()
               );
            }
            case 6:
               return StandardKeySerialization.serializeParameters((StandardKeyParameters) parameters);
            case 5:
               return CompatUtils.toKeyTemplate((AesCtrHmacParams) parameters);
            case 4:
               return CvComposeUtils.serializeParameters((XAesGcmParams) parameters);
            case 3:
               return RenderChecks.serializeParameters((RenderChecksParameters) parameters);
            case 2:
               // The key format is the proto's default instance, so serialized parameters here
               // differ only in the prefix type taken from the variant.
               return SerializedParameters.create(
                  "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                  ClampFactory.toPrefixType(((ChaChaPolyParameters) parameters).variant),
                  ChaChaKeyFormatProto.getDefaultInstance().toByteString()
               );
            case 1:
               return FloatFormatter.serializeParameters((FloatFormatterParameters) parameters);
            case 0:
               return AbstractTraceSink.serializeParameters((TraceSinkParameters) parameters);
            default:
               return CompatUtils.toKeyTemplate((AesCtrHmacParams) parameters);
         }
      }
   }

   @Override
   public final Options serializeKey(KeyObject key) throws GeneralSecurityException {
      // The lookup mirrors serializeParameters: the exact runtime class of key must be registered.
      Class keyClass = key.getClass();
      KeySerializer serializer = (KeySerializer) this.keySerializers.get(keyClass);
      if (serializer == null) {
         StringBuilder message = new StringBuilder();
         message.append("No Key serializer for ");
         message.append(String.valueOf(keyClass));
         message.append(" available");
         throw new GeneralSecurityException(message.toString());
      } else {
         // Kind 8 and the default branch build the public-key serialization inline, marking it
         // PUBLIC_KEY with the key's idRequirement and the prefix type derived from its
         // parameters' variant.
         switch (serializer.kind) {
            case 9:
               return HpkeSerialization.serializePrivateKey((HpkeKeyData) key);
            case 8: {
               EciesPublicKeyData publicKey = (EciesPublicKeyData) key;
               return Options.create(
                  "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey",
                  EciesSerialization.toPublicKeyProto(publicKey).toByteString(),
                  KeyMaterialTypes.PUBLIC_KEY,
                  EciesSerialization.toPrefixType(publicKey.parameters.variant),
                  publicKey.idRequirement
               );
            }
            case 7:
               return EciesSerialization.serializePrivateKey((EciesKeyData) key);
            case 6:
               return StandardKeySerialization.serializeKey((StandardKey) key);
            case 5:
               return FloatFormatter.serializeKey((FloatFormatterKey) key);
            case 4:
               return CompatUtils.serializeAesCtrHmacKey((AesCtrHmacKeyData) key);
            case 3:
               return CvComposeUtils.serializeXAesGcmKey((XAesGcmKeyData) key);
            case 2:
               return RenderChecks.serializeKey((RenderChecksKey) key);
            case 1:
               return ClampFactory.keyToProto((ChaChaPolyKey) key);
            case 0:
               return AbstractTraceSink.serializeKey((TraceSinkKey) key);
            // Any kind outside 0 to 9 is treated as an HPKE public key, and the cast fails if the
            // key is of another type.
            default: {
               HpkePublicKeyData publicKey = (HpkePublicKeyData) key;
               return Options.create(
                  "type.googleapis.com/google.crypto.tink.HpkePublicKey",
                  HpkeSerialization.toPublicKeyProto(publicKey).toByteString(),
                  KeyMaterialTypes.PUBLIC_KEY,
                  HpkeSerialization.toPrefixType(publicKey.parameters.variant),
                  publicKey.idRequirement
               );
            }
         }
      }
   }

   @Override
   public final KeyObject parseKey(Options serialization) throws GeneralSecurityException {
      String typeUrl = (String) serialization.typeUrl;
      // The type URL must match a registered parser exactly, with no fallback lookup.
      KeyParser parser = (KeyParser) this.keyParsers.get(typeUrl);
      if (parser == null) {
         StringBuilder message = new StringBuilder();
         message.append("No Key Parser for requested key type ");
         message.append(typeUrl);
         message.append(" available");
         throw new GeneralSecurityException(message.toString());
      } else {
         // Kind 9 parses a private HPKE key and the default branch a public one, the same split
         // serializeKey uses.
         switch (parser.kind) {
            case 9:
               return HpkeSerialization.parsePrivateKey(serialization);
            case 8:
               return EciesSerialization.parsePublicKey(serialization);
            case 7:
               return EciesSerialization.parsePrivateKey(serialization);
            case 6:
               return StandardKeySerialization.parseKey(serialization);
            case 5:
               return CompatUtils.parseKey(serialization);
            case 4:
               return CvComposeUtils.parseKey(serialization);
            case 3:
               return FloatFormatter.parseKey(serialization);
            case 2:
               return RenderChecks.parseKey(serialization);
            case 1:
               return ClampFactory.protoToKey(serialization);
            case 0:
               return AbstractTraceSink.parseKey(serialization);
            default:
               return HpkeSerialization.parsePublicKey(serialization);
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the throwable is rethrown as its own type without
      // the caller having to declare or catch it.
      throw (T) thrown;
   }
}
