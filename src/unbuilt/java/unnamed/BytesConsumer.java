/*
 * Passes a byte array to the stored writer together with a new PayloadDescriptor(7, 0) and a flag
 * chosen by mode, and always returns null.
 */
package unnamed;

public final class BytesConsumer implements zh4 {
    public final int mode;
    public final ads_mobile_sdk.el3 writer;

    public BytesConsumer(ads_mobile_sdk.el3 writer, int i) {
        this.mode = i;
        this.writer = writer;
    }

    // Mode 0 writes with the final flag false, any other mode with it true.
    @Override
    public final Object apply(Object bytes) {
        ads_mobile_sdk.el3 writer = this.writer;
        switch (this.mode) {
            case 0:
                // Each call builds its own PayloadDescriptor instead of sharing one.
                writer.a(new PayloadDescriptor(7, (byte) 0), (byte[]) bytes, false);
                break;
            default:
                writer.a(new PayloadDescriptor(7, (byte) 0), (byte[]) bytes, true);
                break;
        }
        return null;
    }
}
