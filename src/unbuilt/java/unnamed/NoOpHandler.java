/*
 * Releasable whose release does nothing, for callers that need a handle with nothing to free.
 */
package unnamed;

public final class NoOpHandler implements Releasable {
   @Override
   public void release() {
   }
}
