package unnamed;

public class StringBufferTypeAdapter extends StreamTypeAdapter {
   @Override
   public final Object read(JsonReader2 reader) {
      StringBuffer buffer;
      // Token 9 is consumed with nextNull and read as a null buffer.
      if (reader.peek() == 9) {
         reader.nextNull();
         buffer = null;
      } else {
         buffer = new StringBuffer(reader.nextString());
      }

      return buffer;
   }

   @Override
   public final void write(JsonWriter2 writer, Object value) {
      StringBuffer buffer = (StringBuffer)value;
      String text;
      // A null buffer is written as a JSON null.
      if (buffer == null) {
         text = null;
      } else {
         text = buffer.toString();
      }

      writer.value(text);
   }
}
