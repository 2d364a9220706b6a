// Stand-in for androidx.compose.runtime.DisposableEffectResult: undoes a DisposableEffect.
package androidx.compose.runtime;

public interface DisposableEffectResult {
    void dispose();
}
