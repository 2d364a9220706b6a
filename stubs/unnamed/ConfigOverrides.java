// Stand-in for Coil's ComponentRegistry: the interceptors, mappers, keyers, fetchers and decoders an image loader is built with.
package unnamed;

import java.util.List;

public final class ConfigOverrides {
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetchers;
    public final List decoders;

    public ConfigOverrides(List interceptors, List mappers, List keyers, List fetchers, List decoders) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetchers = fetchers;
        this.decoders = decoders;
    }
}
