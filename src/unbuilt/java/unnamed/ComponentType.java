/*
 * Serializable enum of eight UI component kinds. Its serializer is created lazily through a shared
 * factory, in publication mode.
 */
package unnamed;

@SerializableMarker
public enum ComponentType {
   TAB,
   SWITCH,
   CAROUSEL,
   BUTTON,
   TEXT,
   PACKAGE,
   PACKAGE_SELECTION_SHEET,
   PURCHASE_BUTTON;

   public static final ComponentTypeCompanion Companion = new ComponentTypeCompanion(null);
   private static final LazyHolder serializerDelegate = CommonUtils.lazy(LazyThreadSafety.PUBLICATION, SerializerFactories.COMPONENT_TYPE);

   public static final LazyHolder getSerializerDelegate() {
      return serializerDelegate;
   }
}
