// Stand-in for the Cronet API's UrlResponseInfo: its header block type.
package org.chromium.net;

import java.util.List;
import java.util.Map;

public abstract class UrlResponseInfo {

    public abstract static class HeaderBlock {
        public abstract List<Map.Entry<String, String>> getAsList();

        public abstract Map<String, List<String>> getAsMap();
    }
}
