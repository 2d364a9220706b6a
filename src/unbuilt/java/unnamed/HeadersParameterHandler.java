/*
 * Applies one method parameter to a request being built, either merging a Headers object into its
 * headers or setting its relative URL. Errors name the method and parameter index p.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

public final class HeadersParameterHandler extends CoroutineResults {
    // 0 adds a Headers parameter, any other value sets the @Url parameter
    public final int kind;
    public final Method method;
    public final int p;

    public HeadersParameterHandler(Method method, int i, int i2) {
        this.kind = i2;
        this.method = method;
        this.p = i;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        int i = this.kind;
        int i2 = this.p;
        Method method = this.method;
        switch (i) {
            case 0:
                Headers headers = (Headers) obj;
                // A null Headers argument is rejected, while an empty one adds nothing.
                if (headers == null) {
                    throw ScaleUtils.parameterError(method, i2, "Headers parameter must not be null.");
                }
                Headers.Builder builder = requestBuilder.headersBuilder;
                builder.getClass();
                int size = headers.size();
                // Copies each entry, by index from 0 to size-1, into the request's builder through
                // the library helpers.
                for (int i3 = 0; i3 < size; i3++) {
                    _HeadersCommonKt.a(builder, _HeadersCommonKt.c(headers, i3), _HeadersCommonKt.e(headers, i3));
                }
                break;
            default:
                if (obj == null) {
                    throw ScaleUtils.parameterError(method, i2, "@Url parameter is null.");
                }
                // Any non-null object is accepted and stored through its toString form.
                requestBuilder.relativeUrl = obj.toString();
                break;
        }
    }
}
