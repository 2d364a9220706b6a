/*
 * Declares seven states whose ordinals follow declaration order, starting at Invalid.
 */
package unnamed;

public enum CompositionState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied
}
