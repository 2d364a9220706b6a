/*
 * Interface constant that exposes the shared NoOpHolder singleton through the field mp.
 */
package unnamed;

public interface InstanceHolder2 {
   NoOpHolder mp = NoOpHolder.$$INSTANCE;
}
