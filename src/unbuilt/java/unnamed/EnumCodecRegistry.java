/*
 * Keeps two maps that register fills in step, exposes read-only views of them through build, and
 * encodes an object with the encoder stored under its exact runtime class.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class EnumCodecRegistry {
    public HashMap forward;
    public HashMap reverse;

    public EnumCodecRegistry(HashMap forward, HashMap reverse) {
        this.forward = forward;
        this.reverse = reverse;
    }

    public void register(Enum key, Object obj) {
        this.forward.put(key, obj);
        // Re-registering overwrites: register(A, x) then register(A, y) leaves A→y forward, but
        // both x→A and y→A in reverse.
        this.reverse.put(obj, key);
    }

    public pa5 build() {
        return new pa5(13, Collections.unmodifiableMap(this.forward), Collections.unmodifiableMap(this.reverse), false);
    }

    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        je8 writer = new je8(byteArrayOutputStream, this.forward, this.reverse);
        if (obj == null) {
            return;
        }
        on3 encoder = (aa7) this.forward.get(obj.getClass());
        if (encoder == null) {
            throw new un3("No encoder for " + String.valueOf(obj.getClass()));
        }
        encoder.a(obj, writer);
    }

    /**
     * Leaves both maps null, so they must be set before register or build is called.
     */
    public EnumCodecRegistry() {}
}
