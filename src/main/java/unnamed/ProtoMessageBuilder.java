/*
 * A builder bound to the ProtoMessage given to its constructor; clone hands back the base class's
 * cloneBuilder result.
 */
package unnamed;

/**
 * ProtoMessage's builder (protobuf-lite's generated Builder), as MessageBuilder is LiteMessage's.
 */
public final class ProtoMessageBuilder extends MessageBuilderBase<ProtoMessage> {
   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   public ProtoMessageBuilder(ProtoMessage message) {
      super(message);
   }
}
