/*
 * Wraps a ServiceContext, passing it to BaseMeasurementHelper's constructor and adding nothing
 * else.
 */
package unnamed;

public final class DefaultKeyManager extends BaseMeasurementHelper {
    public DefaultKeyManager(ServiceContext registry) {
        super(registry);
    }
}
