/*
 * Reads and writes uy9 session configs as text through the tk5.d_2 format with uy9's serializer,
 * and offers a uy9 built from five null arguments as its default value.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.serialization.KSerializer;

public final class SessionConfigsSerializer implements xx9 {
    public static final SessionConfigsSerializer instance = new SessionConfigsSerializer();
    public static final uy9 defaultConfigs = new uy9(null, null, null, null, null);

    @Override // unnamed.xx9
    public final Object readFrom(FileInputStream input) throws ma2 {
        try {
            tk5 format = tk5.d_2;
            // Any failure while reading, decoding or parsing is rethrown as ma2 with its cause
            // kept, so callers see a single exception type.
            byte[] bytes = rjd.v0(input);
            String str = new String(bytes, bg1.a);
            format.getClass();
            return (uy9) format.b(str, (KSerializer) uy9.Companion.serializer());
        } catch (Exception e) {
            throw new ma2("Cannot parse session configs", e);
        }
    }

    @Override // unnamed.xx9
    public final Object getDefaultValue() {
        return defaultConfigs;
    }

    @Override // unnamed.xx9
    public final void writeTo(Object t, g21 output) throws IOException {
        uy9 configs = (uy9) t;
        // Unlike readFrom, encoding errors are not wrapped here, and output.b must be a
        // FileOutputStream or the cast throws.
        byte[] bytes = tk5.d_2.c((KSerializer) uy9.Companion.serializer(), configs).getBytes(bg1.a);
        bytes.getClass();
        ((FileOutputStream) output.b).write(bytes);
    }
}
