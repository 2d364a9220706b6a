/*
 * Copies key and value out of a KeyValueSource into an immutable pair.
 */
package unnamed;

public final class KeyValueEntry {

   public final String key;
   public final String value;


   public KeyValueEntry(KeyValueSource source) {
      this.key = source.key;
      this.value = source.value;
   }
}
