/*
 * A message class whose dynamicMethod maps an integer request to a fixed answer: a byte, a
 * RawMessageInfo, a fresh instance, a builder over the shared default, or the default itself. The
 * static block creates the default instance once and registers it with GeneratedMessageBase under
 * this class.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends GeneratedMessageBase {
   private static final ProtoMessage DEFAULT_INSTANCE;

   private String name = "";
   private int flags;
   private int bitField;
   private List items = Collections.emptyList();

   @Override
   public final Object dynamicMethod(int method) {
      // Subtracting one maps method 1 to index 0. For example, method 6 gives index 5 and returns
      // DEFAULT_INSTANCE. Method 2 (index 1), and any value outside 1 and 3 to 6, reaches the
      // throw.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage();
         }
         Object[] objects = {"", "", "", ""};
         ProtoMessage defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", objects);
      }
      return (byte) 1;
   }

   static {
      ProtoMessage instance = new ProtoMessage();
      // The field is set before registration, so the registered object and DEFAULT_INSTANCE are
      // the same instance.
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, instance);
   }
}
