/*
 * Singleton that appends a non-null MultipartBody.Part to the request assembler's multipart
 * builder; a null value is skipped.
 */
package unnamed;

import okhttp3.MultipartBody;

public final class MultipartPartSerializer extends ButtonComposable {
    public static final MultipartPartSerializer INSTANCE = new MultipartPartSerializer();

    @Override
    public final void apply(HttpRequestAssembler requestAssembler, Object obj) {
        MultipartBody.Part part = (MultipartBody.Part) obj;
        if (part != null) {
            MultipartBody.Builder builder = requestAssembler.multipartBuilder;
            // Throws NullPointerException if the assembler has no builder.
            builder.getClass();
            builder.parts.add(part);
        }
    }
}
