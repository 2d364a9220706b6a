/*
 * Builder for a lite message type: clone delegates to the base builder's copy, and the default
 * instance is the one the base holds.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase<LiteMessage> implements DefaultInstanceProvider {
   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   @Override
   public final LiteMessage getDefaultInstanceForType() {
      return this.defaultInstance;
   }

   public MessageBuilder(LiteMessage message) {
      super(message);
   }
}
