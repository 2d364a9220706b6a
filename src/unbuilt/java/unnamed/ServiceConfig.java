/*
 * Serializable interface exposing a shared companion instance as Companion.
 */
package unnamed;

@Serializable
public interface ServiceConfig {
   ServiceConfigCompanion Companion = ServiceConfigCompanion.$$INSTANCE;
}
