package unnamed;

public class StringTypeAdapter extends TypeAdapter {
  // Token 9 is a null value, token 8 a boolean.
  @Override
  public final Object read(JsonReader2 in) {
    int jsonToken = in.peek();
    if (jsonToken == 9) {
      in.nextNull();
      return null;
    } else if (jsonToken == 8) {
      return Boolean.toString(in.nextBoolean());
    } else {
      return in.nextString();
    }
  }

  @Override
  public final void write(JsonWriter out, Object value) {
    out.value((String) value);
  }
}
