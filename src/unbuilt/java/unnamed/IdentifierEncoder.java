/*
 * Encoder that writes an object's identifier string under the field name "identifier".
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder2 {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldName IDENTIFIER_KEY = FieldName.of("identifier");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException unless obj is an IdentifierHolder and obj2 is a
        // ValueWriter.
        Identifiable identifiable = (Identifiable) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        String identifier = ((IdentifierHolder) identifiable).identifier;
        valueWriter.add(IDENTIFIER_KEY, identifier);
    }
}
