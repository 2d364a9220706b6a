/*
 * Message type with no fields whose dispatch answers requests by code; the static block registers
 * the shared default instance.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase {
  private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

  @Override
  public final Object dispatch(int method) {
    // Codes are shifted down by one: 1 gives the byte 1, 6 the default instance, and 2 or unknown
    // codes throw NullPointerException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new ConfigMessage2();
      case 4:
        return new ConfigMessage2Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

  static {
    GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
  }
}
