/*
 * Factory keyed by a target URI that builds a DNS resolver from that URI, looking at the passed
 * context only to cast and null-check it, and that compares, hashes and prints as the URI.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;

public final class DnsResolverFactory implements ResolverFactory {

  public final URI uri;

  public DnsResolverFactory(URI uri) {
    uri.getClass();
    this.uri = uri;
  }

  // Creates a resolver only for targets with the "dns" scheme, otherwise returns null.
  @Override
  public final DnsResolver create(ResolverContext childUri, ResolverArgs args) {
    ((DnsResolverContext) childUri).getClass();
    URI target = this.uri;
    if ("dns".equals(target.getScheme())) {
      String targetPath = target.getPath();
      // URI.getPath returns null for an opaque URI such as dns:host, so this check fails before
      // the slash test.
      Intrinsics.checkNotNull(targetPath, "targetPath");
      Checks.checkArgument(targetPath.startsWith("/"), "the path component (%s) of the target (%s) must start with '/'", targetPath, target);
      String name = targetPath.substring(1);
      Object defaults = DnsResolver.defaults;
      target.getAuthority();
      SharedResource executor = SharedResources.executor;
      ElapsedTimer timer = new ElapsedTimer();
      boolean enabled = DnsResolverContext.enabled;
      // Each call gets a fresh timer but shares the executor and the enabled flag read from static
      // fields.
      return new DnsResolver(name, args, executor, timer, enabled);
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DnsResolverFactory)) {
      return false;
    }
    URI u2 = ((DnsResolverFactory) o).uri;
    return uri.equals(u2);
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }

  @Override
  public String toString() {
    return uri.toString();
  }
}
