/*
 * Adapts the platform HeaderBlock to Cronet's HeaderBlock type. Both the header list and the
 * name-to-values map come straight from the wrapped instance, and the results are returned as the
 * delegate gives them.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.chromium.net.UrlResponseInfo;

/**
 * Exposes a platform {@link android.net.http.HeaderBlock} as a Cronet
 * {@link org.chromium.net.UrlResponseInfo.HeaderBlock}.
 */
public final class HeaderBlockWrapper extends UrlResponseInfo.HeaderBlock {

  public final android.net.http.HeaderBlock delegate;

  public HeaderBlockWrapper(android.net.http.HeaderBlock delegate) {
    this.delegate = delegate;
  }

  @Override
  public final List<Map.Entry<String, String>> getAsList() {
    return delegate.getAsList();
  }

  @Override
  public final Map<String, List<String>> getAsMap() {
    return delegate.getAsMap();
  }
}
