// Stand-in for Compose foundation's selection Direction: where a position lies relative to a selectable (before it, on it, after it).
package androidx.compose.foundation.text.selection;

public enum Direction {
    BEFORE,
    ON,
    AFTER
}
