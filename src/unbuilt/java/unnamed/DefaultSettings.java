/*
 * Creates a controller that starts from the default ProtoMessage instance.
 */
package unnamed;

public final class DefaultSettings extends BaseController {

   public DefaultSettings() {
      super(ProtoMessage.getDefaultInstance());
   }
}
