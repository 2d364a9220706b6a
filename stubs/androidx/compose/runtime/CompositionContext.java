// Stand-in for androidx.compose.runtime.CompositionContext: the parent a composition may be given (the stand-in needs none).
package androidx.compose.runtime;

public abstract class CompositionContext {
}
