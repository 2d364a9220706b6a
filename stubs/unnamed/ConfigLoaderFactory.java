// Stand-in for Coil's ImageLoader.Builder cache factories (kind 0 the memory cache, 1 the disk cache): the stand-in keeps no image cache.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConfigLoaderFactory implements Function0<Object> {
    public final RemoteConfigBuilder builder;
    public final int kind;

    public ConfigLoaderFactory(RemoteConfigBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
