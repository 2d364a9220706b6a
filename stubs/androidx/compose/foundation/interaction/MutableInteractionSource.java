// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource: where a component's interactions (press, focus) are sent.
package androidx.compose.foundation.interaction;

/**
 * It has no emit or interactions flow, unlike Compose.
 */
public interface MutableInteractionSource {
}
