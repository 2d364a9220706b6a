/*
 * Keeps ArcEntry objects in an IntKeyedMap by integer key; addArc builds an entry from the value
 * and Interpolator2.DEFAULT, stores it under the key and returns it.
 */
package unnamed;

public final class ArcCollection {
   public final IntKeyedMap arcs;
   public int zIndex = 300;

   public ArcCollection() {
      IntKeyedMap empty = IntKeyedMaps.EMPTY;
      arcs = new IntKeyedMap();
   }

   public final ArcEntry addArc(Float value, int key) {
      Assertions easing = Interpolator2.DEFAULT;
      int arcLinear = ArcModes.Companion.getArcLinear__9T_Mq4();
      ArcEntry entry = new ArcEntry(value, easing);
      entry.zIndex = arcLinear;
      this.arcs.put(key, entry);
      return entry;
   }
}
