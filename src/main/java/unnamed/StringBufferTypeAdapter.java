/*
 * Gson adapter that converts StringBuffer values to and from JSON strings, mapping JSON null to a
 * null buffer in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringBufferTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      StringBuffer buffer;
      // A null token has to be consumed with nextNull, because nextString accepts only string or
      // number tokens.
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         buffer = null;
      } else {
         buffer = new StringBuffer(reader.nextString());
      }

      return buffer;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      StringBuffer buffer = (StringBuffer)value;
      String text;
      if (buffer == null) {
         text = null;
      } else {
         text = buffer.toString();
      }

      // A null text is written by the writer as a JSON null.
      writer.value(text);
   }
}
