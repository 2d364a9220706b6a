// Stand-in for androidx.compose.foundation.interaction.Interaction: an event a component emits (focus, press).
package androidx.compose.foundation.interaction;

public interface Interaction {
}
