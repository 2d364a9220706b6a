// Stand-in for androidx.compose.runtime.CompositionLocalMap: the locals a layout node resolves (the stand-in's nodes read none).
package androidx.compose.runtime;

/**
 * Declares no members here, unlike Compose's CompositionLocalMap, which offers get.
 */
public interface CompositionLocalMap {
}
