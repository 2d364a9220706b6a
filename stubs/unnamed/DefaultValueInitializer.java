// Stand-in for Coil's default call factory (kind 3): the OkHttp client an image loader fetches with.
package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class DefaultValueInitializer implements Function0<Object> {
    public final int kind;

    public DefaultValueInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new OkHttpClient();
    }
}
