/*
 * Gson adapter that reads any scalar JSON token as a Java String and writes values back as JSON
 * strings.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringTypeAdapter extends TypeAdapter {
  @Override
  public final Object read(JsonReader in) throws IOException {
    JsonToken jsonToken = in.peek();
    // The null token must be consumed with nextNull, otherwise the reader would stay on it.
    if (jsonToken == JsonToken.NULL) {
      in.nextNull();
      return null;
    } else if (jsonToken == JsonToken.BOOLEAN) {
      // Booleans become "true" or "false", because nextString does not accept a boolean token.
      return Boolean.toString(in.nextBoolean());
    } else {
      return in.nextString();
    }
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // The value is cast to String, so a value of any other type throws here.
    out.value((String) value);
  }
}
