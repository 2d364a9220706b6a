/*
 * One method; implementers free what they hold when release() runs.
 */
package unnamed;

/** What a request holds while it runs; released when the request stops. */
public interface Scope {
    void release();
}
