package unnamed;

/**
 * Adapt a Java {@link java.lang.StringBuilder} to and from a JSON {@link java.lang.String}.
 */
public class StringBuilderTypeAdapter extends TypeAdapter {
    @Override public final Object read(JsonReader2 reader) {
        // 9 is the reader's token for a JSON null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return new StringBuilder(reader.nextString());
    }

    @Override public final void write(JsonWriter writer, Object o) {
        StringBuilder value = (StringBuilder) o;
        // A null builder is written as a JSON null, which read turns back into null.
        writer.value(value == null ? null : value.toString());
    }
}
