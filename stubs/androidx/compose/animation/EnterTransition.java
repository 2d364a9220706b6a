// Stand-in for androidx.compose.animation.EnterTransition: how content appears (not played by the stand-in).
package androidx.compose.animation;

public class EnterTransition {
}
