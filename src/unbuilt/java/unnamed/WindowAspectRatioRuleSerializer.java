/*
 * Turns a window aspect-ratio rule to and from a two-field structure, with the operator at index 0
 * and the value at index 1. One shared singleton and one descriptor, both built once in the static
 * initializer, serve every call. Decoding loops over element indices until the decoder reports the
 * end, collecting fields in any order and recording in a bitmask which ones arrived. Encoding
 * always writes both fields in index order, and the generic serialize entry point casts its
 * argument and forwards it to write.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WindowAspectRatioRuleSerializer implements GeneratedSerializer {
   public static final WindowAspectRatioRuleSerializer INSTANCE;
   private static final PluginGeneratedSerialDescriptor descriptor;

   static {
      WindowAspectRatioRuleSerializer instance = new WindowAspectRatioRuleSerializer();
      INSTANCE = instance;
      // The descriptor is registered under the full serial name with two elements, both added as
      // non-optional; the order of the addElement calls fixes the indices 0 and 1 that deserialize
      // and write rely on.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.WindowAspectRatioRule", instance, 2);
      serialDescriptor.addElement("operator", false);
      serialDescriptor.addElement("value", false);
      descriptor = serialDescriptor;
   }

   private WindowAspectRatioRuleSerializer() {
   }

   @Override
   public WindowAspectRatioRule deserialize(Decoder decoder) {
      // Calling getClass() on a null decoder throws NullPointerException, so this works as a null
      // check before any decoding starts.
      decoder.getClass();
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      KSerializer[] serializers = WindowAspectRatioRule.childSerializers;
      boolean running = true;
      int marker = CompositeDecoder.DECODE_MARKER;
      double value = 0.0;
      ComparisonOperator operator = null;
      // Bit 1 marks the operator and bit 2 marks the value: with both present the mask is 3, and
      // with only the value it is 2. The mask goes to the constructor together with the fields.
      int mask = 0;

      while(running) {
         int index = composite.decodeElementIndex(serialDescriptor);
         // An index of -1 is the decoder's end-of-structure signal and stops the loop; the two
         // elements may arrive in either order.
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  // Any index other than the two declared elements goes to the error reporter, and
                  // if that call returns, null is returned without ending the structure.
                  ErrorReporter.reportUnknownIndex(index);
                  return null;
               }

               value = composite.decodeDoubleElement(serialDescriptor, 1);
               mask |= 2;
            } else {
               // The operator decoded so far is passed in as the previous value, so a repeated
               // operator element is decoded with the earlier one available.
               operator = (ComparisonOperator)composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer)serializers[0], operator);
               mask |= 1;
            }
         } else {
            running = false;
         }
      }

      composite.endStructure(serialDescriptor);
      return new WindowAspectRatioRule(mask, operator, value);
   }

   public void write(Encoder encoder, WindowAspectRatioRule rule) {
      encoder.getClass();
      rule.getClass();
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer)WindowAspectRatioRule.childSerializers[0], rule.operator);
      composite.encodeDoubleElement(serialDescriptor, 1, rule.value);
      composite.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] serializers = WindowAspectRatioRule.childSerializers;
      return new KSerializer[]{serializers[0], DoubleValueSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      this.write(encoder, (WindowAspectRatioRule)value);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return SerializerArrays.EMPTY;
   }
}
