/*
 * Builds the static LOGGER once, at class initialization, choosing a backend by whether shared
 * configuration in h5d.g is already set. With no configuration, it creates an h5d, picks its inner
 * delegate from the h5d flags and queues it in f5d.a. With configuration present, it builds an n5d
 * directly from that configuration's three values.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class AppLogHolder {
    public static final gb0 LOGGER;

    static {
        Object defaults = gb0.b;
        ((b5d) s4d.a).getClass();
        AtomicReference configRef = h5d.g;
        d8d backend;
        if (configRef.get() == null) {
            String simpleName = "Phlogger";
            // Nested class names use '$'; normalize them to '.'.
            for (int length = simpleName.length() - 1; length >= 0; length--) {
                char current = simpleName.charAt(length);
                if (current == '$') {
                    simpleName = "Phlogger".replace('$', '.');
                    break;
                }
                if (current == '.') {
                    break;
                }
            }
            h5d created = new h5d(simpleName, 12);
            backend = created;
            if (h5d.d || h5d.e) {
                created.c = new m5d(simpleName);
            } else if (h5d.f) {
                k5d defaultConfig = n5d.i;
                created.c = new n5d(simpleName, Level.OFF, defaultConfig.b, defaultConfig.c);
            } else {
                created.c = null;
            }
            ConcurrentLinkedQueue pending = f5d.a;
            pending.offer(backend);
            // Checked again after the offer, so that a configuration set during this setup still
            // reaches the queue. Every queued backend is then drained and rebuilt as an n5d from
            // it.
            if (configRef.get() != null) {
                while (true) {
                    h5d queued = (h5d) pending.poll();
                    if (queued == null) {
                        break;
                    } else {
                        k5d current = (k5d) configRef.get();
                        queued.c = new n5d((String) queued.b, current.a, current.b, current.c);
                    }
                }
                h5d.p0();
            }
        } else {
            k5d current = (k5d) configRef.get();
            backend = new n5d("Phlogger", current.a, current.b, current.c);
        }
        LOGGER = new gb0(backend);
    }
}
