/*
 * Serializable-marked supplier of one value through get, with a shared companion.
 */
package unnamed;

@SerializableMarker
public interface Provider2 {
   ProviderCompanion Companion = ProviderCompanion.$$INSTANCE;

   Object get();
}
