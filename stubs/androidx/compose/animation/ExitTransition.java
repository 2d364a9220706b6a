// Stand-in for androidx.compose.animation.ExitTransition: how content disappears (not played by the stand-in).
package androidx.compose.animation;

public class ExitTransition {
}
