// Stand-in for Jetpack Compose's Density (androidx.compose.ui.unit): the screen density a layout measures with.
package androidx.compose.ui.unit;

public interface Density {
}
