/*
 * Names three execution modes, BLOCKING, FUTURE and ASYNC, with no behavior attached to any of
 * them.
 */
package unnamed;

public enum ExecutionMode {
    BLOCKING,
    FUTURE,
    ASYNC
}
