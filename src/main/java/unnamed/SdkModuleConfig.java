package unnamed;

/**
 * The settings of one Customer.io SDK module, as the module hands them out (getModuleConfig).
 */
public interface SdkModuleConfig {
}
