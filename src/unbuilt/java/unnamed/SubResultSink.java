/*
 * A subtype of ResultSink2 that adds no methods of its own.
 */
package unnamed;

public interface SubResultSink extends ResultSink2 {
}
