package unnamed;

import java.net.URL;

public class UrlTypeAdapter extends mfb {

    @Override
    public final void write(im5 out, Object value) {
        URL url = (URL) value;
        out.v0(url == null ? null : url.toExternalForm());
    }

    @Override
    public final Object read(JsonReader2 reader) {
        try {
            if (reader.peek() == 9) {
                reader.consumeNull();
                return null;
            }
            String url = reader.readString();
            if (url.equals("null")) {
                return null;
            }
            return new URL(url);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
