/*
 * Encodes a ClientMetrics value by passing its window, logSourceMetrics, globalMetrics and
 * appNamespace fields, in that order, to a ValueWriter. Each field goes under a FieldName
 * descriptor built once when the class is initialised. Each descriptor carries a ProtoField entry
 * numbered 1 to 4.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements Encoder2 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldName windowDescriptor;
    public static final FieldName logSourceMetricsDescriptor;
    public static final FieldName globalMetricsDescriptor;
    public static final FieldName appNamespaceDescriptor;

    @Override
    public final void encode(Object object, Object writer) throws IOException {
        // Both casts throw ClassCastException if the arguments are not a ClientMetrics and a
        // ValueWriter.
        ClientMetrics metrics = (ClientMetrics) object;
        ValueWriter w = (ValueWriter) writer;
        w.add(windowDescriptor, metrics.window);
        w.add(logSourceMetricsDescriptor, metrics.logSourceMetrics);
        w.add(globalMetricsDescriptor, metrics.globalMetrics);
        w.add(appNamespaceDescriptor, metrics.appNamespace);
    }

    static {
        // Each descriptor pairs a field name with an immutable copy of a one-entry map keyed by
        // ProtoField.class, so each field gets its own number.
        HashMap map = HashMaps.of(ProtoField.class, new ProtoFieldImpl(1));
        windowDescriptor = new FieldName("window", ImmutableMaps.copyOf(map));

        HashMap map1 = HashMaps.of(ProtoField.class, new ProtoFieldImpl(2));
        logSourceMetricsDescriptor = new FieldName("logSourceMetrics", ImmutableMaps.copyOf(map1));

        HashMap map2 = HashMaps.of(ProtoField.class, new ProtoFieldImpl(3));
        globalMetricsDescriptor = new FieldName("globalMetrics", ImmutableMaps.copyOf(map2));

        HashMap map3 = HashMaps.of(ProtoField.class, new ProtoFieldImpl(4));
        appNamespaceDescriptor = new FieldName("appNamespace", ImmutableMaps.copyOf(map3));
    }
}
