/*
 * Stateless accessor whose one query returns ConverterRegistry's shared converter list itself; the
 * marker constructor only calls the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ConverterCompanion {
    private ConverterCompanion() {
    }

    public ConverterCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final List<Converter> getRequiredConverters() {
        return ConverterRegistry.converters;
    }
}
