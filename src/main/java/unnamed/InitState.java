/*
 * Three-valued status: yes, no, or not yet initialized, with no extra data.
 */
package unnamed;

public enum InitState {
   Yes,
   No,
   NotInitialized;

   private InitState() {
   }
}
