/*
 * Gson adapter between URL objects and JSON strings: write emits the URL's external form or a JSON
 * null, and read turns a JSON null or the literal string "null" into null and any other string
 * into a URL.
 */
package unnamed;

import java.net.URL;

public class UrlTypeAdapter extends com.google.gson.TypeAdapter {

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        URL url = (URL) value;
        out.value(url == null ? null : url.toExternalForm());
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) {
        try {
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String url = reader.nextString();
            if (url.equals("null")) {
                return null;
            }
            return new URL(url);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape undeclared; the return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
