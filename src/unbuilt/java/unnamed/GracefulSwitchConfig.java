/*
 * Value object that pairs a child load-balancer factory with its config; equality, hashing and the
 * readable description are all built from these two fields.
 */
package unnamed;

import java.util.Objects;

public final class GracefulSwitchConfig {
    public final LoadBalancerFactory childFactory;
    public final Object childConfig;

    public GracefulSwitchConfig(LoadBalancerFactory childFactory, Object childConfig) {
        this.childFactory = childFactory;
        this.childConfig = childConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GracefulSwitchConfig) {
            GracefulSwitchConfig other = (GracefulSwitchConfig) obj;
            // The factory is compared with its own equals, so it has to be non-null here; the
            // config may be null, because Objects.equals handles that.
            if (this.childFactory.equals(other.childFactory) && Objects.equals(this.childConfig, other.childConfig)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals checks, so equal configs get equal hashes.
        return Objects.hash(this.childFactory, this.childConfig);
    }

    @Override
    public final String toString() {
        DescriptionBuilder builder = new DescriptionBuilder("GracefulSwitchLoadBalancer.Config");
        builder.add(this.childFactory, "childFactory");
        builder.add(this.childConfig, "childConfig");
        return builder.toString();
    }
}
