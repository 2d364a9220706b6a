/*
 * Protobuf-lite style message with one string field, initialized to the empty string.
 * dynamicMethod answers the runtime's numbered requests with the initialized flag, the field
 * schema, a fresh instance, a builder, or the shared default instance.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessageBase {
   private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
   private int bitField0_;
   private String value_ = "";

   static {
      // Registering the default instance at class load lets the base runtime find it by class
      // before any instance is requested.
      GeneratedMessageBase.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // method ids are 1-based; the unhandled ones throw
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] fields = new Object[]{"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new LiteMessage();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
