/*
 * Builder for a message that has a name, exposing a setter for that name.
 */
package unnamed;

public final class MessageBuilder3 extends ProtoBuilder implements NamedMessageOrBuilder {

   public MessageBuilder3(BuiltMessage message) {
      super(message);
   }

   public final void setName(String name) {
      // Copies the shared instance before setting the name, so a message built earlier is not
      // modified.
      this.copyOnWrite();
      ((NamedMessage)this.instance).setName(name);
   }
}
