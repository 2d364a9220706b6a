/*
 * Reads and writes the PrivacyPolicy destination as a two-element structure. Index 0 is a urlLid
 * string, carried on the wire through the UrlLid wrapper and its serializer, and index 1 is an
 * HTTP method. The static block builds a single shared instance along with the descriptor that
 * names both elements, and deserialize, write and childSerializers all use those same indexes.
 * Decoding records which elements arrived in a bit mask and hands that mask to the destination's
 * constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PrivacyPolicySerializer implements GeneratedSerializer {
   public static final PrivacyPolicySerializer INSTANCE;
   private static final PluginGeneratedSerialDescriptor descriptor;

   private PrivacyPolicySerializer() {
   }

   @Override
   public PrivacyPolicyDestination deserialize(Decoder decoder) {
      int seen;
      PrivacyPolicyDestination result;
      label12: {
         // getClass is called only so that a null decoder fails fast with a NullPointerException.
         decoder.getClass();
         SerialDescriptor descriptor = getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         int decodeDone = CompositeDecoder.DECODE_DONE;
         boolean decoding = true;
         String urlLid = null;
         HttpMethod method = null;
         seen = 0;

         // Elements may arrive in any order, and the loop runs until decodeElementIndex returns
         // -1.
         while(true) {
            while(decoding) {
               int index = composite.decodeElementIndex(descriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  // Any current urlLid is rewrapped and passed as the previous value. The decoded
                  // wrapper is unwrapped back to its string, and a null result clears the string.
                  UrlLid decodedLid = (UrlLid)composite.decodeSerializableElement(descriptor, 0, UrlLidSerializer.INSTANCE, urlLid != null ? new UrlLid(urlLid) : null);
                  if (decodedLid != null) {
                     urlLid = decodedLid.value;
                  } else {
                     urlLid = null;
                  }

                  // Bit 1 marks urlLid and bit 2 marks method, so input carrying both elements
                  // ends with seen equal to 3.
                  seen |= 1;
               } else {
                  if (index != 1) {
                     // For any index other than 0, 1 or -1, the index is reported and deserialize
                     // returns null without building a destination.
                     ErrorReporter.reportUnknownIndex(index);
                     result = null;
                     break label12;
                  }

                  method = (HttpMethod)composite.decodeSerializableElement(descriptor, 1, ButtonUrlMethod.URL_METHOD, method);
                  seen |= 2;
               }
            }

            composite.endStructure(descriptor);
            result = new PrivacyPolicyDestination(seen, urlLid, method);
            break;
         }
      }

      return result;
   }

   public void write(Encoder encoder, PrivacyPolicyDestination value) {
      encoder.getClass();
      value.getClass();
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      UrlLidSerializer urlLidSerializer = UrlLidSerializer.INSTANCE;
      String urlLid = value.urlLid;
      // The stored string is wrapped in UrlLid so that this element goes through the same
      // serializer that decodes it.
      composite.encodeSerializableElement(descriptor, 0, urlLidSerializer, new UrlLid(urlLid));
      composite.encodeSerializableElement(descriptor, 1, ButtonUrlMethod.URL_METHOD, value.method);
      composite.endStructure(descriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      // The order matches element indexes 0 and 1 in the descriptor.
      return new KSerializer[]{UrlLidSerializer.INSTANCE, ButtonUrlMethod.URL_METHOD};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      this.write(encoder, (PrivacyPolicyDestination)value);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return Closeables.EMPTY_SERIALIZERS;
   }

   static {
      PrivacyPolicySerializer serializer = new PrivacyPolicySerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.paywalls.components.ButtonComponent.Destination.PrivacyPolicy", serializer, 2);
      // The false argument marks the element as not optional.
      serialDescriptor.addElement("urlLid", false);
      serialDescriptor.addElement("method", false);
      descriptor = serialDescriptor;
   }
}
