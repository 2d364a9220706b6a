/*
 * Converts between StringBuilder values and JSON strings for Gson. Reading turns a JSON string
 * into a new builder and a JSON null into null, and writing emits the builder's current text or a
 * JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adapt a Java {@link java.lang.StringBuilder} to and from a JSON {@link java.lang.String}.
 */
public class StringBuilderTypeAdapter extends TypeAdapter {
    @Override public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return new StringBuilder(reader.nextString());
    }

    @Override public final void write(JsonWriter writer, Object o) throws IOException {
        StringBuilder value = (StringBuilder) o;
        writer.value(value == null ? null : value.toString());
    }
}
