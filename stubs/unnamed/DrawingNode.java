// Stand-in for Jetpack Compose's DrawModifierNode marker under the name the app's node copies implement; nothing draws nodes here.
package unnamed;

public interface DrawingNode {
}
